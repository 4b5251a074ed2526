/*
 * Runs the stock-in management screen, which pairs a paged list of batches with a paged list of
 * the goods entries in the selected batch. getPcList loads batches filtered by batchType and,
 * after a non-empty first page, selects the top batch. Selecting a batch, automatically or by
 * tapping it, stores fkId, pcinfo and current, shows purchase, sale and profit totals, and calls
 * getGoodsList for that batch. Actions that mark an entry sold out, add stock to an entry or mark
 * a whole batch sold out each post a request and then reload the affected list from page 1.
 * EventBus events from other screens trigger the same reloads, so registration in onCreate is
 * paired with unregistration in onDestroy.
 */
package com.belvoro.mxj.ui.rkgl;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.BatchGoodsAdapter;
import com.belvoro.mxj.adapter.BatchListAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.BatchGoodsListBean;
import com.belvoro.mxj.bean.BatchListBean;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.PriceTagsBean;
import com.belvoro.mxj.bean.YwInfoBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnStringClickListener4;
import com.belvoro.mxj.views.DialogAddGoodsSpec;
import com.belvoro.mxj.views.DialogCommonTip;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：入库管理
 */
public class RKManageActivity extends BaseActivity {

    @BindView(R.id.tv_rkgl_saleing)
    TextView tvRkglSaleing;
    @BindView(R.id.line_rkgl_saleing)
    View lineRkglSaleing;
    @BindView(R.id.tv_rkgl_saleno)
    TextView tvRkglSaleno;
    @BindView(R.id.line_rkgl_saleno)
    View lineRkglSaleno;
    @BindView(R.id.rv_rkgl_batch)
    RecyclerView rvRkglBatch;
    @BindView(R.id.srl_rkgl_batch)
    SmartRefreshLayout srlRkglBatch;
    @BindView(R.id.tv_rkgl_createtime)
    TextView tvRkglCreatetime;
    @BindView(R.id.tv_rkgl_jj)
    TextView tvRkglJj;
    @BindView(R.id.tv_rkgl_sj)
    TextView tvRkglSj;
    @BindView(R.id.tv_rkgl_lr)
    TextView tvRkglLr;
    @BindView(R.id.rv_rkgl_goods)
    RecyclerView rvRkglGoods;
    @BindView(R.id.srl_rkgl_goods)
    SmartRefreshLayout srlRkglGoods;
    @BindView(R.id.tv_rkgl_addgoods)
    TextView tvRkglAddgoods;
    @BindView(R.id.tv_rkgl_kcfx)
    TextView tvRkglKcfx;
    @BindView(R.id.ll_rkgl_btns)
    LinearLayout llRkglBtns;
    @BindView(R.id.tv_rkgl_allsale)
    TextView tvRkglAllsale;
    @BindView(R.id.tv_rkgl_addbatch)
    TextView tvRkglAddbatch;

    /**
     * Batch filter sent to the server and switched by the two tabs: "0" for the on-sale tab, "1"
     * for the sold-out tab.
     */
    private String batchType = "0";
    /**
     * Next batch page to request; it only advances after a page that returned rows, so it reads 2
     * right after a non-empty first page.
     */
    private int page = 1;
    private BatchListAdapter batchListAdapter;
    private List<BatchListBean.ListBean> bList = new ArrayList<>();

    /**
     * Next goods page to request; a fresh load of a batch's goods sets it to 1 first, and
     * load-more sends it as it stands.
     */
    private int page2 = 2;
    private BatchGoodsAdapter batchGoodsAdapter;
    private List<BatchGoodsListBean.ListBean> gList = new ArrayList<>();

    /**
     * fkId is the selected batch id and is empty when no batch is selected, which blocks
     * add-goods, all-sold-out and analysis; pcinfo is the supplier name and batch number joined by
     * a space, passed on as "info".
     */
    private String fkId = "", pcinfo = "";
    /**
     * Position in bList of the selected batch, used to pass that batch object to
     * BatchAnalysisActivity.
     */
    private int current = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before setAdapter, which attaches adapters to the bound RecyclerViews.
        ButterKnife.bind(this);
        // Required for refreshBus and Update to receive events; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);

        setAdapter();
        srlRkglBatch.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getPcList();
            }
        });
        srlRkglBatch.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getPcList();
            }
        });
        srlRkglGoods.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page2 = 1;
                getGoodsList(fkId);
            }
        });
        srlRkglGoods.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getGoodsList(fkId);
            }
        });
        // First load uses page 1 and the on-sale filter "0".
        getPcList();
    }

    /**
     * Another screen posts the "refreshBatchlist" tag to ask for a fresh batch list; resetting
     * page to 1 makes the callback clear bList and re-select the top batch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshBus(CommonEvent event) {
        if ("refreshBatchlist".equals(event.getTag())) {
            page = 1;
            getPcList();
        }
    }

    /**
     * Plain String events also reach this subscriber; only "UpdatePcGoods" reloads the goods of
     * the currently selected batch from its first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Update(String event) {
        if (event.equals("UpdatePcGoods")) {
            page2 = 1;
            getGoodsList(fkId);
        }
    }

    /**
     * Requests one page of 15 batches for the current tab and merges it into bList in the success
     * callback.
     */
    private void getPcList() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/finBatchManage/pageList");
        commonOkhttp.putParams("batchType", batchType);
        commonOkhttp.putParams("pageNum", "" + page);
        commonOkhttp.putParams("pageSize", "15");
        commonOkhttp.putCallback(new MyGenericsCallback<BatchListBean>(this) {
            @Override
            public void onSuccess(BatchListBean data) {
                super.onSuccess(data);
                // A page-1 response replaces the list instead of appending to it.
                if (page == 1) bList.clear();
                if (data.getList().size() > 0) {
                    bList.addAll(data.getList());
                    // An empty response leaves page unchanged and lets showNoData react using the
                    // current page number.
                    page++;
                } else {
                    commonOkhttp.showNoData(mContext, page);
                }
                batchListAdapter.notifyDataSetChanged();

                // After a non-empty first page, page has just moved from 1 to 2, so this branch
                // picks the top batch exactly as a tap on row 0 would.
                if (page == 2 && data.getList().size() > 0 && bList.size() > 0) {
                    current = 0;
                    fkId = bList.get(0).getId();
                    pcinfo = bList.get(0).getSupplierName() + " " + bList.get(0).getBatchNoStr();
                    batchListAdapter.setId(bList.get(0).getId());
                    tvRkglCreatetime.setText("创建时间: " + bList.get(0).getCreateTime());

                    // The goods list can only be refreshed or paged while a batch is selected; the
                    // else branch turns both gestures off.
                    srlRkglGoods.setEnableRefresh(true);
                    srlRkglGoods.setEnableLoadmore(true);
                    page2 = 1;
                    getGoodsList(bList.get(0).getId());

                    tvRkglJj.setText("进价 : " + bList.get(0).getTotalPurchase() + "元");
                    tvRkglSj.setText("售价 : " + bList.get(0).getTotalSell() + "元");
                    // Profit is sale total minus purchase total, for example sell "120.5" and
                    // purchase "100" give 20.5, shown rounded to two places and coloured
                    // green; a negative result is red and exactly zero uses c_333.
                    BigDecimal v = new BigDecimal(bList.get(0).getTotalSell().trim()).subtract(new BigDecimal(bList.get(0).getTotalPurchase().trim()));
                    tvRkglLr.setText(v.setScale(2, RoundingMode.HALF_UP).toPlainString() + "元");
                    if (v.signum() < 0) {
                        tvRkglLr.setTextColor(getResources().getColor(R.color.c_red));
                    } else if (v.signum() == 0) {
                        tvRkglLr.setTextColor(getResources().getColor(R.color.c_333));
                    } else {
                        tvRkglLr.setTextColor(getResources().getColor(R.color.green));
                    }
                } else if (bList.isEmpty()) {
                    // When no batch is listed the selection is cleared: fkId and pcinfo become
                    // empty, the goods list is emptied and the totals read zero. A later page
                    // keeps the selection.
                    fkId = "";
                    pcinfo = "";
                    tvRkglCreatetime.setText("创建时间: ");

                    srlRkglGoods.setEnableRefresh(false);
                    srlRkglGoods.setEnableLoadmore(false);
                    gList.clear();
                    batchGoodsAdapter.notifyDataSetChanged();

                    tvRkglJj.setText("进价 : 0元");
                    tvRkglSj.setText("售价 : 0元");
                    tvRkglLr.setText("0元");
                    tvRkglLr.setTextColor(getResources().getColor(R.color.c_333));
                }

                // Refresh and load-more indicators are stopped on every outcome (success here,
                // onError and onOther below); the null check guards the bound view.
                if (srlRkglBatch != null) {
                    srlRkglBatch.finishRefresh();
                    srlRkglBatch.finishLoadmore();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (srlRkglBatch != null) {
                    srlRkglBatch.finishRefresh();
                    srlRkglBatch.finishLoadmore();
                }
            }

            @Override
            public void onOther(JsonResult<BatchListBean> data) {
                super.onOther(data);
                if (srlRkglBatch != null) {
                    srlRkglBatch.finishRefresh();
                    srlRkglBatch.finishLoadmore();
                }
            }
        });
        commonOkhttp.Execute();
    }

    /**
     * FK is the batch id; the paging works like getPcList, with page2 and gList in place of page
     * and bList.
     */
    private void getGoodsList(String FK) {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/finBatchManageEntry/pageList");
        commonOkhttp.putParams("fkId", FK);
        commonOkhttp.putParams("pageNum", "" + page2);
        commonOkhttp.putParams("pageSize", "15");
        commonOkhttp.putCallback(new MyGenericsCallback<BatchGoodsListBean>(this) {
            @Override
            public void onSuccess(BatchGoodsListBean data) {
                super.onSuccess(data);
                // page2 is 1 on every fresh load, so the old batch's goods are dropped before the
                // new ones are added.
                if (page2 == 1) gList.clear();
                if (data.getList().size() > 0) {
                    gList.addAll(data.getList());
                    // As with batches, page2 advances only when rows arrived.
                    page2++;
                } else {
                    commonOkhttp.showNoData(mContext, page2);
                }
                batchGoodsAdapter.notifyDataSetChanged();

                if (srlRkglGoods != null) {
                    srlRkglGoods.finishRefresh();
                    srlRkglGoods.finishLoadmore();
                }
            }

            @Override
            public void onOther(JsonResult<BatchGoodsListBean> data) {
                super.onOther(data);
                if (srlRkglGoods != null) {
                    srlRkglGoods.finishRefresh();
                    srlRkglGoods.finishLoadmore();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (srlRkglGoods != null) {
                    srlRkglGoods.finishRefresh();
                    srlRkglGoods.finishLoadmore();
                }
            }
        });
        commonOkhttp.Execute();
    }

    /**
     * Builds both adapters over the shared bList and gList, so those lists must be changed in
     * place and followed by notifyDataSetChanged.
     */
    private void setAdapter() {
        batchListAdapter = new BatchListAdapter(R.layout.item_pici, bList);
        rvRkglBatch.setAdapter(batchListAdapter);
        batchListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Same selection steps as the automatic pick in getPcList, but for the tapped row,
                // and followed by a goods reload from page 1.
                current = position;
                fkId = bList.get(position).getId();
                pcinfo = bList.get(position).getSupplierName() + " " + bList.get(position).getBatchNoStr();
                batchListAdapter.setId(bList.get(position).getId());
                tvRkglCreatetime.setText("创建时间: " + bList.get(position).getCreateTime());

                tvRkglJj.setText("进价 : " + bList.get(position).getTotalPurchase() + "元");
                tvRkglSj.setText("售价 : " + bList.get(position).getTotalSell() + "元");
                BigDecimal v = new BigDecimal(bList.get(position).getTotalSell().trim()).subtract(new BigDecimal(bList.get(position).getTotalPurchase().trim()));
                tvRkglLr.setText(v.setScale(2, RoundingMode.HALF_UP).toPlainString() + "元");
                if (v.signum() < 0) {
                    tvRkglLr.setTextColor(getResources().getColor(R.color.c_red));
                } else if (v.signum() == 0) {
                    tvRkglLr.setTextColor(getResources().getColor(R.color.c_333));
                } else {
                    tvRkglLr.setTextColor(getResources().getColor(R.color.green));
                }

                page2 = 1;
                getGoodsList(bList.get(position).getId());
            }
        });

        batchGoodsAdapter = new BatchGoodsAdapter(R.layout.item_rv_pcgoods, gList);
        // Child clicks reach the listener below only for the view ids registered here.
        batchGoodsAdapter.addChildClickViewIds(R.id.tv_item_pcgoods_sellout, R.id.tv_item_pcgoods_btn);
        // The empty view is inflated without a parent, so its layout params are set by hand to
        // fill the list area.
        View view = getLayoutInflater().inflate(R.layout.layout_rv_empty, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        batchGoodsAdapter.setEmptyView(view);
        rvRkglGoods.setAdapter(batchGoodsAdapter);
        batchGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the entry detail screen, passing the tapped goods entry as the
                // Serializable extra "bean".
                startActivity(new Intent(mContext, RkGoodsDetailsActivity.class)
                        .putExtra("bean", (Serializable) gList.get(position)));
            }
        });
        batchGoodsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_item_pcgoods_sellout:
                        // Marks one goods entry sold out after the user confirms, then reloads the
                        // goods list through updateTypeById.
                        new DialogCommonTip(mContext, "确定", "当该商品售罄后，将不再收银页面展示", new DialogCommonTip.OnDialogClickListener() {
                            @Override
                            public void onDialogClick() {
                                updateTypeById(gList.get(position).getId());
                            }
                        });
                        break;
                    case R.id.tv_item_pcgoods_btn:
                        // Only entries whose type is "0" open the spec dialog; any other type does
                        // nothing.
                        if (gList.get(position).getType().equals("0")) {
                            // Each of param1 to param4 that is non-empty and not zero becomes a
                            // price tag numbered by its slot, for example param1 "5", param2 "0",
                            // param3 "" and param4 "8.5" give tags ("1","5") and ("4","8.5").
                            List<PriceTagsBean> priceTagsBeans = new ArrayList<>();
                            if (!TextUtils.isEmpty(gList.get(position).getParam1()) && Double.parseDouble(gList.get(position).getParam1()) != 0) {
                                priceTagsBeans.add(new PriceTagsBean("1", gList.get(position).getParam1()));
                            }
                            if (!TextUtils.isEmpty(gList.get(position).getParam2()) && Double.parseDouble(gList.get(position).getParam2()) != 0) {
                                priceTagsBeans.add(new PriceTagsBean("2", gList.get(position).getParam2()));
                            }
                            if (!TextUtils.isEmpty(gList.get(position).getParam3()) && Double.parseDouble(gList.get(position).getParam3()) != 0) {
                                priceTagsBeans.add(new PriceTagsBean("3", gList.get(position).getParam3()));
                            }
                            if (!TextUtils.isEmpty(gList.get(position).getParam4()) && Double.parseDouble(gList.get(position).getParam4()) != 0) {
                                priceTagsBeans.add(new PriceTagsBean("4", gList.get(position).getParam4()));
                            }
                            // Carries the entry's BusMaterialMortgage id, name, price and weight
                            // into the dialog.
                            YwInfoBean ywInfoBean = new YwInfoBean(gList.get(position).getBusMaterialMortgageId(),
                                    gList.get(position).getBusMaterialMortgageName(), gList.get(position).getBusMaterialMortgagePrice(),
                                    gList.get(position).getBusMaterialMortgageWeight());
                            new DialogAddGoodsSpec(mContext, gList.get(position).getMaterialName(), gList.get(position).getMaterialId(), priceTagsBeans,
                                    "PCGL", gList.get(position).getMaterialType(), gList.get(position).getUnitName(), gList.get(position).getQtyName(),
                                    gList.get(position).getMaterialspecs(), gList.get(position).getMaterialPrice(),
                                    "", "", ywInfoBean, new OnStringClickListener4() {
                                @Override
                                public void onStringClick(String result1, String result2, String result3, String result4) {
                                    // The dialog results map as result3 to price, result2 to qty
                                    // and result4 to realQty; result1 is not used here.
                                    saveRuku(gList.get(position).getId(), result3, result2, result4);
                                }
                            });
                        }
                        break;
                }
            }
        });
    }

    /**
     * Posts an added quantity for one goods entry, whose id is sent as fkId; on success it shows
     * the server message and reloads the goods of the selected batch held in the field fkId, not
     * the parameter.
     */
    private void saveRuku(String fkid, String price, String qty, String realQty) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/finBatchManageDetail/save");
        okhttp.putParams("fkId", fkid);
        okhttp.putParams("price", price);
        okhttp.putParams("qty", qty);
        okhttp.putParams("realQty", realQty);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {

            @Override
            public void onSuccessMessage(int code, String message) {
                super.onSuccessMessage(code, message);
                ToastUtils.getInstance(mContext).showMessage(message);
                page2 = 1;
                getGoodsList(fkId);
            }
        });
        okhttp.Execute();
    }

    @OnClick({R.id.ll_rkgl_saleing, R.id.ll_rkgl_saleno, R.id.tv_rkgl_lr, R.id.tv_rkgl_addbatch, R.id.tv_rkgl_addgoods, R.id.tv_rkgl_allsale, R.id.tv_rkgl_kcfx})
    public void onViewClicked(View view) {
        // Repeated taps in quick succession are ignored, so a double tap cannot fire a request
        // twice.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            default:
                break;
            // The on-sale tab sets filter "0", highlights its title and underline, shows the batch
            // action buttons and reloads from page 1.
            case R.id.ll_rkgl_saleing: {
                batchType = "0";

                tvRkglSaleing.setTextColor(getResources().getColor(R.color.c_333));
                lineRkglSaleing.setVisibility(View.VISIBLE);
                tvRkglSaleno.setTextColor(getResources().getColor(R.color.c_666));
                lineRkglSaleno.setVisibility(View.INVISIBLE);

                tvRkglAddbatch.setVisibility(View.VISIBLE);
                tvRkglAddgoods.setVisibility(View.VISIBLE);
                tvRkglAllsale.setVisibility(View.VISIBLE);

                page = 1;
                getPcList();
            }
            break;
            case R.id.ll_rkgl_saleno: {
                batchType = "1";

                tvRkglSaleing.setTextColor(getResources().getColor(R.color.c_666));
                lineRkglSaleing.setVisibility(View.INVISIBLE);
                tvRkglSaleno.setTextColor(getResources().getColor(R.color.c_333));
                lineRkglSaleno.setVisibility(View.VISIBLE);

                // On the sold-out tab, add-batch is GONE while add-goods and all-sold-out are
                // INVISIBLE and keep their space; the analysis button stays.
                tvRkglAddbatch.setVisibility(View.GONE);
                tvRkglAddgoods.setVisibility(View.INVISIBLE);
                tvRkglAllsale.setVisibility(View.INVISIBLE);

                page = 1;
                getPcList();
            }
            break;
            case R.id.tv_rkgl_addbatch: {
                goToActivity(AddBatchActivity.class);
            }
            break;
            case R.id.tv_rkgl_addgoods: {
                // Adding goods needs a selected batch id and passes the batch's pcinfo along with
                // it.
                if (TextUtils.isEmpty(fkId)) {
                    ToastUtils.getInstance(mContext).showMessage("请先选择批次");
                    return;
                }
                startActivity(new Intent(mContext, AddGoodsActivity.class)
                        .putExtra("pcid", fkId).putExtra("info", pcinfo));
            }
            break;
            case R.id.tv_rkgl_allsale: {
                if (TextUtils.isEmpty(fkId)) {
                    ToastUtils.getInstance(mContext).showMessage("请先选择批次");
                    return;
                }
                // Marks the whole selected batch sold out after the user confirms.
                new DialogCommonTip(mContext, "确定", "标记整个批次售罄，将不再收银页面展示", new DialogCommonTip.OnDialogClickListener() {
                    @Override
                    public void onDialogClick() {
                        pcupdateTypeById(fkId);
                    }
                });
            }
            break;
            case R.id.tv_rkgl_kcfx: {
                if (TextUtils.isEmpty(fkId)) {
                    ToastUtils.getInstance(mContext).showMessage("请先选择批次");
                    return;
                }
                // Passes the batch at position current in bList along with fkId for the analysis
                // screen.
                startActivity(new Intent(mContext, BatchAnalysisActivity.class)
                        .putExtra("fkId", fkId).putExtra("bacthInfo", bList.get(current)));
            }
            break;
        }
    }

    /**
     * Sets the batch with the given id to batchType "1", then reloads the current tab from page 1;
     * on the on-sale tab the batch then no longer appears and the top remaining batch gets
     * selected.
     */
    private void pcupdateTypeById(String fkid) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/finBatchManage/updateTypeById");
        okhttp.putParams("batchType", "1");
        okhttp.putParams("id", fkid);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {

            @Override
            public void onSuccessMessage(int code, String message) {
                super.onSuccessMessage(code, message);
                page = 1;
                getPcList();
            }
        });
        okhttp.Execute();
    }

    /**
     * Sends only the entry id to the entry update endpoint; on success the selected batch's goods
     * reload from page 1 so the change shows.
     */
    private void updateTypeById(String id) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/finBatchManageEntry/updateTypeById");
        okhttp.putParams("id", id);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {

            @Override
            public void onSuccessMessage(int code, String message) {
                super.onSuccessMessage(code, message);
                page2 = 1;
                getGoodsList(fkId);
            }
        });
        okhttp.Execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so events stop reaching this screen once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_rk_manage;
    }

    @Override
    public String setTitleText() {
        return "入库管理";
    }
}
