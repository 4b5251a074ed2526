/*
 * Shows stock movement records for one product and unit, given as the intent extras "name" and
 * "unit", filtered by movement type and a date range and loaded page by page. onCreate binds
 * views, defaults both dates to today, builds the adapter and requests page 1. The type picker,
 * the search button and pull-to-refresh reset page to 1 before calling getDatas, while load-more
 * keeps the current page. The success callback replaces or appends rows in the list the adapter
 * shows, advances page and updates the inbound and outbound totals; requestSeq lets only the
 * latest request's response change the list.
 */
package com.belvoro.mxj.ui.mine.inventory;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.CommonBean;
import com.belvoro.mxj.bean.InventoryTableDetailsBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class InventoryTableDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_inventorytablexq_category)
    TextView tvInventorytablexqCategory;
    @BindView(R.id.tv_inventorytablexq_start)
    TextView tvInventorytablexqStart;
    @BindView(R.id.tv_inventorytablexq_end)
    TextView tvInventorytablexqEnd;
    @BindView(R.id.tv_inventorytablexq_search)
    TextView tvInventorytablexqSearch;
    @BindView(R.id.rv_inventorytablexq)
    RecyclerView rvInventorytablexq;
    @BindView(R.id.srl_inventorytablexq)
    SmartRefreshLayout srlInventorytablexq;
    @BindView(R.id.tv_inventorytablexq_total)
    TextView tvInventorytablexqTotal;
    /**
     * Movement type id sent as the type parameter; "0" is the All entry of the picker, so the
     * first load is unfiltered.
     */
    private String type = "0";
    /**
     * Next page to request. It starts at 1 and advances only after a non-empty page arrives, so
     * load-more after an empty result asks for the same page again.
     */
    private int page = 1;
    /**
     * Bumped for each request that passes the date check; each callback captures its own value so
     * onSuccess can discard responses to superseded requests.
     */
    private int requestSeq;
    private BaseQuickAdapter adapter;
    private List<InventoryTableDetailsBean.ListBean.ListBeanX> list;

    @Override
    public int setBaseView() {
        return R.layout.activity_inventorytable_details;
    }

    @Override
    public String setTitleText() {
        return "库存表详情";
    }

    /**
     * Index of the last picked type, passed to setSelectOptions so the picker reopens on the
     * current choice.
     */
    private int sOption = 0;

    /**
     * Opens the type picker. The ids 0 to 14 are what the server receives as type, and the
     * adapter's plus or minus rule relies on the same ids.
     */
    @Override
    public void moreTextListener() {
        super.moreTextListener();
        int sOptions = sOption;
        List<CommonBean> listType = new ArrayList<>();
        listType.add(new CommonBean("全部", "0"));
        listType.add(new CommonBean("采购入库", "1"));
        listType.add(new CommonBean("采购单取消审核出库", "2"));
        listType.add(new CommonBean("采购退货出库", "3"));
        listType.add(new CommonBean("采购退货单取消审核入库", "4"));
        listType.add(new CommonBean("销售单锁定出库", "5"));
        listType.add(new CommonBean("销售单取消锁定入库", "6"));
        listType.add(new CommonBean("销售单退货入库", "7"));
        listType.add(new CommonBean("销售退货单取消审核出库", "8"));
        listType.add(new CommonBean("盘盈入库", "9"));
        listType.add(new CommonBean("盘盈单取消审核出库", "10"));
        listType.add(new CommonBean("盘亏出库", "11"));
        listType.add(new CommonBean("盘亏单取消审核入库", "12"));
        listType.add(new CommonBean("拆分入库", "13"));
        listType.add(new CommonBean("拆分出库", "14"));

        OptionsPickerView pvOptions =
                new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Picking All restores the placeholder label instead of showing its name.
                        // Any pick restarts from page 1, so rows of the old type are replaced on
                        // success.
                        sOption = options1;
                        type = listType.get(options1).getId();
                        setTvRight("全部".equals(listType.get(options1).getName()) ? "筛选类型" : listType.get(options1).getName());
                        page = 1;
                        getDatas();
                    }
                }).setTitleText("类型").setSubCalSize(15).setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor)).setSelectOptions(sOptions).setCancelColor(ContextCompat.getColor(mContext, R.color.themeColor)).isDialog(true).build();
        pvOptions.setPicker(listType);
        pvOptions.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTvRight("筛选类型");
        // Both ends default to today, so the first load shows only today's movements.
        tvInventorytablexqStart.setText(UtilBox.getToday());
        tvInventorytablexqEnd.setText(UtilBox.getToday());
        setAdapter();
        getDatas();
    }

    private void getDatas() {
        // The order check runs only when both dates are filled. A reversed range shows a toast
        // that the end cannot be before the start and stops any refresh or load-more animation
        // without sending a request.
        if (!TextUtils.isEmpty(tvInventorytablexqStart.getText().toString()) && !TextUtils.isEmpty(tvInventorytablexqEnd.getText().toString())) {
            if (UtilBox.timeCompare(tvInventorytablexqStart.getText().toString(), tvInventorytablexqEnd.getText().toString()
                    , "yyyy-MM-dd") == 1) {
                ToastUtils.getInstance(mContext).showMessage("结束时间不能早于开始时间");
                srlInventorytablexq.finishRefresh();
                srlInventorytablexq.finishLoadmore();
                return;
            }
        }
        // Incremented after the date check, so a rejected range does not invalidate a request
        // already in flight.
        final int seq = ++requestSeq;
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/storeProductNewFlow/selectStoreFlow");
        commonOkhttp.putParams("pageNum", page + "");
        commonOkhttp.putParams("pageSize", "30");
        commonOkhttp.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));
        commonOkhttp.putParams("name", getIntent().getStringExtra("name"));
        commonOkhttp.putParams("unit", getIntent().getStringExtra("unit"));
        commonOkhttp.putParams("type", type);
        // The yyyy-MM-dd day strings get 00:00:00 and 23:59:59 appended so both ends cover whole
        // days; an empty field sends an empty string.
        commonOkhttp.putParams("startTime", TextUtils.isEmpty(tvInventorytablexqStart.getText().toString()) ? "" : tvInventorytablexqStart.getText().toString() + " 00:00:00");
        commonOkhttp.putParams("endTime", !TextUtils.isEmpty(tvInventorytablexqEnd.getText().toString()) ? tvInventorytablexqEnd.getText().toString() + " 23:59:59" : "");
        commonOkhttp.putCallback(new MyGenericsCallback<InventoryTableDetailsBean>(this) {
            @Override
            public void onSuccess(InventoryTableDetailsBean data) {
                super.onSuccess(data);
                // Stale responses return before touching the list or the refresh layout.
                if (seq != requestSeq) return;
                if (srlInventorytablexq != null) {
                    srlInventorytablexq.finishRefresh();
                    srlInventorytablexq.finishLoadmore();
                }
                // Page 1 replaces the rows instead of appending, which is how refresh, search and
                // a new type discard earlier results.
                if (page == 1) {
                    list.clear();
                }
                // A non-empty page is appended and moves page forward: after page 1 returns 30
                // rows, the next load-more asks for page 2. An empty page leaves page unchanged
                // and passes it to showNoData.
                if (data.getList().getList().size() > 0) {
                    list.addAll(data.getList().getList());
                    page++;
                } else {
                    commonOkhttp.showNoData(mContext, page);
                }
                adapter.notifyDataSetChanged();
                // Totals come from the T part of the response with the unit extra appended, and
                // stay unchanged when T is absent.
                if (data.getT() != null)
                    tvInventorytablexqTotal.setText("总入库：" + data.getT().getRnum() + getIntent().getStringExtra("unit") + "     总出库：" + data.getT().getCnum() + getIntent().getStringExtra("unit"));
            }

            @Override
            public void onOther(JsonResult<InventoryTableDetailsBean> data) {
                super.onOther(data);
                if (srlInventorytablexq != null) {
                    srlInventorytablexq.finishRefresh();
                    srlInventorytablexq.finishLoadmore();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (srlInventorytablexq != null) {
                    srlInventorytablexq.finishRefresh();
                    srlInventorytablexq.finishLoadmore();
                }
            }
        });
        commonOkhttp.Execute();
    }

    /**
     * Creates the list shared with getDatas, which changes rows by mutating it and calling
     * notifyDataSetChanged. It must run before the first getDatas.
     */
    private void setAdapter() {
        list = new ArrayList<>();
        adapter = new BaseQuickAdapter<InventoryTableDetailsBean.ListBean.ListBeanX, BaseViewHolder>(R.layout.item_inventorytable_xq, list) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, InventoryTableDetailsBean.ListBean.ListBeanX item) {
                // Rows alternate by binding position, even positions white, and the first column
                // shows position plus one, so the top row is numbered 1.
                baseViewHolder.setBackgroundColor(R.id.ll_item_inventorytablexq, baseViewHolder.getBindingAdapterPosition() % 2 == 0 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.backgroundcolor))
                        .setText(R.id.tv_item_inventorytablexq_code, "" + (baseViewHolder.getBindingAdapterPosition() + 1))
                        .setText(R.id.tv_item_inventorytablexq_name, item.getName())
                        .setText(R.id.tv_item_inventorytablexq_type, item.getTypeName())
                        .setText(R.id.tv_item_inventorytablexq_time, item.getOrderTime())
                        .setText(R.id.tv_item_inventorytablexq_lstime, item.getCreateTime());
                // Types 1, 4, 6, 7, 9, 12 and 13 are the picker entries whose labels end in 入库
                // (inbound), so they show a plus sign; any other type shows a minus. Html.fromHtml
                // renders the unit in the font tag's colour.
                if ("1".equals(item.getType()) || "4".equals(item.getType()) || "6".equals(item.getType()) || "7".equals(item.getType())
                        || "9".equals(item.getType()) || "12".equals(item.getType()) || "13".equals(item.getType())) {
                    baseViewHolder.setText(R.id.tv_item_inventorytablexq_count, Html.fromHtml("+" + item.getChangeNum() + "<font color='#AD2E23'>" + item.getUnit() + "</font>"));
                } else {
                    baseViewHolder.setText(R.id.tv_item_inventorytablexq_count, Html.fromHtml("-" + item.getChangeNum() + "<font color='#AD2E23'>" + item.getUnit() + "</font>"));
                }
            }
        };

        rvInventorytablexq.setAdapter(adapter);
        // Refresh restarts at page 1; load-more keeps page, which onSuccess has already moved past
        // the last non-empty page.
        srlInventorytablexq.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getDatas();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getDatas();
            }
        });
    }


    @OnClick({R.id.tv_inventorytablexq_end, R.id.tv_inventorytablexq_search, R.id.tv_inventorytablexq_start})
    public void onClick(View view) {
        // Taps close together are ignored. The date views are passed to UtilBox.chooseTime, and
        // getDatas reads dates back from their text, so a new date takes effect on the next
        // search, which reloads from page 1.
        if (UtilBox.isFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_inventorytablexq_end:
                UtilBox.chooseTime(mContext, tvInventorytablexqEnd, "2", true);
                break;
            case R.id.tv_inventorytablexq_search:
                page = 1;
                getDatas();
                break;
            case R.id.tv_inventorytablexq_start:
                UtilBox.chooseTime(mContext, tvInventorytablexqStart, "2", true);
                break;
        }
    }
}
