/*
 * Shows one payment order, taking its header text from the launching Intent and everything else
 * from the paymentDetails endpoint, looked up by the order id. onCreate binds the views, registers
 * with EventBus, then initData reads the extras and attaches two RecyclerViews to adapters that
 * share their backing lists, and only after that does getData send the request, so the lists exist
 * before any response fills them. A "refreshOrderDetails" event re-runs getData on the main
 * thread. The print button sends an orderPrint request once a printer id is known, and the settle
 * button opens PaymentActivity for the same id.
 */
package com.belvoro.mxj.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.DDXQAdapter;
import com.belvoro.mxj.adapter.YaWuXQAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.base.MyApplication;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.OrderDetailsBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.ui.sy.PaymentActivity;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.views.DialogCommonTip;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单详情
 */
public class OrderDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_shanghangname_order_details)
    TextView tvShanghangName;
    @BindView(R.id.tv_kehuname_order_details)
    TextView tvKehuName;
    @BindView(R.id.tv_number_order_details)
    TextView tvNumber;
    @BindView(R.id.tv_time_order_details)
    TextView tvTime;
    @BindView(R.id.tv_status_order_details)
    TextView tvStatus;

    @BindView(R.id.tv_order_details_dingdanPrice)
    TextView tvDingdanPrice;
    @BindView(R.id.tv_order_details_goodsPrice)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_order_details_overPrice)
    TextView tvOverPrice;
    @BindView(R.id.tv_order_details_youhuiPrice)
    TextView tvYouhuiPrice;
    @BindView(R.id.tv_order_details_yishouPrice)
    TextView tvYishouPrice;
    @BindView(R.id.tv_order_details_shengyuPrice)
    TextView tvShengyuPrice;

    @BindView(R.id.rv_order_details)
    RecyclerView rv;
    @BindView(R.id.rv_yawuxq)
    RecyclerView rvYawuxq;

    @BindView(R.id.tv_order_details_print)
    TextView tvPrint;
    @BindView(R.id.tv_order_details_jiezhang)
    TextView tvJiezhang;

    /**
     * Order id from the Intent extra "id". It is sent as "mid" to the details request and as "id"
     * to the print request, and is passed on to PaymentActivity.
     */
    private String id = "";
    private String name = "";
    private String billNo = "";
    private String time = "";

    DDXQAdapter adapter;
    YaWuXQAdapter adapter1;
    /**
     * The adapters are built around these exact list instances, so getData refills them in place
     * with clear and addAll. Assigning new lists here would leave the adapters showing the old
     * ones.
     */
    List<OrderDetailsBean.PaymentMaterialListBean> list;
    List<OrderDetailsBean.MortgageListBean> list1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initData, which writes into the bound TextViews and
        // RecyclerViews.
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy, so the bus stops delivering events to this activity
        // once it is destroyed.
        EventBus.getDefault().register(this);
        initData();
        // Runs after initData because onSuccess clears list and list1 and notifies both adapters,
        // all of which are null until initData has run.
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(CommonEvent callBack) {
        // Only this tag reloads the details; CommonEvents with any other tag are ignored here.
        if ("refreshOrderDetails".equals(callBack.getTag())) {
            getData();
        }
    }

    /**
     * Posts mid to paymentDetails and, on success, overwrites the status, both lists and all
     * amount labels from the response. Every call rebuilds the whole screen, so it can safely be
     * repeated on each refresh event.
     */
    private void getData() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/fin-payment/paymentDetails");
        okhttp.putParams("mid", id);
        okhttp.putCallback(new MyGenericsCallback<OrderDetailsBean>(this) {
            @Override
            public void onSuccess(OrderDetailsBean data) {
                // Replaces the time taken from the Intent with the server's createTime.
                tvTime.setText(data.getBillInfo().getCreateTime());
                // Status "1" is split by payAmt: 0 gives the unpaid label and >0 the
                // partial-payment label, and both keep the settle button visible. "3" and "4" hide
                // it with INVISIBLE, which keeps its layout space. For example, status "1" with
                // payAmt 50 shows partial payment. Any other status leaves the label and button as
                // they were.
                if ("1".equals(data.getBillInfo().getBillProcStatus()) && data.getBillInfo().getPayAmt() == 0) {
                    tvJiezhang.setVisibility(View.VISIBLE);
                    tvStatus.setText("未付款");
                } else if ("1".equals(data.getBillInfo().getBillProcStatus()) && data.getBillInfo().getPayAmt() > 0) {
                    tvJiezhang.setVisibility(View.VISIBLE);
                    tvStatus.setText("部分付款");
                } else if ("3".equals(data.getBillInfo().getBillProcStatus())) {
                    tvJiezhang.setVisibility(View.INVISIBLE);
                    tvStatus.setText("已付款");
                } else if ("4".equals(data.getBillInfo().getBillProcStatus())) {
                    tvJiezhang.setVisibility(View.INVISIBLE);
                    tvStatus.setText("订单作废");
                }

                // In-place refresh keeps the adapter's reference valid; see the note on list.
                list.clear();
                list.addAll(data.getPaymentMaterialList());
                adapter.notifyDataSetChanged();

                list1.clear();
                list1.addAll(data.getMortgageList());
                adapter1.notifyDataSetChanged();

                tvShanghangName.setText(data.getBusCompany().getBusinessname());
                // Amount labels are set only here, so until the first response arrives they keep
                // whatever text the layout gives them.
                tvDingdanPrice.setText("¥" + UtilBox.getStrIfNull(data.getBillInfo().getReceivable()));
                tvGoodsPrice.setText("¥" + UtilBox.getStrIfNull(data.getBillInfo().getMaterialAmt()));
                tvOverPrice.setText("¥" + UtilBox.getStrIfNull(data.getBillInfo().getMortagageAmtAll()));
                tvYouhuiPrice.setText("¥" + UtilBox.getStrIfNull(data.getBillInfo().getDiscountAmt()));
                tvYishouPrice.setText("¥" + UtilBox.getStrIfNull(data.getBillInfo().getPayAmt()));
                tvShengyuPrice.setText("¥" + UtilBox.getStrIfNull(data.getBillInfo().getBalance()));

            }
        });
        okhttp.Execute();
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_order_details;
    }

    @Override
    public String setTitleText() {
        return "订单详情";
    }

    private void initData() {

        // getStringExtra returns null for a missing extra, which replaces the empty-string
        // defaults of these fields.
        id = getIntent().getStringExtra("id");
        billNo = getIntent().getStringExtra("billNo");
        time = getIntent().getStringExtra("time");
        name = getIntent().getStringExtra("name");
        tvKehuName.setText(name);
        tvNumber.setText(billNo);
        tvTime.setText(time);

        list = new ArrayList<>();
        adapter = new DDXQAdapter(mContext, list);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);

        list1 = new ArrayList<>();
        adapter1 = new YaWuXQAdapter(mContext, list1);
        rvYawuxq.setLayoutManager(new LinearLayoutManager(mContext));
        rvYawuxq.setAdapter(adapter1);

    }

    @OnClick({R.id.tv_order_details_print, R.id.tv_order_details_jiezhang})
    public void onViewClicked(View view) {
        // Drops rapid repeat taps before either action runs.
        if (UtilBox.isFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_order_details_print:
                // An empty printerId only shows a prompt to connect a printer. Otherwise the print
                // request is sent only from the confirm callback of the tip dialog.
                if (TextUtils.isEmpty(MyApplication.printerId)) {
                    ToastUtils.getInstance(mContext).showMessage("请先连接打印机");
                } else {
                    new DialogCommonTip(mContext, "确定", "确定要打印吗?", new DialogCommonTip.OnDialogClickListener() {
                        @Override
                        public void onDialogClick() {
                            printer();
                        }
                    });
                }
                break;
            case R.id.tv_order_details_jiezhang:
                startActivity(new Intent(mContext, PaymentActivity.class)
                        .putExtra("id", id)
                        .putExtra("from", "orderDetails"));
                break;
        }
    }

    /**
     * Sends the company id stored under "companyId", this order's id and MyApplication.printerSN
     * to orderPrint. The response body is not used.
     */
    private void printer() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/fin-payment/orderPrint");
        okhttp.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));
        okhttp.putParams("id", id);
        okhttp.putParams("sn", MyApplication.printerSN);

        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                // Success only shows a toast confirming that the print request went through.
                ToastUtils.getInstance(OrderDetailsActivity.this.mContext).showMessage("打印请求成功");
            }
        });
        okhttp.Execute();
    }
}
