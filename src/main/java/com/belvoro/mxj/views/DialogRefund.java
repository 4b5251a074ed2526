/*
 * Shows a full-height refund checkout popup in which the user enters the refunded amount, picks a
 * payment type and confirms. The constructor fills the labels and prefilled amount, focuses the
 * input, attaches the pay-type list and loads the types from the server. On confirm the amount
 * must not be empty; an empty jsonstr pays existing return orders by ids through jiezhang,
 * otherwise Addjiezhang creates and pays a new one from jsonstr. payway is shared state: it takes
 * the first loaded type, changes on item taps, and is sent with either request. On success the
 * listener gets "" and the popup closes.
 */
package com.belvoro.mxj.views;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.PayTypeAdapter;
import com.belvoro.mxj.bean.PayTypeBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.http.NetBean;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnStringClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：该弹窗已用于退货单付款
 */
public class DialogRefund extends PopupWindow {
    @BindView(R.id.tv_dialog_cz_qiankuan)
    TextView tvDialogCzQiankuan;
    @BindView(R.id.et_dialog_cz_money)
    EditText etDialogCzMoney;
    @BindView(R.id.tv_dialog_cz_title)
    TextView tvDialogCzTitle;
    @BindView(R.id.tv_dialog_cz_text1)
    TextView tvDialogCzText1;
    @BindView(R.id.tv_dialog_cz_text2)
    TextView tvDialogCzText2;
    @BindView(R.id.rv_dialog_cz)
    RecyclerView rvDialogCz;
    private PayTypeAdapter adapter;
    /**
     * payway stays "" until pay types load, so confirming before that, or when none are returned,
     * sends an empty payType.
     */
    private String payway = "", ids = "", paymoney = "", jsonstr = "";
    /**
     * The adapter holds this same list instance, so updates clear and refill it rather than
     * replacing it.
     */
    private List<PayTypeBean> typeList;
    private Context mContext;
    private OnStringClickListener onStringClickListener;
    private LayoutInflater inflater;
    private View view;

    public DialogRefund(Context mContext, String ids, String paymoney, String jsonstr, String returnPrice, OnStringClickListener onStringClickListener) {
        super(mContext);
        typeList = new ArrayList<>();
        this.mContext = mContext;
        this.ids = ids;
        this.paymoney = paymoney;
        this.jsonstr = jsonstr;
        this.onStringClickListener = onStringClickListener;
        // 加载需要的布局
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.dialog_chongzhi,
                null);
        ButterKnife.bind(this, view);
        tvDialogCzTitle.setText("退款结账");
        tvDialogCzText1.setText("应退金额");
        tvDialogCzText2.setText("实退金额");
        // returnPrice overrides paymoney for the display and the prefill: paymoney "100" with
        // returnPrice "80" shows ¥80 and prefills 80, while jiezhang still sends 100 as yingtui.
        if (!TextUtils.isEmpty(returnPrice)) {
            tvDialogCzQiankuan.setText("¥" + returnPrice);
            etDialogCzMoney.setText(returnPrice);
        } else {
            tvDialogCzQiankuan.setText("¥" + paymoney);
            etDialogCzMoney.setText(paymoney);
        }

        // Puts the cursor after the prefilled amount.
        etDialogCzMoney.setSelection(etDialogCzMoney.getText().toString().length());
        // On phones the keyboard is opened after a 300 ms delay; on pads it is not opened
        // automatically.
        if (!UtilBox.isPad(mContext))
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    UtilBox.showSoftInput(mContext);
                }
            }, 300);
        etDialogCzMoney.requestFocus();
        // The adapter is created before the pay-type request, so it already exists when the
        // response refreshes it.
        setAdapter();
        getPayType();
        // 设置弹出窗体的View
        this.setContentView(view);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置背景透明
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        // Full width and height, with Gravity.RIGHT as the placement gravity.
        showAtLocation(view, Gravity.RIGHT, 0, 0);
        // 触摸popupWindow，收起键盘并关闭popupWindow
        view.setOnTouchListener(new View.OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Hides the keyboard before dismissing so it does not stay open over the screen
                // underneath.
                UtilBox.hintKeyboard(mContext, v);
                dismiss();
                return true;
            }
        });
    }


    /**
     * Both views are wired to this method in DialogRefund_ViewBinding.
     */
    @OnClick({R.id.btn_dialog_cz_cancle, R.id.tv_dialog_cz_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_dialog_cz_cancle:
                UtilBox.hintKeyboard(mContext, view);
                dismiss();
                break;
            case R.id.tv_dialog_cz_sure:
                // Only emptiness is checked here; the trimmed text is sent as is.
                if (TextUtils.isEmpty(etDialogCzMoney.getText().toString().trim())) {
                    ToastUtils.getInstance(mContext).showMessage("请输入实退金额");
                    return;
                }
                if (TextUtils.isEmpty(jsonstr)) {
                    jiezhang();
                } else {
                    Addjiezhang();
                }
                break;
        }
    }

    /**
     * 已保存的 退货单 待付款单子 做结账处理
     */
    private void jiezhang() {
        // Sends paymoney as the amount due, the trimmed input as the amount refunded, and the ids
        // of the saved return orders.
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/returnOrder/pay");
        commonOkhttp.putParams("yingtui", paymoney);
        commonOkhttp.putParams("shitui", etDialogCzMoney.getText().toString().trim());
        commonOkhttp.putParams("ids", ids);
        commonOkhttp.putParams("payType", payway);
        commonOkhttp.putCallback(new MyGenericsCallback<EmptyBean>((Activity) mContext) {

            @Override
            public void onSuccess(EmptyBean response) {
                super.onSuccess(response);
                // The listener is told of success before the keyboard is hidden and the popup
                // closes.
                onStringClickListener.onStringClick("");
                UtilBox.hintKeyboard(mContext, view);
                dismiss();
            }

        });
        commonOkhttp.Execute();
    }

    /**
     * 新建一个退货单 并待支付 做结账处理
     */
    private void Addjiezhang() {
        // Sends no ids and no amount due; the return order comes from the serialized jsonstr.
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/returnOrder/addAndPayOrder");
        commonOkhttp.putParams("str", jsonstr);   //退货单实体字符串
        commonOkhttp.putParams("payType", payway);
        commonOkhttp.putParams("shitui", etDialogCzMoney.getText().toString().trim());//实退金额
        commonOkhttp.putCallback(new MyGenericsCallback<EmptyBean>((Activity) mContext) {

            @Override
            public void onSuccess(EmptyBean response) {
                super.onSuccess(response);
                onStringClickListener.onStringClick("");
                UtilBox.hintKeyboard(mContext, view);
                dismiss();
            }

        });
        commonOkhttp.Execute();
    }

    private void getPayType() {
        CommonOkhttp testOkhttp = new CommonOkhttp();
        testOkhttp.putUrl(MyUrl.baseUrl + "/api/payType/all");
        testOkhttp.putParams("isShow", "1");
        testOkhttp.putParams("name", "");
        testOkhttp.putCallback(new MyGenericsCallback<NetBean.PayTypeEntity>(((Activity) mContext)) {
            @Override
            public void onSuccess(NetBean.PayTypeEntity payTypeEntity) {
                super.onSuccess(payTypeEntity);

                // Refills the list the adapter already holds, then preselects the first type so
                // payway is set without a tap.
                typeList.clear();
                typeList.addAll(payTypeEntity);
                if (typeList.size() > 0) {
                    payway = typeList.get(0).getType();
                    typeList.get(0).setSelect(true);
                }
                adapter.notifyDataSetChanged();
            }
        });
        testOkhttp.Execute();
    }

    private void setAdapter() {
        adapter = new PayTypeAdapter( R.layout.item_payway, typeList);
        rvDialogCz.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping the selected item skips the loop; otherwise exactly one item is left
                // selected, e.g. tapping index 2 of 3 selects 2, clears 0 and 1, and sets payway
                // to item 2's type.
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
                adapter.notifyDataSetChanged();
            }
        });
    }

}
