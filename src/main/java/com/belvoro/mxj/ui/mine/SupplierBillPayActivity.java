/*
 * Lets the user settle one or more supplier bills. It reads the owed amount, the bill ids and the
 * supplier id from the launching intent, loads the payment types from the server, and takes a
 * discount and a payment amount through a custom keypad dialog. Editing the discount recomputes
 * the payable amount and rewrites the payment field, whose own watcher then tracks that text. The
 * pay button checks the discount and the payment against the owed amount, posts the settlement,
 * and on success broadcasts a CommonEvent over EventBus and closes. onCreate must bind the views
 * before any listener or adapter is set up, since all of them touch the bound fields.
 */
package com.belvoro.mxj.ui.mine;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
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
import com.belvoro.mxj.utils.click.OnDialogClickListener;
import com.belvoro.mxj.views.DialogKeybord;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SupplierBillPayActivity extends BaseActivity {

    @BindView(R.id.ibtn_supplierbillpay_back)
    ImageButton ibtnSupplierbillpayBack;
    @BindView(R.id.tv_supplierbillpay_pay)
    TextView tvSupplierbillpayPay;
    @BindView(R.id.rv_supplierbillpay_types)
    RecyclerView rvSupplierbillpayTypes;
    @BindView(R.id.tv_supplierbillpay_paymoney)
    TextView tvSupplierbillpayPaymoney;
    @BindView(R.id.scll_supplierbillpay)
    ScrollView scllSupplierbillpay;
    @BindView(R.id.tv_supplierbillpay_qiankuan)
    TextView tvSupplierbillpayQiankuan;
    @BindView(R.id.et_supplierbillpay_yhmoney)
    EditText etSupplierbillpayYhmoney;
    @BindView(R.id.et_supplierbillpay_money)
    EditText etSupplierbillpayMoney;
    /**
     * Created in setAdapter and refreshed from getPayType's response callback, so it has to exist
     * before that response can arrive.
     */
    private PayTypeAdapter adapter;
    /**
     * Passed to the adapter. Both the load callback and item clicks change this list in place and
     * then call notifyDataSetChanged.
     */
    private List<PayTypeBean> typeList = new ArrayList<>();
    /**
     * Type of the selected row, sent as payType on settlement. It stays empty if the server
     * returns no types.
     */
    private String payType = "";
    /**
     * Owed amount as received in the "money" extra. Every payable calculation and both pay-button
     * checks start from it.
     */
    private String qiankuan = "0";
    /**
     * Set by the discount watcher and read again from the field when pay is pressed, with empty
     * text treated as "0".
     */
    private String discountPrice = "0";
    /**
     * Written by both watchers and in onCreate, but it is not what settlement sends; that value is
     * amt.
     */
    private String payMoney = "0";
    /**
     * Payment amount sent as paymoney. It is filled only when the pay button is pressed.
     */
    private String amt = "0";

    @Override
    public int setBaseView() {
        return R.layout.activity_supplierbill_pay;
    }

    @Override
    public String setTitleText() {
        // No title text is supplied to BaseActivity.
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // payMoney starts as the owed amount rounded half-up to two places, so "45.6" gives
        // "45.60". The three views show the raw extra text unchanged.
        qiankuan = getIntent().getStringExtra("money");
        payMoney = new BigDecimal(qiankuan).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        tvSupplierbillpayQiankuan.setText(getIntent().getStringExtra("money"));
        tvSupplierbillpayPaymoney.setText(getIntent().getStringExtra("money"));
        etSupplierbillpayMoney.setText(getIntent().getStringExtra("money"));
        // A comma-separated ids extra with more than one entry, such as "12,15", splits into 2
        // parts and locks the payment field, so its text then changes only through the discount
        // watcher. A single id leaves the field editable.
        if (getIntent().getStringExtra("ids").split(",").length > 1) {
            etSupplierbillpayMoney.setEnabled(false);
        }
        // setAdapter must run before getPayType so that the asynchronous response callback finds a
        // non-null adapter.
        setListener();
        setAdapter();
        getPayType();
    }

    /**
     * Requests every payment type with isShow "1" and an empty name. On success it replaces the
     * list contents and preselects the first entry, so payType is filled whenever at least one
     * type comes back.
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
                // An empty response skips the preselection, because get(0) would throw. In that
                // case payType keeps its previous value.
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
        rvSupplierbillpayTypes.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Clicking the row that is already selected changes nothing. Otherwise the loop
                // leaves exactly one row selected and copies its type into payType.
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
                // Runs on every click, including a click on the row that is already selected.
                adapter.notifyDataSetChanged();
            }
        });
    }


    private void setListener() {
        // The keypad dialog is built on the decor view and the discount field. The payment field
        // is also registered with it through forbidDefaultSoftKeyboard.
        keyboardPopupWindow = new DialogKeybord(mContext, getWindow().getDecorView(), etSupplierbillpayYhmoney, true);
        keyboardPopupWindow.forbidDefaultSoftKeyboard(etSupplierbillpayMoney);
        keyboardPopupWindow.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onDialogClick(View v) {
                // The dialog's click moves focus from the discount field to the payment field and
                // puts the cursor at the end. That focus gain in turn fires the payment field's
                // refreshViewAndShow.
                if (etSupplierbillpayYhmoney.isFocused()) {
                    etSupplierbillpayMoney.setFocusable(true);
                    etSupplierbillpayMoney.setFocusableInTouchMode(true);
                    etSupplierbillpayMoney.requestFocus();
                    etSupplierbillpayMoney.setSelection(etSupplierbillpayMoney.getText().toString().length());
                }
            }
        });
        //延迟弹出软键盘
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Handler() is bound to the looper of the thread that ran onCreate, so this runs
                // once on that thread, 1000 ms after setup.
                if (keyboardPopupWindow != null) {
                    keyboardPopupWindow.show();
                }
            }
        }, 1000);
        etSupplierbillpayYhmoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Focus changes do not fire for a field that already has focus, so this click
                // handler reopens the keypad when the field is focused but the keypad is hidden.
                if (etSupplierbillpayYhmoney.isFocused() && !keyboardPopupWindow.isShowing()) {
                    //弹起软键盘
                    keyboardPopupWindow.show();
                }
            }
        });
        etSupplierbillpayYhmoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Each focus gain points the dialog at this field before showing it.
                if (hasFocus) {
                    //设置光标到末尾
                    etSupplierbillpayYhmoney.setSelection(etSupplierbillpayYhmoney.getText().toString().length());
                    //刷新dialog并显示
                    keyboardPopupWindow.refreshViewAndShow(mContext, getWindow().getDecorView(), etSupplierbillpayYhmoney);
                }
            }
        });
        etSupplierbillpayYhmoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mapping empty text to "0" gives new BigDecimal a parsable value. Any other text
                // is taken as typed.
                if (TextUtils.isEmpty(s.toString()) || ".".equals(s.toString())) {
                    discountPrice = "0";
                } else {
                    discountPrice = s.toString();
                }
                // Payable = owed - discount, rounded to two places. For example, 100 - 12.5 gives
                // "87.50". A lone "." counts as a zero discount. Writing into the payment
                // field also fires its watcher, which overwrites payMoney with the same text.
                payMoney = new BigDecimal(qiankuan).subtract(new BigDecimal(discountPrice)).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                // The payable label and the payment field both receive the new value.
                tvSupplierbillpayPaymoney.setText(payMoney);
                etSupplierbillpayMoney.setText(payMoney);
            }
        });

        etSupplierbillpayMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same reopening rule as for the discount field, applied to the payment field.
                if (etSupplierbillpayMoney.isFocused() && !keyboardPopupWindow.isShowing()) {
                    //弹起软键盘
                    keyboardPopupWindow.show();
                }
            }
        });
        etSupplierbillpayMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Points the dialog at the payment field each time that field gains focus.
                if (hasFocus) {
                    //设置光标到末尾
                    etSupplierbillpayMoney.setSelection(etSupplierbillpayMoney.getText().toString().length());
                    //刷新dialog并显示
                    keyboardPopupWindow.refreshViewAndShow(mContext, getWindow().getDecorView(), etSupplierbillpayMoney);
                }
            }
        });
        etSupplierbillpayMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Tracks manual edits of the payment field. The upper-limit check on payment
                // compares against the computed payable, not whatever the field last held.
                if (TextUtils.isEmpty(s.toString())) {
                    // Empty input stores "0". Any other text is stored as typed.
                    payMoney = "0";
                } else {
                    payMoney = s.toString();
                }
            }
        });
    }


    @OnClick({R.id.ibtn_supplierbillpay_back, R.id.tv_supplierbillpay_pay})
    public void onClick(View view) {
        // UtilBox.isFastClick drops rapid repeats, on top of the debouncing listener that the
        // binding class installs.
        if (UtilBox.isFastClick()) return;
        switch (view.getId()) {
            case R.id.ibtn_supplierbillpay_back:
                finishActivity();
                break;
            case R.id.tv_supplierbillpay_pay:
                // Blank text becomes "0". Otherwise the untrimmed text is kept, which is why the
                // comparison below trims it again.
                amt = TextUtils.isEmpty(etSupplierbillpayMoney.getText().toString().trim()) ? "0" : etSupplierbillpayMoney.getText().toString();
                discountPrice = TextUtils.isEmpty(etSupplierbillpayYhmoney.getText().toString().trim()) ? "0" : etSupplierbillpayYhmoney.getText().toString();
                // The discount is checked as a double against the owed amount. A discount of "120"
                // against an owed "100" is rejected with a toast and nothing is sent.
                if (Double.parseDouble(discountPrice) > Double.parseDouble(qiankuan)) {
                    ToastUtils.getInstance(mContext).showMessage("优惠金额不可大于应收金额");
                    return;
                }
                if (TextUtils.isEmpty(amt)) {
                    ToastUtils.getInstance(mContext).showMessage("请输入本次付款金额");
                    return;
                }
                // The payment may not exceed the owed amount minus the discount, rounded to two
                // places. With owed "100", discount "12.5" and payment "90", the code compares 90
                // with 87.50 and rejects it. A payment of "87.5" passes, because compareTo ignores
                // scale.
                if (new BigDecimal(amt.trim()).compareTo(new BigDecimal(qiankuan).subtract(new BigDecimal(discountPrice.trim())).setScale(2, BigDecimal.ROUND_HALF_UP)) > 0) {
                    ToastUtils.getInstance(mContext).showMessage("本次付款金额不可大于应付金额");
                    return;
                }
                // The settlement request is sent only after all checks pass.
                JieZhang();
                break;
        }
    }

    /**
     * Posts the settlement with the ids extra, the selected payType, the "supplierid" extra, the
     * discount and amt. On success it broadcasts a "BillPaySuccess" CommonEvent carrying the
     * "whereFrom" extra, then closes the screen.
     */
    private void JieZhang() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/purchaseOrderNew/settle1");
        okhttp.putParams("ids", getIntent().getStringExtra("ids"));
        okhttp.putParams("payType", payType);
        okhttp.putParams("supplierId", getIntent().getStringExtra("supplierid"));
        okhttp.putParams("dismoney", discountPrice);
        okhttp.putParams("paymoney", amt);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                EventBus.getDefault().post(new CommonEvent("BillPaySuccess", getIntent().getStringExtra("whereFrom")));
                finishActivity();
            }
        });
        okhttp.Execute();
    }

    /**
     * Created in setListener and used by every focus, click and watcher listener. onKeyDown and
     * onDestroy check it for null first.
     */
    private DialogKeybord keyboardPopupWindow;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the keypad is open, Back closes it and consumes the event. Only with the keypad
        // closed does Back go on to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (keyboardPopupWindow != null && keyboardPopupWindow.isShowing()) {
                keyboardPopupWindow.dismiss();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Keypad resources are released before super.onDestroy runs.
        if (keyboardPopupWindow != null) {
            keyboardPopupWindow.releaseResources();
        }
        super.onDestroy();
    }
}
