/*
 * Shows one archived order. onCreate reads the order id from the intent extra "id", connects three
 * lists to their adapters, and fetches the order from the archive endpoint. getData is the only
 * loader and also runs on each pull-to-refresh. Its success callback fills the header texts and
 * the print-status title text, then refills the goods, refund and payment lists in place before
 * notifying each adapter. Every outcome of the request stops the refresh indicator.
 */
package com.belvoro.mxj.ui.bddd;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.BDXQPayAdapter;
import com.belvoro.mxj.adapter.BDXQRefundAdapter;
import com.belvoro.mxj.adapter.GDXQGoodsAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.BDDDXQBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 归档详情
 */
public class GuiDangDetailActivity extends BaseActivity {


    @BindView(R.id.tv_gdddxq_orderno)
    TextView tvGdddxqOrderno;
    @BindView(R.id.tv_kehu_name_gdddxq)
    TextView tvKehuNameGdddxq;
    @BindView(R.id.tv_phone_gdddxq)
    TextView tvPhoneGdddxq;
    @BindView(R.id.tv_xiadanren_gdddxq)
    TextView tvXiadanrenGdddxq;
    @BindView(R.id.tv_phone1_gdddxq)
    TextView tvPhone1Gdddxq;
    @BindView(R.id.tv_songda_time_gdddxq)
    TextView tvSongdaTimeGdddxq;
    @BindView(R.id.tv_xiadan_time_gdddxq)
    TextView tvXiadanTimeGdddxq;
    @BindView(R.id.tv_xiadan_remarks_gdddxq)
    TextView tvXiadanRemarksGdddxq;
    @BindView(R.id.rv_gdddxq)
    RecyclerView rvGdddxq;
    @BindView(R.id.tv_gdddxq_dingdanPrice)
    TextView tvGdddxqDingdanPrice;
    @BindView(R.id.tv_gdddxq_goodsPrice)
    TextView tvGdddxqGoodsPrice;
    @BindView(R.id.tv_gdddxq_youhuiPrice)
    TextView tvGdddxqYouhuiPrice;
    @BindView(R.id.tv_gdddxq_yifuPrice)
    TextView tvGdddxqYifuPrice;
    @BindView(R.id.tv_gdddxq_qiankuanPrice)
    TextView tvGdddxqQiankuanPrice;
    @BindView(R.id.tv_gdddxq_refundPrice)
    TextView tvGdddxqRefundPrice;
    @BindView(R.id.ll_gdddxq_refundPrice)
    LinearLayout llGdddxqRefundPrice;
    @BindView(R.id.ll_root_gdddxq)
    LinearLayout llRootGdddxq;
    @BindView(R.id.rv_gdddxq_refund)
    RecyclerView rvGdddxqRefund;
    @BindView(R.id.ll_gdddxq_refund)
    LinearLayout llGdddxqRefund;
    @BindView(R.id.rv_gdddxq_pay)
    RecyclerView rvGdddxqPay;
    @BindView(R.id.ll_gdddxq_pay)
    LinearLayout llGdddxqPay;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    /**
     * Adapter for the goods rows; it works on the same list instance as the field below.
     */
    private GDXQGoodsAdapter adapter;

    /**
     * These three lists are handed to their adapters once in setAdapter and are refilled in place
     * by getData. Assigning new lists would leave the adapters showing stale rows.
     */
    private List<BDDDXQBean.FinReportDetailsListBean> list = new ArrayList<>();
    private List<BDDDXQBean.RefundListBean> refundList = new ArrayList<>();
    private List<BDDDXQBean.PayListBean> payList = new ArrayList<>();

    /**
     * onCreate replaces this with the intent extra. getStringExtra gives null when the extra is
     * absent, and that value is appended to the request path as it is.
     */
    private String id = "";//订单id

    private BDXQRefundAdapter bdxqRefundAdapter;
    private BDXQPayAdapter bdxqPayAdapter;


    @Override
    public int setBaseView() {
        return R.layout.activity_gd_order_details;
    }

    @Override
    public String setTitleText() {
        return "详情";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before setAdapter and getData, which use the bound RecyclerViews and
        // srl.
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        setAdapter();
        getData();
    }

    /**
     * 适配器
     */
    private void setAdapter() {
        adapter = new GDXQGoodsAdapter(R.layout.item_gdddxq, list);
        rvGdddxq.setAdapter(adapter);

        // Only pull-to-refresh is used: load-more stays off, and a refresh reloads the whole order
        // rather than a page.
        srl.setEnableLoadmore(false);
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });

        bdxqRefundAdapter = new BDXQRefundAdapter(R.layout.item_bdxq_refund, refundList);
        rvGdddxqRefund.setAdapter(bdxqRefundAdapter);

        bdxqPayAdapter = new BDXQPayAdapter(R.layout.item_bdxq_pay, payList);
        rvGdddxqPay.setAdapter(bdxqPayAdapter);
    }

    /**
     * 数据
     */
    private void getData() {

        CommonOkhttp okhttp = new CommonOkhttp();
        // The order id becomes the last path segment; for example, id "42" gives baseUrl +
        // "/api/finReportOrder/guidang/get/42".
        okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/guidang/get/" + id);
        okhttp.putCallback(new MyGenericsCallback<BDDDXQBean>(this) {
            @Override
            public void onSuccess(BDDDXQBean data) {
                // Stops both indicators whichever gesture started the load. The null check covers
                // srl not being bound when the response arrives.
                if (srl != null) {
                    srl.finishRefresh();
                    srl.finishLoadmore();
                }
                tvGdddxqOrderno.setText(data.getFinReportOrder().getOrderNumber());
                tvKehuNameGdddxq.setText(data.getFinReportOrder().getCustomerName());
                tvPhoneGdddxq.setText(data.getFinReportOrder().getCustomerPhone());
                tvXiadanrenGdddxq.setText(data.getFinReportOrder().getCueDeclarationName());
                tvPhone1Gdddxq.setText(data.getFinReportOrder().getCueDeclarationPhone());
                // Removes a midnight time, then every space, so "D 00:00:00" becomes "D". A value
                // with any other time keeps it, but the date and time are joined with no space
                // between them.
                String s = data.getFinReportOrder().getDeliveryTime().replace("00:00:00", "").replace(" ", "");
                tvSongdaTimeGdddxq.setText(s);
                tvXiadanTimeGdddxq.setText(data.getFinReportOrder().getPlaceOrderTime());
                tvXiadanRemarksGdddxq.setText(data.getFinReportOrder().getRemarks());
                // The print flag is compared as a string. Only "1" shows the printed text; any
                // other value, including null, shows not printed.
                if ("1".equals(data.getFinReportOrder().getIsPrint())) {
                    setTvRight("已打印");
                } else {
                    setTvRight("未打印");
                }
                // Clearing and re-adding keeps the instance the adapter holds;
                // notifyDataSetChanged then redraws all rows.
                list.clear();
                list.addAll(data.getFinReportDetailsList());
                adapter.notifyDataSetChanged();

                refundList.clear();
                refundList.addAll(data.getRefundList());
                bdxqRefundAdapter.notifyDataSetChanged();
                // The refund and payment sections are hidden when their list comes back empty, and
                // shown again after a refresh that returns entries.
                if (refundList.size() > 0) {
                    llGdddxqRefund.setVisibility(View.VISIBLE);
                } else {
                    llGdddxqRefund.setVisibility(View.GONE);
                }

                payList.clear();
                payList.addAll(data.getPayList());
                bdxqPayAdapter.notifyDataSetChanged();
                if (payList.size() > 0) {
                    llGdddxqPay.setVisibility(View.VISIBLE);
                } else {
                    llGdddxqPay.setVisibility(View.GONE);
                }

                // Without billInfo the amount views keep what they last showed, so a refresh that
                // returns no billInfo leaves earlier totals on screen.
                if (data.getBillInfo() != null) {
                    tvGdddxqDingdanPrice.setText(data.getBillInfo().getReceivable() == null ? "¥0.0" : "¥" + data.getBillInfo().getReceivable());
                    tvGdddxqGoodsPrice.setText(data.getBillInfo().getMaterialAmt() == null ? "¥0.0" : "¥" + data.getBillInfo().getMaterialAmt());
                    tvGdddxqYouhuiPrice.setText(data.getBillInfo().getDiscountAmt() == null ? "¥0.0" : "¥" + data.getBillInfo().getDiscountAmt());
                    tvGdddxqYifuPrice.setText(data.getBillInfo().getPayAmt() == null ? "¥0.0" : "¥" + data.getBillInfo().getPayAmt());
                    tvGdddxqQiankuanPrice.setText(data.getBillInfo().getBalance() == null ? "¥0.0" : "¥" + data.getBillInfo().getBalance());
                    tvGdddxqRefundPrice.setText(data.getBillInfo().getRefundAmount() != null ?
                            "¥" + data.getBillInfo().getRefundAmount() : "¥0.0");
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure only the indicator is stopped after the base handling; the screen
                // keeps its last loaded data.
                super.onError(call, e, id);
                if (srl != null) {
                    srl.finishRefresh();
                    srl.finishLoadmore();
                }
            }

            @Override
            public void onOther(JsonResult<BDDDXQBean> data) {
                // Responses routed to onOther get the same treatment: base handling, then the
                // indicator stops and existing data stays.
                super.onOther(data);
                if (srl != null) {
                    srl.finishRefresh();
                    srl.finishLoadmore();
                }
            }
        });
        // The request starts only here, after the URL and callback have been set.
        okhttp.Execute();
    }

}
