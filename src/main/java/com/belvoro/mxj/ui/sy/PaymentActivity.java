/*
 * Shows the amount due on a purchase payment, lets the user enter a discount and the amount paid
 * now with a custom number keyboard, picks a payment type, and posts the payment to the server.
 * onCreate loads the amount (statement or tostatement, chosen by the "from" extra) and the list of
 * payment types, each over its own request. The fields totalmoney, payMoney, discountPrice, amt
 * and payType are shared state: the loaders fill them, the discount watcher recomputes payMoney,
 * and the click handler validates them before offlinepayment sends them. A success, or a reply
 * with code -2, posts four refresh events and finishes the screen.
 */
package com.belvoro.mxj.ui.sy;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.belvoro.mxj.bean.StatementBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.http.NetBean;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnDialogClickListener;
import com.belvoro.mxj.views.CommonTipsDialog;
import com.belvoro.mxj.views.DialogKeybord;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PaymentActivity extends BaseActivity {
    @BindView(R.id.tv_pay_totalmoney)
    TextView tvPayTotalmoney;
    @BindView(R.id.et_pay_yhmoney)
    EditText etPayYhmoney;
    @BindView(R.id.tv_pay_paymoney)
    TextView tvPayPaymoney;
    @BindView(R.id.tv_pay_guazhang)
    TextView tvPayGuazhang;
    @BindView(R.id.et_pay_noewpaymoney)
    EditText etPayNoewpaymoney;
    @BindView(R.id.ll_pay_keybord)
    LinearLayout llPayKeybord;

    /**
     * Set to true on every window focus change.
     */
    private boolean isUiCreated = false;

    /**
     * Custom keyboard shared by both amount fields. It is built in setLisenter and released in
     * onDestroy.
     */
    private DialogKeybord keyboardPopupWindow;
    @BindView(R.id.rv_pay_types)
    RecyclerView rvPayTypes;
    @BindView(R.id.iv_pay_zfb)
    ImageView ivPayZfb;
    @BindView(R.id.iv_pay_wx)
    ImageView ivPayWx;
    @BindView(R.id.iv_pay_xj)
    ImageView ivPayXj;
    @BindView(R.id.iv_pay_card)
    ImageView ivPayCard;
    @BindView(R.id.scll_pay)
    ScrollView scllPay;

    /**
     * Amount still due after the discount. Pay-button validation checks the amount paid now
     * against it.
     */
    double payMoney = 0;
    /**
     * Amount loaded from the server. It is parsed as 0 when the server sends an empty string.
     */
    double totalmoney = 0;
    /**
     * Discount text as sent to the server. Blank input or a lone "." is stored as "0", so
     * parseDouble gets a number.
     */
    String discountPrice = "0";
    /**
     * Amount paid now, as text. The pay button and the confirm dialog both set it before
     * offlinepayment reads it.
     */
    String amt = "0";
    /**
     * Payment type sent to the server. The list adapter and the four icon rows both write it, and
     * the last tap wins.
     */
    private String payType = "";
    private PayTypeAdapter adapter;
    /**
     * The same list object is handed to the adapter. It is changed in place with clear and addAll,
     * never replaced, so notifyDataSetChanged sees the new items.
     */
    private List<PayTypeBean> typeList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before setAdapter and setLisenter touch rvPayTypes and the edit
        // texts.
        ButterKnife.bind(this);
        setAdapter();
        setLisenter();
        // Coming from either order-details screen hides the tv_pay_guazhang button and loads the
        // amount through tostatement. Any other "from" value, including a missing one, uses
        // statement.
        if ("orderDetails".equals(getIntent().getStringExtra("from")) || "BDorderDetails".equals(getIntent().getStringExtra("from"))) {
            tvPayGuazhang.setVisibility(View.GONE);
            tostatement();
        } else {
            statement();
        }
        getPayType();

    }

    /**
     * 获取支付类型
     */
    private void getPayType() {
        // Requests only types with isShow "1" and an empty name filter.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/payType/all");
        okhttp.putParams("isShow", "1");
        okhttp.putParams("name", "");
        okhttp.putCallback(new MyGenericsCallback<NetBean.PayTypeEntity>(PaymentActivity.this) {
            @Override
            public void onSuccess(NetBean.PayTypeEntity data) {
                super.onSuccess(data);
                typeList.clear();
                typeList.addAll(data);
                if (typeList.size() > 0) {
                    // The first returned type becomes the default, so payType is never left as ""
                    // when the server sends at least one type.
                    payType = typeList.get(0).getType();
                    typeList.get(0).setSelect(true);
                }
                adapter.notifyDataSetChanged();

            }
        });
        okhttp.Execute();
    }

    /**
     * Keeps exactly one item selected after a tap. Tapping an item that is already selected
     * changes nothing and only redraws the list.
     */
    private void setAdapter() {
        adapter = new PayTypeAdapter(R.layout.item_payway, typeList);
        rvPayTypes.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Loops over every item so that the tapped item is set selected and all others
                    // are cleared, then payType takes the tapped item's type.
                    if (!typeList.get(position).isSelect()) {
                        for (int i = 0; i < typeList.size(); i++) {
                            if (i == position) {
                                //选中点击项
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

    /**
     * Loads the amount due from the statement endpoint by companyId and the payment id in the "id"
     * extra. Total, payable and current-payment fields all start at the full total.
     */
    private void statement() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/purchase/statement");
        okhttp.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));
        okhttp.putParams("paymentId", getIntent().getStringExtra("id"));
        okhttp.putCallback(new MyGenericsCallback<StatementBean>(PaymentActivity.this) {
            @Override
            public void onSuccess(StatementBean data) {
                super.onSuccess(data);
                // For example, a total of "100" gives totalmoney = payMoney = 100, and the two
                // labels and the field all show the value UtilBox.ddf(2, 100) returns.
                totalmoney = Double.parseDouble(TextUtils.isEmpty(data.getTotalmoney()) ? "0" : data.getTotalmoney());
                payMoney = totalmoney;
                tvPayTotalmoney.setText("¥" + UtilBox.ddf(2, totalmoney));
                tvPayPaymoney.setText("¥" + UtilBox.ddf(2, +totalmoney));
                etPayNoewpaymoney.setText(UtilBox.ddf(2, +totalmoney));
            }

            @Override
            public void onOther(JsonResult<StatementBean> data) {
                super.onOther(data);
                // For code -2 the screen tells the cart, order list and both detail screens to
                // refresh, then closes without paying.
                if (data.getCode() == -2) {
                    EventBus.getDefault().post(new CommonEvent("refreshCar"));
                    EventBus.getDefault().post(new CommonEvent("refreshOrders"));
                    EventBus.getDefault().post(new CommonEvent("refreshOrderDetails"));
                    EventBus.getDefault().post(new CommonEvent("refreshBDDDXQ"));
                    finishActivity();
                }
            }
        });

        okhttp.Execute();
    }

    /**
     * Same as statement, but it calls the tostatement endpoint and reads getNeedpaymoney instead
     * of getTotalmoney. This loader has no onOther handling for code -2.
     */
    private void tostatement() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/purchase/tostatement");
        okhttp.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));
        okhttp.putParams("paymentId", getIntent().getStringExtra("id"));
        okhttp.putCallback(new MyGenericsCallback<StatementBean>(PaymentActivity.this) {
            @Override
            public void onSuccess(StatementBean data) {
                super.onSuccess(data);
                totalmoney = Double.parseDouble(TextUtils.isEmpty(data.getNeedpaymoney()) ? "0" : data.getNeedpaymoney());
                payMoney = totalmoney;
                tvPayTotalmoney.setText("¥" + UtilBox.ddf(2, totalmoney));
                tvPayPaymoney.setText("¥" + UtilBox.ddf(2, +totalmoney));
                etPayNoewpaymoney.setText(UtilBox.ddf(2, +totalmoney));
            }

        });
        okhttp.Execute();
    }

    private void setLisenter() {
        // The keyboard starts attached to the discount field. The current-payment field has the
        // system soft keyboard turned off so that only this one appears.
        keyboardPopupWindow = new DialogKeybord(mContext, getWindow().getDecorView(), etPayYhmoney, false);
        keyboardPopupWindow.forbidDefaultSoftKeyboard(etPayNoewpaymoney);
        keyboardPopupWindow.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onDialogClick(View v) {
                //点击软键盘的事件
                if (etPayYhmoney.isFocused()) {
                    etPayNoewpaymoney.setFocusable(true);
                    etPayNoewpaymoney.setFocusableInTouchMode(true);
                    etPayNoewpaymoney.requestFocus();//获取焦点 光标出现
                    etPayNoewpaymoney.setSelection(etPayNoewpaymoney.getText().toString().length());
                }
            }
        });

        // Shows the keyboard one second after setup. The Handler is created on the main thread, so
        // run() executes there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //显示软键盘…………
                if (keyboardPopupWindow != null) {
                    keyboardPopupWindow.show();
                }
            }
        }, 1000);

        etPayYhmoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a field that already has focus fires no focus change, so this reopens
                // the keyboard if it was dismissed.
                if (etPayYhmoney.isFocused() && !keyboardPopupWindow.isShowing()) {
                    keyboardPopupWindow.show();
                }
            }
        });

        etPayYhmoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etPayYhmoney.setSelection(etPayYhmoney.getText().toString().length());
                    // Puts the cursor at the end of the field and gives the newly focused field to
                    // the keyboard through refreshViewAndShow.
                    keyboardPopupWindow.refreshViewAndShow(mContext, getWindow().getDecorView(), etPayYhmoney);
                }
            }
        });

        etPayNoewpaymoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etPayNoewpaymoney.isFocused() && !keyboardPopupWindow.isShowing()) {
                    keyboardPopupWindow.show();
                }
            }
        });

        etPayNoewpaymoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etPayNoewpaymoney.setSelection(etPayNoewpaymoney.getText().toString().length());
                    keyboardPopupWindow.refreshViewAndShow(mContext, getWindow().getDecorView(), etPayNoewpaymoney);
                }
            }
        });

        etPayYhmoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied discount field, or a lone ".", counts as a discount of 0.
                if (TextUtils.isEmpty(s.toString()) || ".".equals(s.toString())) {
                    discountPrice = "0";
                } else {
                    discountPrice = s.toString();
                }
                // Recomputes the amount due on every edit. For example, with totalmoney 100 and a
                // discount of "12.5", payMoney is 87.5, and that value overwrites whatever was
                // typed in the current-payment field.
                payMoney = totalmoney - Double.parseDouble(discountPrice);
                tvPayPaymoney.setText("¥" + UtilBox.ddf(2, payMoney));
                etPayNoewpaymoney.setText(UtilBox.ddf(2, payMoney));
            }
        });
    }


    @Override
    public int setBaseView() {
        // Layout resource that BaseActivity inflates for this screen.
        return R.layout.activity_payment;
    }

    @Override
    public String setTitleText() {
        return null;
    }


    @OnClick({R.id.ibtn_pay_back, R.id.rl_pay_zfb, R.id.rl_pay_wx, R.id.rl_pay_xj, R.id.rl_pay_card, R.id.tv_pay_guazhang, R.id.tv_pay_pay, 2131363439, 2131363441, 2131363443})
    public void onViewClicked(View view) {
        // Any click that UtilBox.isFastClick reports as too quick is ignored, which drops repeated
        // taps before they can send a payment twice.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ibtn_pay_back:
                finishActivity();
                break;
            // Each of the four icon rows sets a fixed payType code and marks only its own icon as
            // selected. They do not clear the selection in the type list.
            case R.id.rl_pay_zfb://支付宝
                payType = "2";
                ivPayZfb.setImageResource(R.mipmap.icon_s);
                ivPayWx.setImageResource(R.mipmap.icon_uns);
                ivPayXj.setImageResource(R.mipmap.icon_uns);
                ivPayCard.setImageResource(R.mipmap.icon_uns);
                break;
            case R.id.rl_pay_wx://微信
                payType = "1";
                ivPayZfb.setImageResource(R.mipmap.icon_uns);
                ivPayWx.setImageResource(R.mipmap.icon_s);
                ivPayXj.setImageResource(R.mipmap.icon_uns);
                ivPayCard.setImageResource(R.mipmap.icon_uns);
                break;
            case R.id.rl_pay_xj://现金
                payType = "3";
                ivPayZfb.setImageResource(R.mipmap.icon_uns);
                ivPayWx.setImageResource(R.mipmap.icon_uns);
                ivPayXj.setImageResource(R.mipmap.icon_s);
                ivPayCard.setImageResource(R.mipmap.icon_uns);
                break;
            case R.id.rl_pay_card://刷卡
                payType = "4";
                ivPayZfb.setImageResource(R.mipmap.icon_uns);
                ivPayWx.setImageResource(R.mipmap.icon_uns);
                ivPayXj.setImageResource(R.mipmap.icon_uns);
                ivPayCard.setImageResource(R.mipmap.icon_s);
                break;
            case R.id.tv_pay_guazhang:
                // Blocked with a toast when the isLinshiKH extra is true. Otherwise, after the
                // user confirms the dialog, it sends amt "0" and discount "0" with the current
                // payType.
                if (getIntent().getBooleanExtra("isLinshiKH", false)) {
                    ToastUtils.getInstance(mContext).showMessage("临时客户不可以挂账");
                    return;
                }
                new CommonTipsDialog(mContext, "确认将此订单挂账?", "确定", new OnDialogClickListener() {
                    @Override
                    public void onDialogClick(View v) {
                        amt = "0";
                        discountPrice = "0";
                        offlinepayment();
                    }
                });
                break;
            case R.id.tv_pay_pay:
                //判断优惠金额是否大于应收金额

                amt = TextUtils.isEmpty(etPayNoewpaymoney.getText().toString().trim()) || ".".equals(etPayNoewpaymoney.getText().toString()) ? "0" : etPayNoewpaymoney.getText().toString();
                // Both values are read again from the fields at click time, with blank input or a
                // lone "." turned into "0".
                discountPrice = TextUtils.isEmpty(etPayYhmoney.getText().toString().trim()) || ".".equals(etPayYhmoney.getText().toString()) ? "0" : etPayYhmoney.getText().toString();

                // Checks run in this order: discount against totalmoney, then amount paid against
                // payMoney. For example, with total 100 and discount 20, payMoney is 80; entering
                // 90 is rejected, while 80 sends amt "80" and discountAmt "20".
                if (Double.parseDouble(discountPrice) > totalmoney) {
                    ToastUtils.getInstance(mContext).showMessage("优惠金额不可大于应收金额");
                    return;
                }
                if (TextUtils.isEmpty(amt)) {
                    ToastUtils.getInstance(mContext).showMessage("请输入本次付款金额");
                    return;
                }
                if (Double.parseDouble(amt) > payMoney) {
                    ToastUtils.getInstance(mContext).showMessage("本次付款金额不可大于应付金额");
                    return;
                }
                offlinepayment();

                break;
            // Both of these branches only show a toast and start no payment.
            case R.id.ll_pay_alpay:
                ToastUtils.getInstance(mContext).showMessage("努力研发中");
                break;
            case R.id.ll_pay_wx:
                ToastUtils.getInstance(mContext).showMessage("努力研发中");
                break;
        }
    }

    /*
     *支付业务
     */
    private void offlinepayment() {
        // Sends the values exactly as they stand in amt, discountPrice and payType, so every
        // caller sets those fields first.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/purchase/offlinepayment");
        okhttp.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));
        okhttp.putParams("paymentId", getIntent().getStringExtra("id"));
        okhttp.putParams("amt", amt);//实际付款金额
        okhttp.putParams("discountAmt", discountPrice);//优惠金额
        okhttp.putParams("payType", payType);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(PaymentActivity.this) {
            @Override
            public void onSuccessMessage(int code, String msg) {
                // After a successful payment, the four refresh events go out before the server
                // message is shown and the screen finishes.
                super.onSuccessMessage(code, msg);
                EventBus.getDefault().post(new CommonEvent("refreshCar"));
                EventBus.getDefault().post(new CommonEvent("refreshOrders"));
                EventBus.getDefault().post(new CommonEvent("refreshOrderDetails"));
                EventBus.getDefault().post(new CommonEvent("refreshBDDDXQ"));
                ToastUtils.getInstance(mContext).showMessage(msg);
                finishActivity();
            }

            @Override
            public void onOther(JsonResult<EmptyBean> data) {
                super.onOther(data);
                // As in statement, code -2 refreshes the other screens and closes this one.
                if (data.getCode() == -2) {
                    EventBus.getDefault().post(new CommonEvent("refreshCar"));
                    EventBus.getDefault().post(new CommonEvent("refreshOrders"));
                    EventBus.getDefault().post(new CommonEvent("refreshOrderDetails"));
                    EventBus.getDefault().post(new CommonEvent("refreshBDDDXQ"));
                    finishActivity();
                }
            }
        });

        okhttp.Execute();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first Back press only dismisses the keyboard and is consumed. A Back press while the
        // keyboard is hidden goes to the normal handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (keyboardPopupWindow != null && keyboardPopupWindow.isShowing()) {
                keyboardPopupWindow.dismiss();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        isUiCreated = true;
    }

    @Override
    protected void onDestroy() {
        // The keyboard's resources are released before the activity is torn down. The null check
        // covers a destroy that happens before setLisenter has run.
        if (null != keyboardPopupWindow) {
            keyboardPopupWindow.releaseResources();
        }
        super.onDestroy();
    }
}
