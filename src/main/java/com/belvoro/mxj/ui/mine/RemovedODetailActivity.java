/*
 * Fetches one report order from the server's delete/get endpoint by the id passed in the launching
 * intent and shows it, with pull-to-refresh to load it again. onCreate binds the views, reads the
 * id, wires the goods, refund and payment lists to their adapters, and then makes the first
 * request; each pull repeats that same request. The success callback fills the header text views,
 * the print-status label, the goods list and, when present, the billing amounts. The success,
 * error and other-outcome callbacks each stop the refresh animation.
 */
package com.belvoro.mxj.ui.mine;

import android.os.Bundle;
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

public class RemovedODetailActivity extends BaseActivity {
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
    @BindView(R.id.rv_gdddxq_refund)
    RecyclerView rvGdddxqRefund;
    @BindView(R.id.ll_gdddxq_refund)
    LinearLayout llGdddxqRefund;
    @BindView(R.id.rv_gdddxq_pay)
    RecyclerView rvGdddxqPay;
    @BindView(R.id.ll_gdddxq_pay)
    LinearLayout llGdddxqPay;
    @BindView(R.id.tv_gdddxq_dingdanPrice)
    TextView tvGdddxqDingdanPrice;
    @BindView(R.id.tv_gdddxq_goodsPrice)
    TextView tvGdddxqGoodsPrice;
    @BindView(R.id.tv_gdddxq_youhuiPrice)
    TextView tvGdddxqYouhuiPrice;
    @BindView(R.id.tv_gdddxq_yifuPrice)
    TextView tvGdddxqYifuPrice;
    @BindView(R.id.tv_gdddxq_refundPrice)
    TextView tvGdddxqRefundPrice;
    @BindView(R.id.ll_gdddxq_refundPrice)
    LinearLayout llGdddxqRefundPrice;

    @BindView(R.id.tv_gdddxq_qiankuanPrice)
    TextView tvGdddxqQiankuanPrice;
    @BindView(R.id.ll_root_gdddxq)
    LinearLayout llRootGdddxq;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private GDXQGoodsAdapter adapter;
    /**
     * This list object is the one handed to the goods adapter in setAdapter, so the success
     * callback refills it in place instead of assigning a new list.
     */
    private List<BDDDXQBean.FinReportDetailsListBean> list = new ArrayList<>();
    private BDXQRefundAdapter bdxqRefundAdapter;
    private List<BDDDXQBean.RefundListBean> refundList = new ArrayList<>();
    private BDXQPayAdapter bdxqPayAdapter;
    private List<BDDDXQBean.PayListBean> payList = new ArrayList<>();
    /**
     * Holds the intent's "id" extra once onCreate runs, and getData appends it to the request
     * path.
     */
    private String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes before setAdapter and getData because both use the bound view fields.
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        // Adapters and the refresh listener are set up before the first request, so the success
        // callback has an adapter to notify.
        setAdapter();
        getData();
    }

    private void setAdapter() {
        adapter = new GDXQGoodsAdapter(R.layout.item_gdddxq, list);
        rvGdddxq.setAdapter(adapter);
        // Only pull-down refresh is offered; load-more is switched off.
        srl.setEnableLoadmore(false);
        srl.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull reruns the whole request, and the success callback replaces the shown
                // data rather than appending to it.
                getData();
            }
        });

        bdxqRefundAdapter = new BDXQRefundAdapter(R.layout.item_bdxq_refund, refundList);
        rvGdddxqRefund.setAdapter(bdxqRefundAdapter);

        bdxqPayAdapter = new BDXQPayAdapter(R.layout.item_bdxq_pay, payList);
        rvGdddxqPay.setAdapter(bdxqPayAdapter);

    }

    private void getData() {
        CommonOkhttp okhttp = new CommonOkhttp();
        // With an id of "A1" the URL is baseUrl followed by "/api/finReportOrder/delete/get/A1".
        okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/delete/get/" + id);
        okhttp.putCallback(new MyGenericsCallback<BDDDXQBean>(this) {
            @Override
            public void onSuccess(BDDDXQBean data) {
                // srl is tested because the binding's unbind sets it to null.
                if (null != srl) {
                    srl.finishRefresh();
                    srl.finishLoadmore();
                }
                tvGdddxqOrderno.setText(data.getFinReportOrder().getOrderNumber());
                tvKehuNameGdddxq.setText(data.getFinReportOrder().getCustomerName());
                tvPhoneGdddxq.setText(data.getFinReportOrder().getCustomerPhone());
                tvXiadanrenGdddxq.setText(data.getFinReportOrder().getCueDeclarationName());
                tvPhone1Gdddxq.setText(data.getFinReportOrder().getCueDeclarationPhone());
                // Drops a midnight time and then every space, so a value whose time part is
                // 00:00:00 shows as the date alone, while any other time stays but loses the space
                // between date and time.
                String s = data.getFinReportOrder().getDeliveryTime().replace("00:00:00", "").replace(" ", "");
                tvSongdaTimeGdddxq.setText(s);
                tvXiadanTimeGdddxq.setText(data.getFinReportOrder().getPlaceOrderTime());
                tvXiadanRemarksGdddxq.setText(data.getFinReportOrder().getRemarks());//备注

                // Only the exact string "1" selects the first label; null or any other value
                // selects the second.
                if ("1".equals(data.getFinReportOrder().getIsPrint())) {
                    setTvRight("已打印");
                } else {
                    setTvRight("未打印");
                }
                // Clear before addAll so a refresh replaces the rows instead of doubling them;
                // notifyDataSetChanged then redraws the list.
                list.clear();
                list.addAll(data.getFinReportDetailsList());
                adapter.notifyDataSetChanged();
                //账单
                if (data.getBillInfo() != null) {

                    // When billInfo is absent this block is skipped and the amount views keep
                    // their earlier text. Each amount shows "¥0.0" when null, otherwise "¥"
                    // followed by the value, so 12.5 shows as "¥12.5".
                    tvGdddxqDingdanPrice.setText(data.getBillInfo().getReceivable() == null ? "¥0.0" : "¥" + data.getBillInfo().getReceivable());
                    tvGdddxqGoodsPrice.setText(data.getBillInfo().getMaterialAmt() == null ? "¥0.0" : "¥" + data.getBillInfo().getMaterialAmt());//商品总金额
                    tvGdddxqYouhuiPrice.setText(data.getBillInfo().getDiscountAmt() == null ? "¥0.0" : "¥" + data.getBillInfo().getDiscountAmt());//优惠金额
                    tvGdddxqYifuPrice.setText(data.getBillInfo().getPayAmt() == null ? "¥0.0" : "¥" + data.getBillInfo().getPayAmt());//已付金额
                    tvGdddxqQiankuanPrice.setText(data.getBillInfo().getBalance() == null ? "¥0.0" : "¥" + data.getBillInfo().getBalance());//欠款金额
                    tvGdddxqRefundPrice.setText(data.getBillInfo().getRefundAmount() == null ? "¥0.0" : "¥" + data.getBillInfo().getRefundAmount());//退款金额
                }


            }

            // Ends the refresh animation when the request fails, after the parent handling runs.
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (null != srl) {
                    srl.finishRefresh();
                    srl.finishLoadmore();
                }
            }

            // A response routed here also ends the refresh animation, so no outcome leaves the
            // spinner running.
            @Override
            public void onOther(JsonResult<BDDDXQBean> data) {
                super.onOther(data);
                if (null != srl) {
                    srl.finishRefresh();
                    srl.finishLoadmore();
                }
            }

        });
        // The request goes out only here, after both the URL and the callback are set.
        okhttp.Execute();

    }

    /**
     * The layout returned here must contain every id bound above, since each binding lookup is
     * required.
     */
    @Override
    public int setBaseView() {
        return R.layout.activity_gd_order_details;
    }

    @Override
    public String setTitleText() {
        return "详情";
    }
}
