/*
 * Shows a full-screen popup for browsing, searching and maintaining common goods grouped by
 * category, and for entering a quantity per good. Construction inflates the layout, binds the
 * views, wires every listener, requests the categories and the first page of goods, then shows the
 * popup at once. Because the query callbacks cast the context, that context must be an Activity.
 * Category taps, the search field, the search button and pull-to-refresh all set page to 1 and
 * call queryGoods, which reads categoryId and the current search text. Entered quantities go out
 * through the OnStringClickListener4 callback, while add, edit and delete go straight to the
 * server and then reload or patch goodlist.
 */
package com.belvoro.mxj.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.AddBDQPSubmitBean;
import com.belvoro.mxj.bean.BaseBean;
import com.belvoro.mxj.bean.CommonGoodsByFlBean;
import com.belvoro.mxj.bean.CommonGoodsFLBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.http.NetBean;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnStringClickListener;
import com.belvoro.mxj.utils.click.OnStringClickListener4;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class DialogCommonGoodsGQP extends PopupWindow {
    @BindView(R.id.iv_dialog_bdadd_cycp_close)
    ImageView ivDialogBdaddSsspClose;
    @BindView(R.id.et_dialog_bdadd_cycp)
    EditText etDialogBdaddSssp;
    @BindView(R.id.rv_dialog_bdadd_cycp_fl)
    RecyclerView rvDialogBdaddSsspFl;
    @BindView(R.id.rv_dialog_bdadd_cycp)
    RecyclerView rvDialogBdaddSssp;
    @BindView(R.id.iv_include_noData)
    ImageView ivIncludeNoData;
    @BindView(R.id.srl_dialog_bdadd_cycp)
    SmartRefreshLayout srlDialogBdaddSssp;
    @BindView(R.id.tv_dialog_bdadd_cycp_add)
    TextView tvDialogBdaddCycpAdd;
    @BindView(R.id.tv_dialog_bdadd_cycp_search)
    TextView tvDialogBdaddCycpSearch;


    private Context mContext;
    /**
     * Category rows for the top list; after a non-empty category response, its first entry is a
     * preselected catch-all entry whose category id is empty.
     */
    private List<CommonGoodsFLBean> flList = new ArrayList<>();
    /**
     * Category id sent with every goods query; it starts empty, the same value the catch-all entry
     * carries, and changes only when a different category is tapped.
     */
    private String categoryId = "";//分类ID
    /**
     * Rows behind the goods adapter; a page 1 response replaces them, later pages append, and
     * delete and quantity entry change them in place.
     */
    private List<CommonGoodsByFlBean.ListBean> goodlist = new ArrayList<>();
    /**
     * Position in flList of the selected category; starting at 0 matches the catch-all entry that
     * queryCategory marks as selected.
     */
    private int lastIndex = 0;//上次选中分类位置
    /**
     * Next page to request; set to 1 before each fresh query and advanced only after a non-empty
     * page arrives.
     */
    private int page = 1;//分页
    private OnStringClickListener4 onStringClickListener4;
    /**
     * Items the caller has already chosen; every goods response copies their amounts onto matching
     * rows so existing quantities show in the list.
     */
    List<AddBDQPSubmitBean.DetailsListBean> carList2;

    /**
     * Building the dialog also shows it, because showAtLocation runs at the end; carList is read
     * on every goods response and onStringClickListener receives each entered quantity.
     */
    public DialogCommonGoodsGQP(final Context context, List<AddBDQPSubmitBean.DetailsListBean> carList, final OnStringClickListener4 onStringClickListener) {
        super(context);
        mContext = context;
        carList2 = carList;
        this.onStringClickListener4 = onStringClickListener;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_bdadd_commongoods, null);
        // Fills the annotated view fields from the inflated layout; every listener set up below
        // uses those fields.
        ButterKnife.bind(this, view);

        ivDialogBdaddSsspClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        etDialogBdaddSssp.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search action hides the keyboard and restarts from page 1 with the
                // current text; any other action returns false and is left to the input method.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    UtilBox.hintKeyboard(mContext, etDialogBdaddSssp);
                    page = 1;
                    queryGoods();
                    return true;
                }
                return false;
            }
        });
        // The search button does the same as the keyboard action; categories are not queried
        // again, so the category list keeps the filter it was loaded with.
        tvDialogBdaddCycpSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilBox.hintKeyboard(mContext, etDialogBdaddSssp);
                page = 1;
                queryGoods();
            }
        });
        // Opens the input form in create mode; index -1 makes addNew send no id.
        tvDialogBdaddCycpAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(0, -1);
            }
        });

        // The selected category is drawn with a green background and white text, every other one
        // with a white background and dark text.
        adapterfl = new BaseQuickAdapter<CommonGoodsFLBean, BaseViewHolder>(R.layout.item_top_list, flList) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, CommonGoodsFLBean itembean) {
                baseViewHolder.setText(R.id.tv_item_top_list, itembean.getCategoryName())
                        .setBackgroundColor(R.id.tv_item_top_list, itembean.isSelect() ? getContext().getResources().getColor(R.color.green) : getContext().getResources().getColor(R.color.white))
                        .setTextColor(R.id.tv_item_top_list, itembean.isSelect() ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.c_333));
            }
        };
        rvDialogBdaddSsspFl.setAdapter(adapterfl);
        adapterfl.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, final int i) {
                // Tapping the already selected category does nothing; otherwise the flag moves
                // from lastIndex to i, the new id is stored and goods reload from page 1. For
                // example, tapping position 2 while 0 is selected clears entry 0, selects entry 2
                // and queries with entry 2's id.
                if (lastIndex != i) {
                    flList.get(lastIndex).setSelect(false);
                    flList.get(i).setSelect(true);
                    categoryId = flList.get(i).getCategoryId();
                    lastIndex = i;
                    adapterfl.notifyDataSetChanged();
                    page = 1;
                    queryGoods();
                }
            }
        });

        adapter = new BaseQuickAdapter<CommonGoodsByFlBean.ListBean, BaseViewHolder>(R.layout.item_dialog_bdadd_cycpg, goodlist) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, CommonGoodsByFlBean.ListBean item) {
                // The abbreviation is appended in parentheses only when present: name "Salt" with
                // abbreviation "S" shows "Salt(S)", with an empty abbreviation just "Salt".
                baseViewHolder.setText(R.id.tv_item_cycp_name, item.getName() + (TextUtils.isEmpty(item.getAbbreviation()) ? "" : "(" + item.getAbbreviation() + ")"))
                        .setText(R.id.tv_item_cycp_num, item.getNum());
                baseViewHolder.setText(R.id.tv_item_cycp_unit, item.getUnit());
            }
        };
        // Only taps on these three row children reach the child click listener below.
        adapter.addChildClickViewIds(R.id.tv_item_cycp_edit, R.id.tv_item_cycp_delete, R.id.tv_item_cycp_num);
        rvDialogBdaddSssp.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, final int i) {
                switch (view.getId()) {
                    case R.id.tv_item_cycp_edit:
                        showDialog(1, i);
                        break;
                    case R.id.tv_item_cycp_delete:
                        // The good's id is captured when delete is tapped, and the row with that
                        // id is removed when the response arrives.
                        final String goodId = goodlist.get(i).getId();
                        new DialogCommonTip(mContext, "确认", "确认删除吗?", new DialogCommonTip.OnDialogClickListener() {
                            @Override
                            public void onDialogClick() {
                                HashMap<String, String> map = new HashMap<>();
                                map.put("id", goodId);
                                UtilBox.Log("入参==" + map);
                                OkHttpUtils.post().url(MyUrl.baseUrl + "/api/busMaterialCommon/delete").params(map).build().execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        UtilBox.TER(mContext);
                                    }

                                    @Override
                                    public void onResponse(String response, int id) {
                                        BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                                        ToastUtils.getInstance(mContext).showMessage(baseBean.getMsg());
                                        // Code 0 removes the first row still carrying the captured
                                        // id; the server message is toasted whatever the code.
                                        if (baseBean.getCode() == 0) {
                                            for (int j = 0; j < goodlist.size(); j++) {
                                                if (goodlist.get(j).getId().equals(goodId)) {
                                                    goodlist.remove(j);
                                                    break;
                                                }
                                            }
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                });
                            }
                        });
                        break;
                    case R.id.tv_item_cycp_num:
                        // The quantity dialog is titled with the good's name followed by its unit
                        // in parentheses.
                        new DialogCount(mContext, goodlist.get(i).getName() + "(" + goodlist.get(i).getUnit() + ")", true, "", new OnStringClickListener() {
                            @Override
                            public void onStringClick(String result) {
                                // The check runs before the new value is stored, so the first
                                // entry on a row reports "add" and each later one reports "edit".
                                if (TextUtils.isEmpty(goodlist.get(i).getNum())){
                                    onStringClickListener4.onStringClick(goodlist.get(i).getName(),goodlist.get(i).getUnit(),result,"add");
                                }else {
                                    onStringClickListener4.onStringClick(goodlist.get(i).getName(),goodlist.get(i).getUnit(),result,"edit");
                                }
                                // Storing the result on the row makes the list show it and makes
                                // the next entry on this row count as an edit.
                                goodlist.get(i).setNum(result);
                                adapter.notifyDataSetChanged();
                            }
                        });
                        break;
                }
            }
        });

        // Load more requests the current page, which already points past the last page loaded;
        // refresh starts again at page 1.
        srlDialogBdaddSssp.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                queryGoods();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                queryGoods();
            }
        });

        // Both requests start before the popup is shown; their responses later fill flList and
        // goodlist.
        queryCategory();
        queryGoods();
        this.setContentView(view);
        // Adjust-resize lets the keyboard shrink the popup's layout instead of covering the search
        // field.
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable so the EditText fields inside the popup can take keyboard input.
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x50000000);
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Declared after the constructor but assigned inside it, before any listener or query callback
     * can touch them.
     */
    private BaseQuickAdapter adapterfl;
    private BaseQuickAdapter adapter;

    /**
     * 查询分类
     */
    private void queryCategory() {
        // Sends the current search text as name, so the categories reflect the filter at call
        // time; only the constructor calls this.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/busMaterialCommon/groupByCategory");
        okhttp.putParams("name", etDialogBdaddSssp.getText().toString().trim());
        okhttp.putCallback(new MyGenericsCallback<NetBean.CommonGoodsFLEntity>((Activity) mContext, false) {
            @Override
            public void onSuccess(NetBean.CommonGoodsFLEntity data) {
                super.onSuccess(data);
                flList.clear();
                // The catch-all entry is added, already selected, only when at least one category
                // came back; an empty response leaves the list empty.
                if (data.size() > 0) flList.add(new CommonGoodsFLBean("全部", "", true));
                flList.addAll(data);
                adapterfl.notifyDataSetChanged();
            }
        });
        okhttp.Execute();
    }

    /**
     * 查询分类下商品
     */
    private void queryGoods() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/busMaterialCommon/listByCategory");
        commonOkhttp.putParams("categoryId", categoryId);// 商品分类ID
        commonOkhttp.putParams("name", etDialogBdaddSssp.getText().toString().trim());
        // Goods are requested 20 per page.
        commonOkhttp.putParams("pageSize", "20");
        // The page is captured so the callback works with the number that was requested, even if
        // page changes before the response arrives.
        final int reqPage = page;
        commonOkhttp.putParams("pageNum", reqPage + "");
        commonOkhttp.putCallback(new MyGenericsCallback<CommonGoodsByFlBean>((Activity) mContext, false) {
            @Override
            public void onSuccess(CommonGoodsByFlBean data) {
                super.onSuccess(data);
                // Both spinners are stopped on success, error and other results alike; the null
                // check covers a response arriving after the bound views were cleared.
                if (srlDialogBdaddSssp != null) {
                    srlDialogBdaddSssp.finishRefresh();
                    srlDialogBdaddSssp.finishLoadmore();
                }
                // A first-page response replaces the list; any later page appends to it.
                if (reqPage == 1)
                    goodlist.clear();
                if (data.getList().size() > 0) {
                    //在此处处理已经选择过的数据
                    for (int j = 0; j < carList2.size(); j++) {
                        // For each chosen item, the first good in this page with the same name and
                        // unit takes its amount as num. For example, a chosen "Salt" in "kg" with
                        // amount "3" sets num "3" on the first returned Salt in kg. Goods on other
                        // pages are matched only when their page loads.
                        for (int i = 0; i < data.getList().size(); i++) {
                            if (TextUtils.equals(carList2.get(j).getProductName(), data.getList().get(i).getName()) && TextUtils.equals(carList2.get(j).getBaseunitName(), data.getList().get(i).getUnit())) {
                                data.getList().get(i).setNum(carList2.get(j).getPlaceAmount());
                                break;
                            }
                        }
                    }
                    goodlist.addAll(data.getList());
                    // The next load more asks for the following page; an empty page leaves page
                    // unchanged, so another load more asks for the same number again.
                    page = reqPage + 1;
                } else {
                    // On an empty page, showNoData receives the requested page number; goodlist
                    // keeps its rows, except on page 1 where they were just cleared.
                    commonOkhttp.showNoData(mContext, reqPage);
                }
                adapter.notifyDataSetChanged();
            }

            // Errors only stop the spinners; goodlist and page stay as they were.
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (srlDialogBdaddSssp != null) {
                    srlDialogBdaddSssp.finishRefresh();
                    srlDialogBdaddSssp.finishLoadmore();
                }
            }

            // Other results also only stop the spinners, leaving goodlist and page unchanged.
            @Override
            public void onOther(JsonResult<CommonGoodsByFlBean> data) {
                super.onOther(data);
                if (srlDialogBdaddSssp != null) {
                    srlDialogBdaddSssp.finishRefresh();
                    srlDialogBdaddSssp.finishLoadmore();
                }
            }
        });
        commonOkhttp.Execute();
    }

    /**
     * 新增/编辑 常用商品
     *
     * @param type 0new、1edit
     */
    private void showDialog(int type, final int index) {
        // Builds a form with name, unit and the abbreviation row, which is made visible here; type
        // 1 prefills it from goodlist at index, type 0 leaves it empty and comes with index -1.
        final CustomDialog dialog = new CustomDialog(mContext, R.layout.dialog_input);
        LinearLayout ll_dialog_input = (LinearLayout) dialog.findViewById(R.id.ll_dialog_input_2);
        TextView tv_dialog_input_title = (TextView) dialog.findViewById(R.id.tv_dialog_input_title);
        ImageView iv_dialog_input_close = (ImageView) dialog.findViewById(R.id.iv_dialog_input_close);
        TextView tv_dialog_input_name = (TextView) dialog.findViewById(R.id.tv_dialog_input_name);
        final EditText et_dialog_input = (EditText) dialog.findViewById(R.id.et_dialog_input);
        final EditText et_dialog_input_unit = (EditText) dialog.findViewById(R.id.et_dialog_input_unit);
        TextView tv_dialog_input_confirm = (TextView) dialog.findViewById(R.id.tv_dialog_input_confirm);
        //缩写
        LinearLayout ll_dialog_input_jc = (LinearLayout) dialog.findViewById(R.id.ll_dialog_input_jc);
        ll_dialog_input_jc.setVisibility(View.VISIBLE);
        final EditText et_dialog_input_jc = (EditText) dialog.findViewById(R.id.et_dialog_input_jc);
        iv_dialog_input_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Edit mode relies on index being a valid position in goodlist at the moment the form
        // opens.
        if (type == 1) {
            tv_dialog_input_title.setText("编辑");
            et_dialog_input.setText(goodlist.get(index).getName());
            et_dialog_input_unit.setText(goodlist.get(index).getUnit());
            et_dialog_input_jc.setText(goodlist.get(index).getAbbreviation());
        }
        tv_dialog_input_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quick repeated taps are dropped; name and unit must be non-blank after trimming,
                // while the abbreviation may be empty.
                if (UtilBox.isFastClick()) return;
                if (TextUtils.isEmpty(et_dialog_input.getText().toString().trim())) {
                    ToastUtils.getInstance(mContext).showMessage("请输入内容");
                    return;
                }
                if (TextUtils.isEmpty(et_dialog_input_unit.getText().toString().trim())) {
                    ToastUtils.getInstance(mContext).showMessage("请输入单位");
                    return;
                }
                addNew(dialog, index, et_dialog_input.getText().toString().trim(), et_dialog_input_unit.getText().toString().trim(), et_dialog_input_jc.getText().toString().trim());
            }
        });
        dialog.show();
    }

    /**
     * 新增/编辑 常用商品
     */
    private void addNew(final CustomDialog customDialog, int index, String etname, String unit, String jc) {
        // The loading dialog opened here is closed in both the error and the response callback.
        UtilBox.showDialog(mContext, "");
        HashMap<String, String> map = new HashMap<>();
        // The id is sent only when editing, so index -1 saves a new good and any other index
        // updates the row at that position.
        if(index!=-1)map.put("id",goodlist.get(index).getId());
        map.put("name",etname);
        map.put("unit",unit);
        map.put("abbreviation",jc);
        UtilBox.Log("入参==" + map);
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/busMaterialCommon/save").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                UtilBox.dismissDialog();
                UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.dismissDialog();
                BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                ToastUtils.getInstance(mContext).showMessage(baseBean.getMsg());
                // The message is toasted whatever the code; only code 0 closes the form and
                // reloads goods from page 1 so the saved entry shows in the list.
                if (baseBean.getCode() == 0) {
                    customDialog.dismiss();
                    page = 1;
                    queryGoods();
                }
            }
        });
    }

}
