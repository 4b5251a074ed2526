/*
 * Full-screen popup asking the user to accept a service agreement and privacy policy. The message
 * is built from five text pieces appended in order; only the two bracketed titles carry click
 * spans, each opening CommonWebViewActivity with a title and url extra and drawn in the primary
 * colour without underline. Confirm dismisses and calls the listener passed in; cancel dismisses
 * and calls ScreenManagerUtils.finishAllActivityAndClose instead, without calling the listener.
 * The popup shows itself centred from the constructor.
 */
package com.belvoro.mxj.views;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvoro.mxj.R;
import com.belvoro.mxj.ui.CommonWebViewActivity;
import com.belvoro.mxj.utils.ScreenManagerUtils;
import com.belvoro.mxj.utils.UtilBox;

/**
 * 协议用户同意
 */
public class DialogXieyi extends PopupWindow {

    public interface OnDialogClickListener {
        void onDialogClick();
    }

    /**
     * The callback type is DialogCommonTip's listener, called here with no arguments.
     */
    public DialogXieyi(Context mContext, final DialogCommonTip.OnDialogClickListener onDialogClick) {
        super(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_xieyi, null);
        TextView tvMsg = view.findViewById(R.id.tv_dialog_msg);

        SpannableString intro = new SpannableString("请你务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款，包括但不限于：为了向你提供即时通讯、内容分享等服务，我们需要手机你的设备信息、操作日志等个人信息。你可以在“设置” 中查看、变更删除个人信息并管理你的授权。你可阅读");
        SpannableString servicePolicy = new SpannableString("《服务政策》");
        // The span covers the whole piece, from 0 to its length.
        servicePolicy.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                mContext.startActivity(new Intent(mContext, CommonWebViewActivity.class)
                        .putExtra("title", "服务政策")
                        .putExtra("url", "https://policy.example/url?m=busRichText&a=busRichText-app&code=fuwu_zhengce"));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(mContext.getResources().getColor(R.color.colorPrimary));
            }
        }, 0, servicePolicy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString and = new SpannableString("和");
        SpannableString privacyAgreement = new SpannableString("《隐私协议》");
        privacyAgreement.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                mContext.startActivity(new Intent(mContext, CommonWebViewActivity.class)
                        .putExtra("title", "隐私协议")
                        .putExtra("url", "https://policy.example/url?m=busRichText&a=busRichText-app&code=yinsi_xieyi"));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(mContext.getResources().getColor(R.color.colorPrimary));
            }
        }, 0, privacyAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString outro = new SpannableString("了解详细信息。如你同意，请点击“同意”并开始接受我们的服务");
        // Appended after any text the layout already put in tvMsg; the spans travel with each
        // SpannableString.
        tvMsg.append(intro);
        tvMsg.append(servicePolicy);
        tvMsg.append(and);
        tvMsg.append(privacyAgreement);
        tvMsg.append(outro);
        //设置setMovementMethod()，否则无法响应点击事件
        tvMsg.setMovementMethod(LinkMovementMethod.getInstance());


        TextView tvConfirm = ((TextView) view.findViewById(R.id.tv_dialog_confirm));
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss runs before the callback, so the listener sees the popup already closed.
                dismiss();
                onDialogClick.onDialogClick();
            }
        });

        View dialogCancel = view.findViewById(R.id.tv_dialog_cancel);
        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Declining never reaches the listener.
                ScreenManagerUtils.getInstance().finishAllActivityAndClose();
            }
        });

        setContentView(view);

        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // With MATCH_PARENT in both directions, the dimmed background fills the screen behind the
        // message box.
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        UtilBox.fitPopupWindowOverStatusBar(this, true);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));

        this.setAnimationStyle(R.style.pupopWindowAnimation);
        // Centred on the screen and anchored to the popup's own inflated view.
        showAtLocation(view, Gravity.CENTER, 0, 0);
    }
}
