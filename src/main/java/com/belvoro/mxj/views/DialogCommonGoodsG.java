/*
 * A full-screen popup lists frequently used goods grouped by category and lets the user search,
 * page through, add, edit and delete them through server endpoints, and enter quantities. Entered
 * quantities go back to the caller through a four-string callback. The constructor binds the
 * views, wires every listener, starts the category and goods requests, and shows itself.
 * queryGoods builds each request from shared state: categoryId, the search text and page. Category
 * taps, searches, pull-to-refresh and successful saves all reset page to 1 first, so the response
 * replaces the list instead of appending to it. Goods rows get quantities prefilled from the
 * caller's cart lines, matched by name and unit.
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
import com.belvoro.mxj.bean.AddBDSubmitBean;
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
import java.util.Map;

import okhttp3.Call;

public class DialogCommonGoodsG extends PopupWindow {

    /**
     * Category rows behind adapterfl. queryCategory rebuilds this list and puts a "全部" row first
     * whenever the server returns any category. Each row's select flag decides its highlight
     * colours.
     */
    private List<CommonGoodsFLBean> flList = new ArrayList<>();
    private Context mContext;
    @BindView(R.id.rv_dialog_bdadd_cycp_fl)
    RecyclerView rvDialogBdaddSsspFl;
    @BindView(R.id.et_dialog_bdadd_cycp)
    EditText etDialogBdaddSssp;
    @BindView(R.id.rv_dialog_bdadd_cycp)
    RecyclerView rvDialogBdaddSssp;
    @BindView(R.id.srl_dialog_bdadd_cycp)
    SmartRefreshLayout srlDialogBdaddSssp;
    /**
     * adapter renders goodlist and adapterfl renders flList. Both lists are changed in place and
     * then redrawn with notifyDataSetChanged, so the lists must not be replaced with new
     * instances.
     */
    private BaseQuickAdapter adapter, adapterfl;
    /**
     * Starts empty, so the first goods request goes out with an empty categoryId. After that it
     * holds the id of the last category row tapped.
     */
    private String categoryId = "";
    /**
     * Accumulates pages of goods. It is cleared only when a page-1 response arrives.
     */
    private List<CommonGoodsByFlBean.ListBean> goodlist = new ArrayList<>();
    /**
     * The caller's cart lines, kept by plain assignment, so this is the caller's own list. It is
     * only read, to prefill quantities in each goods response.
     */
    List<AddBDSubmitBean.DetailsListBean> carList2;
    /**
     * Receives the good's name, its unit, the entered quantity, and "add" or "edit".
     */
    private OnStringClickListener4 onStringClickListener4;
    /**
     * Position of the highlighted category. It starts at 0, the slot of the row that queryCategory
     * inserts first.
     */
    private int lastIndex = 0;
    @BindView(R.id.tv_dialog_bdadd_cycp_search)
    TextView tvDialogBdaddCycpSearch;
    @BindView(R.id.tv_dialog_bdadd_cycp_add)
    TextView tvDialogBdaddCycpAdd;
    /**
     * Next page to request. After a non-empty response it becomes the requested page plus one. For
     * example, page 1 with results sets it to 2, so load-more asks for page 2.
     */
    private int page = 1;
    @BindView(R.id.iv_dialog_bdadd_cycp_close)
    ImageView ivDialogBdaddSsspClose;
    @BindView(R.id.iv_include_noData)
    ImageView ivIncludeNoData;

    /**
     * Builds the popup and shows it at once, so callers do not call show themselves. The query
     * callbacks cast the context to Activity, so the context must be an Activity.
     */
    public DialogCommonGoodsG(Context context, List<AddBDSubmitBean.DetailsListBean> carList, OnStringClickListener4 onStringClickListener) {
        super(context);

        mContext = context;
        carList2 = carList;
        onStringClickListener4 = onStringClickListener;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_bdadd_commongoods, null);

        // Fills the @BindView fields from the inflated view. Every listener setup below depends on
        // those fields, so this call must come first.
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
                // Only the keyboard's search action is handled: it hides the keyboard and reloads
                // from page 1. Any other action returns false and keeps its default handling.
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
                // Type 0 leaves the input fields blank. Position -1 makes addNew leave out the id,
                // so the save creates a new record.
                showDialog(0, -1);
            }
        });
        adapterfl = new BaseQuickAdapter<CommonGoodsFLBean, BaseViewHolder>(R.layout.item_top_list, flList) {
            @Override
            protected void convert(BaseViewHolder helper, CommonGoodsFLBean itembean) {

                // A selected row gets a green background with white text; all other rows get white
                // with dark text.
                helper.setText(R.id.tv_item_top_list, itembean.getCategoryName())
                        .setBackgroundColor(R.id.tv_item_top_list, itembean.isSelect() ? getContext().getResources().getColor(R.color.green) : getContext().getResources().getColor(R.color.white))
                        .setTextColor(R.id.tv_item_top_list, itembean.isSelect() ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.c_333));


            }
        };
        rvDialogBdaddSsspFl.setAdapter(adapterfl);
        adapterfl.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping the already highlighted row does nothing. Otherwise the old row is
                // cleared, the new one is marked, and its id becomes the filter. Page is reset so
                // the new category's goods replace the old ones.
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
            protected void convert(BaseViewHolder helper, CommonGoodsByFlBean.ListBean s) {

                // The abbreviation is shown in parentheses only when it is non-empty. For example,
                // name "Rice" with abbreviation "R" shows "Rice(R)", and with no abbreviation
                // shows "Rice".
                helper.setText(R.id.tv_item_cycp_name, s.getName() + (TextUtils.isEmpty(s.getAbbreviation()) ? "" : ("(" + s.getAbbreviation() + ")")));
                helper.setText(R.id.tv_item_cycp_num, s.getNum());
                helper.setText(R.id.tv_item_cycp_unit, s.getUnit());


            }
        };
        // Only these three row views raise child clicks; the handler below switches on their ids.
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

                                Map map = new HashMap();
                                map.put("id", goodId);

                                UtilBox.Log("入参==" + map);
                                // The delete request carries only the id.
                                OkHttpUtils.post().url(MyUrl.baseUrl + "/api/busMaterialCommon/delete")
                                        .params(map).build().execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        UtilBox.TER(mContext);
                                    }

                                    @Override
                                    public void onResponse(String response, int id) {
                                        BaseBean data = new Gson().fromJson(response, BaseBean.class);
                                        ToastUtils.getInstance(mContext).showMessage(data.getMsg());
                                        // Code 0 counts as success. The server message is toasted
                                        // whatever the code.
                                        if (data.getCode() == 0) {
                                            // The row is found by id, not by the tapped position,
                                            // because the list may have been reloaded while the
                                            // request was pending. If no row matches, nothing is
                                            // removed and only the redraw runs.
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
                        // The quantity dialog title combines the good's name and its unit in
                        // parentheses.
                        new DialogCount(mContext, goodlist.get(position).getName() + "(" + goodlist.get(position).getUnit() + ")", true, "", new OnStringClickListener() {
                            @Override
                            public void onStringClick(String result) {
                                // An empty stored quantity reports "add", otherwise "edit". The
                                // entered value is then stored on the row so the list shows it.
                                // The row is read by the position captured at tap time.
                                if (TextUtils.isEmpty(goodlist.get(position).getNum())) {
                                    onStringClickListener.onStringClick(goodlist.get(position).getName(), goodlist.get(position).getUnit(), result, "add");
                                } else {
                                    onStringClickListener.onStringClick(goodlist.get(position).getName(), goodlist.get(position).getUnit(), result, "edit");
                                }

                                goodlist.get(position).setNum(result);
                                adapter.notifyDataSetChanged();
                            }
                        });
                        break;
                }
            }
        });

        srlDialogBdaddSssp.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more keeps the current page, which after a successful response already
                // points at the next page.
                queryGoods();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                queryGoods();
            }
        });

        // Both requests run independently, and either response may arrive first. The first goods
        // request uses an empty categoryId and whatever search text the field holds.
        queryCategory();
        queryGoods();

        this.setContentView(view);
        // ADJUST_RESIZE lets the window shrink for the keyboard so the search field and list stay
        // visible.
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // Focusable is needed so the search EditText can take input; it also lets back-press and
        // outside touches reach the popup.
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x50000000);
        // A background drawable is set so the popup draws a translucent backdrop over the screen
        // behind it.
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        // Anchored to its own content view and centered; with MATCH_PARENT in both directions it
        // covers the window.
        this.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Sends the search text as the name filter and rebuilds flList from the response. It is called
     * only from the constructor, so the categories reflect the text present when the popup is
     * created. lastIndex is not reset here.
     */
    private void queryCategory() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/busMaterialCommon/groupByCategory");
        okhttp.putParams("name", etDialogBdaddSssp.getText().toString().trim());

        okhttp.putCallback(new MyGenericsCallback<NetBean.CommonGoodsFLEntity>((Activity) mContext, false) {
            @Override
            public void onSuccess(NetBean.CommonGoodsFLEntity data) {
                super.onSuccess(data);
                flList.clear();
                // The "全部" row is added only if the server returned at least one category. With
                // zero categories, flList stays empty.
                if (data.size() > 0) {
                    flList.add(new CommonGoodsFLBean("全部", "", true));
                }
                flList.addAll(data);

                adapterfl.notifyDataSetChanged();

            }
        });
        okhttp.Execute();
    }

    private void queryGoods() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/busMaterialCommon/listByCategory");
        commonOkhttp.putParams("categoryId", categoryId);
        commonOkhttp.putParams("name", etDialogBdaddSssp.getText().toString().trim());
        commonOkhttp.putParams("pageSize", "20");
        commonOkhttp.putParams("pageNum", "" + page);
        // The page is captured so the response is handled against the page it asked for, even if
        // page changes meanwhile, for example through a refresh.
        final int reqPage = page;
        commonOkhttp.putCallback(new MyGenericsCallback<CommonGoodsByFlBean>((Activity) mContext, false) {
            @Override
            public void onSuccess(CommonGoodsByFlBean data) {
                super.onSuccess(data);
                // Both refresh and load-more are stopped whichever one triggered the request, so
                // neither spinner stays visible.
                if (srlDialogBdaddSssp != null) {
                    srlDialogBdaddSssp.finishRefresh();
                    srlDialogBdaddSssp.finishLoadmore();
                }

                if (reqPage == 1) {
                    goodlist.clear();
                }
                if (data.getList().size() > 0) {

                    // Fill in quantities already in the cart for matching goods
                    for (int i = 0; i < carList2.size(); i++) {
                        // For each cart line, only the first good with both the same name and the
                        // same unit gets that line's amount. If two cart lines match one good, the
                        // later line's amount wins.
                        for (int i1 = 0; i1 < data.getList().size(); i1++) {
                            if (TextUtils.equals(carList2.get(i).getProductName(), data.getList().get(i1).getName())
                                    && TextUtils.equals(carList2.get(i).getBaseunitName(), data.getList().get(i1).getUnit())) {
                                data.getList().get(i1).setNum(carList2.get(i).getPlaceAmount());
                                break;
                            }
                        }
                    }


                    goodlist.addAll(data.getList());
                    // Page advances only when results came back, so a load-more past the last page
                    // asks for the same page again.
                    page = reqPage + 1;
                } else {
                    // An empty result reports "no data" using the requested page. With page 1 after
                    // a clear, the list shows as empty.
                    commonOkhttp.showNoData(mContext, reqPage);
                }
                // The list is redrawn on every success path, including the empty case where page 1
                // was just cleared.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network error the list and page are left unchanged; only the spinners are
                // stopped.
                super.onError(call, e, id);
                if (srlDialogBdaddSssp != null) {
                    srlDialogBdaddSssp.finishRefresh();
                    srlDialogBdaddSssp.finishLoadmore();
                }
            }

            @Override
            public void onOther(JsonResult<CommonGoodsByFlBean> data) {
                // For responses passed to onOther, the spinners are stopped the same way and the
                // list is left as it was.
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
     * Type 1 opens the input dialog in edit mode, prefilled from the row at position. Type 0 opens
     * it blank for a new good. The abbreviation row is shown in both modes. Closing the dialog
     * discards any input.
     */
    private void showDialog(int type, int position) {
        CustomDialog dialog = new CustomDialog(mContext, R.layout.dialog_input);
        LinearLayout contentll = dialog.findViewById(R.id.ll_dialog_input_2);
        TextView tvDialogInputTitle = dialog.findViewById(R.id.tv_dialog_input_title);
        ImageView ivDialogInputClose = dialog.findViewById(R.id.iv_dialog_input_close);
        TextView tvDialogInputName = dialog.findViewById(R.id.tv_dialog_input_name);
        EditText etDialogContent = dialog.findViewById(R.id.et_dialog_input);
        EditText et_dialog_input_unit = dialog.findViewById(R.id.et_dialog_input_unit);
        TextView tvDialogInputCancel = dialog.findViewById(R.id.tv_dialog_input_confirm);
        LinearLayout ll_dialog_input_jc = dialog.findViewById(R.id.ll_dialog_input_jc);
        ll_dialog_input_jc.setVisibility(View.VISIBLE);
        EditText et_dialog_input_jc = dialog.findViewById(R.id.et_dialog_input_jc);
        ivDialogInputClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        if (type == 1) {
            tvDialogInputTitle.setText("编辑");
            etDialogContent.setText(goodlist.get(position).getName());
            et_dialog_input_unit.setText(goodlist.get(position).getUnit());
            et_dialog_input_jc.setText(goodlist.get(position).getAbbreviation());
        }

        tvDialogInputCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated quick taps are dropped, so one confirmation posts one save.
                if (UtilBox.isFastClick()) {
                    return;
                }
                // Name and unit are required and checked in that order. The abbreviation may be
                // empty and is sent as an empty string.
                if (TextUtils.isEmpty(etDialogContent.getText().toString().trim())) {
                    ToastUtils.getInstance(mContext).showMessage("请输入内容");
                    return;
                }
                if (TextUtils.isEmpty(et_dialog_input_unit.getText().toString().trim())) {
                    ToastUtils.getInstance(mContext).showMessage("请输入单位");
                    return;
                }
                addNew(dialog, position, etDialogContent.getText().toString().trim(), et_dialog_input_unit.getText().toString().trim(), et_dialog_input_jc.getText().toString().trim());
            }
        });
        dialog.show();

    }

    /**
     * Posts a save to the server. With position -1 the request has no id, so a new good is
     * created; with a row position, that row's id is sent and the record is updated. A loading
     * dialog is shown first and dismissed in both callbacks.
     */
    private void addNew(CustomDialog customDialog, int position, String etname, String unit, String jc) {
        UtilBox.showDialog(mContext, "");
        Map map = new HashMap();
        if (position != -1) {
            map.put("id", goodlist.get(position).getId());
        }
        map.put("name", etname);
        map.put("unit", unit);
        map.put("abbreviation", jc);

        UtilBox.Log("入参==" + map);
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/busMaterialCommon/save")
                .params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                UtilBox.dismissDialog();
                UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.dismissDialog();
                BaseBean data = new Gson().fromJson(response, BaseBean.class);
                ToastUtils.getInstance(mContext).showMessage(data.getMsg());
                // On success the input dialog closes and the goods list reloads from page 1, so
                // the saved good appears. On failure the input dialog stays open with the entered
                // values, so the user can retry.
                if (data.getCode() == 0) {
                    customDialog.dismiss();
                    page = 1;
                    queryGoods();
                }

            }
        });
    }
}
