/*
 * Shows a full-screen popup for managing frequently purchased goods: a category strip, a
 * searchable paged goods list, and controls to add, edit or delete a good or set its purchase
 * quantity. The constructor wires every listener, loads the categories and the first goods page,
 * and shows the popup at once, so creating an instance is enough to display it. Goods loading
 * shares the page, queryGen, categoryId and search-text state. A search, a category change,
 * pull-to-refresh or a successful save resets page to 1 and starts a new query generation, while
 * load-more reuses the current one. Quantity choices go back to the caller through the
 * OnStringClickListener5 with an "add" or "edit" tag, and the passed cart list pre-fills
 * quantities on matching rows; the context must be an Activity because the query callbacks cast
 * it.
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
import com.belvoro.mxj.bean.AddPurchaseSubmitBean;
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
import com.belvoro.mxj.utils.click.OnStringClickListener2;
import com.belvoro.mxj.utils.click.OnStringClickListener5;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

//采购部分常用商品
public class DialogCommonGoodsGCGD extends PopupWindow {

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

    /**
     * Category entries for the top strip. When the server returns any, index 0 is a local "全部"
     * entry with an empty id, selected from the start.
     */
    private List<CommonGoodsFLBean> flList = new ArrayList<>();
    /**
     * Category filter sent with every goods query. It starts empty, matching the preselected "全部"
     * entry whose id is also empty.
     */
    private String categoryId = "";
    private List<CommonGoodsByFlBean.ListBean> goodlist = new ArrayList<>();
    /**
     * Position in flList of the selected category. It starts at 0 so that the preselected "全部"
     * entry is the one unmarked on the first tap elsewhere.
     */
    private int lastIndex = 0;
    /**
     * Next page number to request, 20 rows per page. It is reset to 1 for a fresh query and
     * advanced only after a non-empty page arrives, so after an empty page the next load-more asks
     * for the same page again.
     */
    private int page = 1;
    /**
     * Generation of the current fresh query, bumped whenever a page-1 request starts so that
     * responses from older generations are dropped. Example: a search starts gen 3, then a
     * category tap starts gen 4 before gen 3 answers; gen 3's response sees gen != queryGen and
     * leaves goodlist untouched.
     */
    private int queryGen = 0;
    private Context mContext;
    private BaseQuickAdapter adapterfl, adapter;
    /**
     * The caller's cart entries. The reference is kept rather than copied, so each fetched page is
     * matched against the list as it stands when that response arrives.
     */
    List<AddPurchaseSubmitBean.DetailsListBean> carList2;

    public DialogCommonGoodsGCGD(Context context, List<AddPurchaseSubmitBean.DetailsListBean> carList, final OnStringClickListener5 onStringClickListener) {
        super(context);

        mContext = context;
        carList2 = carList;
        //绑定布局
        final View inflate = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_bdadd_commongoods, null);
        // Binding must come before the listener setup below, because every @BindView field is null
        // until then.
        ButterKnife.bind(this, inflate);

        ivDialogBdaddSsspClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        etDialogBdaddSssp.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search action starts a fresh page-1 query with the current text.
                // Other editor actions return false so their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    UtilBox.hintKeyboard(mContext, etDialogBdaddSssp);
                    page = 1;
                    queryGoods();
                    return true;
                }
                return false;
            }
        });

        tvDialogBdaddCycpSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilBox.hintKeyboard(mContext, etDialogBdaddSssp);
                page = 1;
                queryGoods();
            }
        });

        tvDialogBdaddCycpAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 0 with position -1 opens the input dialog in add mode, so no id is sent on
                // save.
                showDialog(0, -1);
            }
        });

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
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping the category that is already selected does nothing. Otherwise the
                // selection moves, the filter changes and the goods reload from page 1.
                if (lastIndex != position) {
                    flList.get(lastIndex).setSelect(false);
                    flList.get(position).setSelect(true);
                    categoryId = flList.get(position).getCategoryId();
                    lastIndex = position;
                    adapterfl.notifyDataSetChanged();
                    page = 1;
                    queryGoods();
                }
            }
        });

        adapter = new BaseQuickAdapter<CommonGoodsByFlBean.ListBean, BaseViewHolder>(R.layout.item_dialog_bdadd_cycpg, goodlist) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, CommonGoodsByFlBean.ListBean s) {
                // Shows the name with the abbreviation in parentheses when there is one. For
                // example, name "Flour" with abbreviation "FL" gives "Flour(FL)", and an empty
                // abbreviation gives just "Flour".
                baseViewHolder.setText(R.id.tv_item_cycp_name, s.getName() + (TextUtils.isEmpty(s.getAbbreviation()) ? "" : ("(" + s.getAbbreviation() + ")")));
                baseViewHolder.setText(R.id.tv_item_cycp_num, s.getNum());
                baseViewHolder.setText(R.id.tv_item_cycp_unit, s.getUnit());
            }
        };
        // Registers the row children that raise onItemChildClick; taps elsewhere on a row are not
        // handled.
        adapter.addChildClickViewIds(R.id.tv_item_cycp_edit, R.id.tv_item_cycp_delete, R.id.tv_item_cycp_num);
        rvDialogBdaddSssp.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_item_cycp_delete:
                        // The good's id is captured when delete is tapped, and the row with that
                        // id is removed when the response arrives.
                        final String goodId = goodlist.get(position).getId();
                        new DialogCommonTip(mContext, "确认", "确认删除吗?", new DialogCommonTip.OnDialogClickListener() {
                            @Override
                            public void onDialogClick() {
                                HashMap map = new HashMap<>();
                                map.put("id", goodId);
                                UtilBox.Log("入参==" + map);
                                OkHttpUtils.post()
                                        .url(MyUrl.baseUrl + "/api/busMaterialCommon/delete")
                                        .params(map)
                                        .build()
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onError(Call call, Exception e, int id) {
                                                UtilBox.TER(mContext);
                                            }

                                            @Override
                                            public void onResponse(String response, int id) {
                                                // The reply is parsed as BaseBean and its message is
                                                // shown whatever the outcome. Only code 0 removes
                                                // the row.
                                                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                                                ToastUtils.getInstance(mContext).showMessage(bean.getMsg());
                                                if (bean.getCode() == 0) {//删除成功
                                                    // Matching by id rather than reusing position keeps
                                                    // the right row even if the list was reloaded or
                                                    // extended while the request was in flight. If no
                                                    // row has that id, nothing is removed.
                                                    for (int i = 0; i < goodlist.size(); i++) {
                                                        if (goodlist.get(i).getId().equals(goodId)) {
                                                            goodlist.remove(i);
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
                    case R.id.tv_item_cycp_edit:
                        showDialog(1, position);
                        break;
                    case R.id.tv_item_cycp_num:
                        // Opens the quantity and price dialog titled "name(unit)", seeded with the
                        // row's current quantity and price.
                        new DialogAddGoodsCountDJ(mContext, goodlist.get(position).getName() + "(" + goodlist.get(position).getUnit() + ")", true, goodlist.get(position).getNum(), goodlist.get(position).getPrice(), new OnStringClickListener2() {
                            @Override
                            public void onStringClick(String result1, String result2) {
                                // The add or edit tag is decided from the quantity before it is
                                // overwritten below: a row with no quantity yet is reported as
                                // "add". The setNum call must therefore stay after this check, or
                                // every report would be "edit".
                                if (TextUtils.isEmpty(goodlist.get(position).getNum())) {
                                    // Reports the name, unit, chosen quantity, chosen price and
                                    // tag.
                                    onStringClickListener.onStringClick(goodlist.get(position).getName(), goodlist.get(position).getUnit(), result1, result2, "add");
                                } else {
                                    onStringClickListener.onStringClick(goodlist.get(position).getName(), goodlist.get(position).getUnit(), result1, result2, "edit");
                                }
                                goodlist.get(position).setNum(result1);
                                goodlist.get(position).setPrice(result2);
                                adapter.notifyDataSetChanged();
                            }
                        });
                        break;
                }
            }
        });

        // Load-more keeps the current page and generation and appends. Refresh restarts at page 1
        // with a new generation.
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

        // Both requests start together and finish independently; the goods list does not wait for
        // the categories.
        queryCategory();
        queryGoods();

        setContentView(inflate);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // Focusable lets the search field inside the popup receive keyboard input.
        setFocusable(true);
        // A translucent black ARGB fill dims the screen behind the full-size popup.
        ColorDrawable dw = new ColorDrawable(0x50000000);
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.pupopWindowAnimation);
        // The popup is shown straight from the constructor, anchored to its own inflated view.
        showAtLocation(inflate, Gravity.CENTER, 0, 0);
    }

    /**
     * Loads the categories, filtered by the trimmed search text at call time; it is called only
     * from the constructor.
     */
    private void queryCategory() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/busMaterialCommon/groupByCategory");
        okhttp.putParams("name", etDialogBdaddSssp.getText().toString().trim());
        okhttp.putCallback(new MyGenericsCallback<NetBean.CommonGoodsFLEntity>((Activity) mContext, false) {
            @Override
            public void onSuccess(NetBean.CommonGoodsFLEntity data) {
                super.onSuccess(data);
                // The strip is rebuilt from scratch. An empty result leaves it empty, with no "全部"
                // entry.
                flList.clear();
                if (data.size() > 0) {
                    flList.add(new CommonGoodsFLBean("全部", "", true));
                }
                flList.addAll(data);
                adapterfl.notifyDataSetChanged();
            }
        });
        okhttp.Execute();
    }

    /**
     * Requests one page of goods for categoryId and the trimmed search text.
     */
    private void queryGoods() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        if (page == 1) {
            queryGen++;
        }
        // gen and reqPage are captured at send time because the fields can change before the
        // response arrives.
        final int gen = queryGen;
        final int reqPage = page;
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/busMaterialCommon/listByCategory");
        commonOkhttp.putParams("categoryId", categoryId);
        commonOkhttp.putParams("name", etDialogBdaddSssp.getText().toString().trim());
        commonOkhttp.putParams("pageSize", "20");
        commonOkhttp.putParams("pageNum", page + "");
        commonOkhttp.putCallback(new MyGenericsCallback<CommonGoodsByFlBean>((Activity) mContext, false) {
            @Override
            public void onSuccess(CommonGoodsByFlBean data) {
                super.onSuccess(data);
                // The indicators are stopped before the stale check, so an outdated response still
                // ends the refresh or load-more spinner.
                if (null != srlDialogBdaddSssp) {
                    srlDialogBdaddSssp.finishRefresh();
                    srlDialogBdaddSssp.finishLoadmore();
                }
                if (gen != queryGen) {
                    return;
                }
                // Only a response to a page-1 request replaces the list; later pages append to it.
                if (reqPage == 1) {
                    goodlist.clear();
                }
                if (data.getList().size() > 0) {
                    // For each cart entry, the first fetched row with the same name and unit gets
                    // the cart's purchase quantity. Only the newly fetched page is scanned, so
                    // rows from earlier pages keep their values.
                    for (int i = 0; i < carList2.size(); i++) {
                        for (int j = 0; j < data.getList().size(); j++) {
                            if (TextUtils.equals(carList2.get(i).getProductName(), data.getList().get(j).getName())&&TextUtils.equals(carList2.get(i).getPurchaseUnit(),data.getList().get(j).getUnit())) {
                                data.getList().get(j).setNum(carList2.get(i).getPurchaseNum());
                                break;
                            }
                        }
                    }
                    goodlist.addAll(data.getList());
                    page++;
                } else {
                    // An empty page is not appended and does not advance page.
                    commonOkhttp.showNoData(mContext, page);
                }
                adapter.notifyDataSetChanged();
            }

            // Failures only stop the indicators; the list and page stay as they were.
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (null != srlDialogBdaddSssp) {
                    srlDialogBdaddSssp.finishRefresh();
                    srlDialogBdaddSssp.finishLoadmore();
                }
            }

            @Override
            public void onOther(JsonResult<CommonGoodsByFlBean> data) {
                super.onOther(data);
                if (null != srlDialogBdaddSssp) {
                    srlDialogBdaddSssp.finishRefresh();
                    srlDialogBdaddSssp.finishLoadmore();
                }
            }
        });
        commonOkhttp.Execute();
    }

    /**
     * 添加或编辑
     */
    private void showDialog(int index, int position) {
        // Index 1 means edit and pre-fills the fields from the goodlist row at position. Index 0
        // means add and needs position -1, because addNew sends an id whenever position is not -1.
        CustomDialog dialog = new CustomDialog(mContext, R.layout.dialog_input);
        LinearLayout ll_dialog_input_2 = dialog.findViewById(R.id.ll_dialog_input_2);
        TextView tv_dialog_input_title = dialog.findViewById(R.id.tv_dialog_input_title);
        ImageView iv_dialog_close = dialog.findViewById(R.id.iv_dialog_input_close);
        TextView tv_dialog_input_name = dialog.findViewById(R.id.tv_dialog_input_name);
        EditText et = dialog.findViewById(R.id.et_dialog_input);
        EditText etUnit = dialog.findViewById(R.id.et_dialog_input_unit);
        TextView tv_dialog_input_confirm = dialog.findViewById(R.id.tv_dialog_input_confirm);

        LinearLayout ll_dialog_input_jc = dialog.findViewById(R.id.ll_dialog_input_jc);
        ll_dialog_input_jc.setVisibility(View.VISIBLE);
        EditText etjc = dialog.findViewById(R.id.et_dialog_input_jc);
        iv_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // In add mode the title and fields keep their layout defaults.
        if (index == 1) {//编辑
            tv_dialog_input_title.setText("编辑");
            et.setText(goodlist.get(position).getName());
            etUnit.setText(goodlist.get(position).getUnit());
            etjc.setText(goodlist.get(position).getAbbreviation());
        }

        tv_dialog_input_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are ignored, so one confirm sends one save.
                if (UtilBox.isFastClick()) return;
                // Name and unit are required; the abbreviation may be empty.
                if (TextUtils.isEmpty(et.getText().toString().trim())) {
                    ToastUtils.getInstance(mContext).showMessage("请输入内容");
                    return;
                }

                if (TextUtils.isEmpty(etUnit.getText().toString().trim())) {
                    ToastUtils.getInstance(mContext).showMessage("请输入单位");
                    return;
                }

                addNew(dialog, position, et.getText().toString().trim(), etUnit.getText().toString().trim(),etjc.getText().toString().trim());
            }
        });
        dialog.show();
    }

    /**
     * 发送请求更新数据列表
     */
    private void addNew(CustomDialog customDialog, int position, String etname, String unit,String jc) {
        // The loading indicator is dismissed in both onError and onResponse.
        UtilBox.showDialog(mContext, "");
        HashMap map = new HashMap<>();
        // Only edits carry the row id. Position -1 sends the name, unit and abbreviation without
        // one.
        if (position != -1) {//编辑id
            map.put("id", goodlist.get(position).getId());
        }
        map.put("name", etname);
        map.put("unit", unit);
        map.put("abbreviation", jc);
        UtilBox.Log("入参==" + map);
        OkHttpUtils.post()
                .url(MyUrl.baseUrl + "/api/busMaterialCommon/save")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UtilBox.dismissDialog();
                        UtilBox.TER(mContext);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.dismissDialog();
                        BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                        ToastUtils.getInstance(mContext).showMessage(bean.getMsg());
                        // On success the input dialog closes and the goods reload from page 1
                        // under a new generation; the categories are not reloaded. On failure the
                        // dialog stays open with the entered values, so the user can retry.
                        if (bean.getCode() == 0) {//更新请求数据
                            customDialog.dismiss();
                            page = 1;
                            queryGoods();
                        }
                    }
                });
    }


}
