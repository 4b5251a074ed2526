/*
 * Lets the user settle an owed amount passed in through the intent. It shows that amount, keeps
 * the discount and the amount to pay consistent with each other, loads the selectable pay types
 * from the server, and submits the payment. The owed amount (qiankuan), discountPrice and payMoney
 * are decimal strings shared by the keypad dialogs, the pay-type list and the submit step. Editing
 * either the discount or the payable recomputes the other as owed minus the edited value.
 * setAdapter runs before getPayType, so the adapter exists when the pay-type callback refreshes
 * it.
 */
package com.belvoro.mxj.ui.khgl;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.PayTypeAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.PayTypeBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.http.NetBean;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnStringsClickListener;
import com.belvoro.mxj.views.DialogKeybordEt;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CustomerPayActivity extends BaseActivity {

    @BindView(R.id.scll_khpay)
    ScrollView scllKhpay;
    @BindView(R.id.rv_khpay_types)
    RecyclerView rvKhpayTypes;
    @BindView(R.id.tv_khpay_qiankuan)
    TextView tvKhpayQiankuan;
    @BindView(R.id.et_khpay_yhmoney)
    TextView etKhpayYhmoney;
    @BindView(R.id.tv_khpay_paymoney)
    TextView tvKhpayPaymoney;

    private PayTypeAdapter adapter;
    private boolean isUiCreated = false;
    /**
     * Amount owed, read from the qianPrice extra in onCreate. Every calculation subtracts from it,
     * so it must hold a decimal string.
     */
    private String qiankuan = "0";
    private String discountPrice = "0";
    private String payMoney = "0";
    /**
     * Type of the selected pay option. It stays empty until the pay-type list arrives with at
     * least one entry.
     */
    private String payType = "";
    /**
     * Sent unchanged as the type parameter on every payment request.
     */
    private String receiptType = "3";

    @Override
    public int setBaseView() {
        return R.layout.activity_payment_kh;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // This discount keypad is built before qiankuan is read from the intent. Its listener
        // reads the field only when the user confirms, and by then the field has been set.
        DialogKeybordEt dialogKeybordEt = new DialogKeybordEt(mContext, getWindow().getDecorView(), "优惠", etKhpayYhmoney.getText().toString());
        dialogKeybordEt.setOnDialogClickListener(new OnStringsClickListener() {
            @Override
            public void onStringClick(String... result) {
                etKhpayYhmoney.setText(result[0]);
                if (TextUtils.isEmpty(result[0])) {
                    discountPrice = "0";
                } else {
                    discountPrice = result[0];
                }
                // Example: owed 100 and discount 30 give payMoney 70.00. An empty entry counts as
                // a discount of 0, so payMoney falls back to the full owed amount rounded to two
                // places. The entry must parse as a decimal for the BigDecimal constructor.
                payMoney = new BigDecimal(qiankuan).subtract(new BigDecimal(discountPrice)).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                tvKhpayPaymoney.setText(payMoney);
            }
        });
        // The Handler is created on the thread running onCreate, so the discount keypad opens
        // there about one second after creation, without any tap.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dialogKeybordEt != null)
                    dialogKeybordEt.show();
            }
        }, 1000);

        qiankuan = getIntent().getStringExtra("qianPrice");
        // The displayed payable starts as the owed amount at two decimals, which matches the
        // discount of 0 that discountPrice holds at this point.
        payMoney=new BigDecimal(qiankuan).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        tvKhpayQiankuan.setText("¥" + qiankuan);
        tvKhpayPaymoney.setText(payMoney);
        setListener();
        setAdapter();
        getPayType();
    }

    private List<PayTypeBean> typeList = new ArrayList<>();

    /**
     * Requests the pay types marked as shown. On success the list is replaced in place, because
     * the adapter holds this same list object. The first entry then becomes the default selection.
     */
    private void getPayType() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/payType/all");
        okhttp.putParams("isShow", "1");
        okhttp.putParams("name", "");
        okhttp.putCallback(new MyGenericsCallback<NetBean.PayTypeEntity>(this) {
            @Override
            public void onSuccess(NetBean.PayTypeEntity data) {
                super.onSuccess(data);
                typeList.clear();
                typeList.addAll(data);
                if (typeList.size() > 0) {
                    payType = typeList.get(0).getType();
                    typeList.get(0).setSelect(true);
                }
                adapter.notifyDataSetChanged();
            }
        });
        okhttp.Execute();
    }

    private void setAdapter() {
        adapter = new PayTypeAdapter(R.layout.item_payway, typeList);
        rvKhpayTypes.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Single-choice selection: tapping an unselected row marks only that row and
                // records its type. Tapping the already selected row changes nothing.
                if (!typeList.get(position).isSelect()) {
                    for (int i = 0; i < typeList.size(); i++) {
                        if (i == position) {
                            typeList.get(i).setSelect(true);
                            payType = typeList.get(i).getType();
                        } else {
                            typeList.get(i).setSelect(false);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void setListener() {
        etKhpayYhmoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is made on each tap and seeded with the discount currently shown,
                // so reopening it starts from the last value.
                DialogKeybordEt dialogKeybordEt = new DialogKeybordEt(mContext, getWindow().getDecorView(), "优惠", etKhpayYhmoney.getText().toString());
                dialogKeybordEt.setOnDialogClickListener(new OnStringsClickListener() {
                    @Override
                    public void onStringClick(String... result) {
                        etKhpayYhmoney.setText(result[0]);
                        if (TextUtils.isEmpty(result[0])) {
                            discountPrice = "0";
                        } else {
                            discountPrice = result[0];
                        }
                        payMoney = new BigDecimal(qiankuan).subtract(new BigDecimal(discountPrice)).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                        tvKhpayPaymoney.setText(payMoney);
                    }
                });
                dialogKeybordEt.show();
            }
        });
        tvKhpayPaymoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Payable entry works in reverse: the discount becomes owed minus payable. For
                // example, owed 100 and payable 120 give a discount of -20.00, which the pay
                // button then rejects.
                DialogKeybordEt dialogKeybordEt = new DialogKeybordEt(mContext, getWindow().getDecorView(), "应付", tvKhpayPaymoney.getText().toString());
                dialogKeybordEt.setOnDialogClickListener(new OnStringsClickListener() {
                    @Override
                    public void onStringClick(String... result) {
                        tvKhpayPaymoney.setText(result[0]);
                        if (TextUtils.isEmpty(result[0])) {
                            payMoney = "0";
                        } else {
                            payMoney = result[0];
                        }
                        discountPrice = new BigDecimal(qiankuan).subtract(new BigDecimal(payMoney)).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                        etKhpayYhmoney.setText(discountPrice);
                    }
                });
                dialogKeybordEt.show();
            }
        });
    }

    @OnClick({R.id.ibtn_khpay_back, R.id.tv_khpay_pay, R.id.ll_khpay_wx, R.id.ll_khpay_alpay})
    public void onViewClicked(View view) {
        // Taps for which UtilBox.isFastClick returns true are ignored for every button, including
        // pay.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ibtn_khpay_back:
                finishActivity();
                break;
            case R.id.tv_khpay_pay:
                // A negative discount means the payable exceeds the amount owed, so the request is
                // blocked with a message.
                if (Double.parseDouble(discountPrice) < 0) {
                    ToastUtils.getInstance(mContext).showMessage("应付金额不可大于欠款金额");
                    return;
                }
                // This second check applies only when something is owed. With owed 50 and discount
                // 60, 50 - 60 < 0, so submission stops.
                if (Double.parseDouble(qiankuan) > 0) {
                    if (Double.parseDouble(qiankuan) - Double.parseDouble(discountPrice) < 0) {
                        ToastUtils.getInstance(mContext).showMessage("优惠金额不可大于欠款金额");
                        return;
                    }
                }
                pay();
                break;
            case R.id.ll_khpay_wx:
                ToastUtils.getInstance(mContext).showMessage("努力研发中");
                break;
            case R.id.ll_khpay_alpay:
                ToastUtils.getInstance(mContext).showMessage("努力研发中");
                break;
        }
    }

    /**
     * Submits the order ids and return-order ids from the intent, together with the discount as
     * displayed, payMoney, the chosen payType and receiptType.
     */
    private void pay() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/buscustomer/batchCollectionNew");
        okhttp.putParams("ids", getIntent().getStringExtra("orderIds"));
        okhttp.putParams("saleReturnOrderIds", getIntent().getStringExtra("saleReturnOrderIds"));
        okhttp.putParams("dismoney", etKhpayYhmoney.getText().toString().trim());
        okhttp.putParams("paymoney", payMoney);
        okhttp.putParams("payType", payType);
        okhttp.putParams("type", receiptType);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccessMessage(int code, String message) {
                super.onSuccessMessage(code, message);
                ToastUtils.getInstance(mContext).showMessage(message);
                // Listeners on the default EventBus for these two event names are notified before
                // this screen closes.
                EventBus.getDefault().post(new CommonEvent("refresh_kh_dd_select"));
                EventBus.getDefault().post(new CommonEvent("RefreshKHGLList"));
                finishActivity();
            }
        });
        okhttp.Execute();
    }
}
