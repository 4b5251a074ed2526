/*
 * Shows a full-screen popup in which the user enters an amount against a customer's balance, picks
 * a pay type and submits it to the server. The constructor binds the views, restores two checkbox
 * preferences, shows the balance, starts loading pay types into typeList and shows the popup at
 * once. The confirm click then asks for confirmation, connecting a Bluetooth printer first when
 * printing is ticked. chognzhi posts the amount, prints a receipt if it was given a socket,
 * reports the entered text to the caller and dismisses. payway is shared between the pay-type
 * loader and the item clicks, and chognzhi reads it.
 */
package com.belvoro.mxj.views;

import android.app.Activity;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.PayTypeAdapter;
import com.belvoro.mxj.bean.PayTypeBean;
import com.belvoro.mxj.bean.YuLanImageBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.http.NetBean;
import com.belvoro.mxj.printxp.PrintUtils;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnStringClickListener;
import com.belvoro.mxj.utils.print.TickerPrintUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class DialogChonzhi extends PopupWindow {
    private Context mContext;
    private LayoutInflater inflater;
    private View view;
    @BindView(R.id.rv_dialog_cz)
    RecyclerView rvDialogCz;
    private PayTypeAdapter adapter;
    /**
     * Type of the currently selected pay type. It stays "" until getPayType succeeds with at least
     * one entry, so a submit before that sends an empty payType.
     */
    private String payway = "";
    private OnStringClickListener onStringClickListener;
    private String customerId = "";
    /**
     * Raw balance string as passed in, sign included. It is sent unchanged, and only a leading "-"
     * makes the printed balance non-zero.
     */
    private String paymoney = "";
    private String orderType = "";
    private String khname;
    /**
     * Backing list shared by reference with PayTypeAdapter, so refilling it and notifying the
     * adapter updates the list on screen.
     */
    private List<PayTypeBean> typeList = new ArrayList<>();
    @BindView(R.id.et_dialog_cz_money)
    EditText etDialogCzMoney;

    public DialogChonzhi(final Context mContext, String name, String khid, String money, String type, OnStringClickListener onStringClickListener) {
        super(mContext);
        this.mContext = mContext;
        this.customerId = khid;
        this.paymoney = money;
        this.orderType = type;
        this.khname = name;
        this.onStringClickListener = onStringClickListener;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.dialog_chongzhi, null);
        // Binding must come first, because every @BindView field used below is null until this
        // call fills it; the fields declared after the constructor are bound here too.
        ButterKnife.bind(this, view);

        chbDialogCz.setVisibility(View.VISIBLE);
        // Each checkbox starts from its saved preference and writes every change straight back, so
        // the choice carries over to the next popup.
        chbDialogCz.setChecked(SharedPreferenceUtil.getBooleanData("isPrintHKPZ"));
        chbDialogCz.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferenceUtil.SaveData("isPrintHKPZ", isChecked);
            }
        });

        chbDialogCzShare.setVisibility(View.VISIBLE);
        chbDialogCzShare.setChecked(SharedPreferenceUtil.getBooleanData("isShareHKPZ"));
        chbDialogCzShare.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferenceUtil.SaveData("isShareHKPZ", isChecked);
            }
        });


        tvDialogCzTitle.setText("还款-" + name);
        // Only the local copy loses its sign, for display: "-120.50" is shown as "¥120.50" while
        // the field paymoney keeps "-120.50".
        if (money.startsWith("-")) {
            money = money.substring(1, money.length());
        }
        tvDialogCzQiankuan.setText("¥" + money);
        if (!UtilBox.isPad(mContext)) {
            //延时打开软键盘
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    UtilBox.showSoftInput(mContext);
                }

            }, 300);
        }
        etDialogCzMoney.requestFocus();
        // The adapter must exist before the getPayType callback calls
        // adapter.notifyDataSetChanged().
        setAdapter();
        getPayType();

        setContentView(view);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // Translucent black backdrop behind the full-screen content.
        ColorDrawable dw = new ColorDrawable(0x50000000);
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.pupopWindowAnimation);
        // The popup shows itself, so building an instance is enough to display it.
        showAtLocation(view, Gravity.RIGHT, 0, 0);

        // Any touch that reaches the root view rather than a child hides the keyboard and closes
        // the popup. Returning true consumes the event.
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                UtilBox.hintKeyboard(mContext, v);
                dismiss();
                return true;
            }

        });

    }

    @BindView(R.id.tv_dialog_cz_title)
    TextView tvDialogCzTitle;
    @BindView(R.id.tv_dialog_cz_qiankuan)
    TextView tvDialogCzQiankuan;
    @BindView(R.id.chb_dialog_cz)
    CheckBox chbDialogCz;
    @BindView(R.id.chb_dialog_cz_share)
    CheckBox chbDialogCzShare;

    @OnClick({R.id.btn_dialog_cz_cancle, R.id.tv_dialog_cz_sure})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.btn_dialog_cz_cancle:
                UtilBox.hintKeyboard(mContext, view);
                dismiss();
                break;

            case R.id.tv_dialog_cz_sure:
                // Only a blank field is rejected here. Non-numeric text passes this check and is
                // sent as typed.
                if (TextUtils.isEmpty(etDialogCzMoney.getText().toString().trim())) {
                    ToastUtils.getInstance(mContext).showMessage("请输入还款金额");
                    return;
                }
                if (chbDialogCz.isChecked()) {
                    //先连接蓝牙打印机，连接后再确认还款并打印凭证
                    new TickerPrintUtil(mContext, "bluetooth").setOnResultListener(new TickerPrintUtil.OnResultListener() {
                        @Override
                        public void onCallback(BluetoothSocket btSocket) {
                            new DialogCommonTip(mContext, "确定", "确定还款吗？", new DialogCommonTip.OnDialogClickListener() {
                                @Override
                                public void onDialogClick() {
                                    chognzhi(btSocket);
                                }
                            });
                        }
                    });

                } else {
                    //正常确定操作
                    new DialogCommonTip(mContext, "确定", "确定还款吗？", new DialogCommonTip.OnDialogClickListener() {
                        @Override
                        public void onDialogClick() {
                            chognzhi(null);
                        }
                    });
                }
                break;

        }
    }

    /**
     * Casting mContext to Activity means the popup must be created from an Activity, or this
     * throws ClassCastException.
     */
    private void chognzhi(final BluetoothSocket btSocket) {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/buscustomer/huankuan");
        commonOkhttp.putParams("customerId", customerId);
        commonOkhttp.putParams("paymoney", paymoney);
        // The amount is read again at send time, so edits made while the confirmation dialog was
        // open are included.
        commonOkhttp.putParams("huankuan", etDialogCzMoney.getText().toString());
        commonOkhttp.putParams("payType", payway);
        commonOkhttp.putParams("orderType", orderType);
        commonOkhttp.putCallback(new MyGenericsCallback<EmptyBean>((Activity) mContext) {
            @Override
            public void onSuccess(EmptyBean emptyBean) {
                super.onSuccess(emptyBean);
                if (btSocket != null) {
                    // The printed old balance is the unsigned paymoney only when it starts with
                    // "-", otherwise zero. For example, "-300" and an entry of "120" print 300,
                    // 120 and a remainder of 180. A non-negative balance with "120" prints 0 and
                    // -120.
                    BigDecimal pay = new BigDecimal(0);
                    if (paymoney.startsWith("-")) {
                        pay = new BigDecimal(paymoney.substring(1, paymoney.length()));
                    }
                    // new BigDecimal throws NumberFormatException if the entered text is not a
                    // plain number, which stops the callback before the listener or dismiss runs.
                    BigDecimal subtract = pay.subtract(new BigDecimal(etDialogCzMoney.getText().toString()));
                    PrintUtils.printHKPZ(btSocket, khname, UtilBox.dateformat3.format(new Date()), pay.toString(), etDialogCzMoney.getText().toString(), subtract.toString());
                }
                // The caller gets the entered text, not the computed remainder.
                onStringClickListener.onStringClick(etDialogCzMoney.getText().toString());
                // view here is the popup's root-view field, since the callback has no parameter of
                // that name.
                UtilBox.hintKeyboard(mContext, view);
                DialogChonzhi.this.dismiss();
            }

        });
        commonOkhttp.Execute();
    }

    /**
     * Posts the entered amount and customer id, parses the JSON reply, and on code 0 shares the
     * returned image to WeChat through Umeng when WeChat is installed. Other codes show the server
     * message, and network errors are ignored.
     */
    private void getImg() {
        Map<String, String> params = new HashMap<>();
        params.put("huankuan", etDialogCzMoney.getText().toString());
        params.put("customerId", customerId);
        OkHttpUtils.post()
                .url(MyUrl.baseUrl + "/companypc/buscustomer/customPrintImageAppXiaoPiao")
                .params(params)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                YuLanImageBean bean = new Gson().fromJson(response, YuLanImageBean.class);
                if (bean.getCode() == 0) {
                    if (UtilBox.isInstallWeChat(mContext)) {
                        UMImage thumb = new UMImage(mContext, bean.getData());
                        new ShareAction((Activity) mContext).withMedia(thumb).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {

                            }
                        }).share();
                    } else {
                        ToastUtils.getInstance(mContext).showMessage("未安装微信客户端");
                    }
                } else {
                    ToastUtils.getInstance(mContext).showMessage(bean.getMsg());
                }
            }
        });
    }

    private void getPayType() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/payType/all");
        // Requests pay types with isShow "1" and an empty name filter.
        commonOkhttp.putParams("isShow", "1");
        commonOkhttp.putParams("name", "");
        commonOkhttp.putCallback(new MyGenericsCallback<NetBean.PayTypeEntity>((Activity) mContext, false) {
            @Override
            public void onSuccess(NetBean.PayTypeEntity payTypeEntity) {
                super.onSuccess(payTypeEntity);
                // Clearing before adding means a repeated load replaces the entries instead of
                // appending to them.
                typeList.clear();
                typeList.addAll(payTypeEntity);
                // The first entry is preselected and supplies payway. An empty result leaves
                // nothing selected and payway unchanged.
                if (typeList.size() > 0) {
                    payway = typeList.get(0).getType();
                    typeList.get(0).setSelect(true);
                }
                adapter.notifyDataSetChanged();
            }

        });
        commonOkhttp.Execute();
    }

    private void setAdapter() {
        adapter = new PayTypeAdapter(R.layout.item_payway, typeList);
        rvDialogCz.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // Keeps exactly one item selected: tapping position 2 while 0 is selected clears
                // 0, marks 2 and sets payway to item 2's type. Tapping the selected item changes
                // nothing but still refreshes.
                if (!typeList.get(position).isSelect()) {
                    for (int i = 0; i < typeList.size(); i++) {
                        if (i == position) {
                            typeList.get(i).setSelect(true);
                            payway = typeList.get(i).getType();
                        } else {
                            typeList.get(i).setSelect(false);
                        }
                    }
                }
                baseQuickAdapter.notifyDataSetChanged();
            }
        });
    }

}
