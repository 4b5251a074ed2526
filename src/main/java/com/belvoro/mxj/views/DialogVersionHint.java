/*
 * Modal dialog that shows a message and a confirm button, with an optional cancel button, and
 * displays itself from the constructor. Both buttons dismiss first and then call the same listener
 * with the clicked view, so the listener must tell confirm and cancel apart by the view's id. Back
 * presses and outside touches are disabled, so the buttons are the only way to close it.
 */
package com.belvoro.mxj.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.belvoro.mxj.R;

public class DialogVersionHint extends Dialog {

    public DialogVersionHint(Context mContext, String confirm, String content, boolean isShowCancle, final OnDialogClickListener onDialogClick) {
        super(mContext, R.style.CustomDialogTheme);

        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog, null);

        this.setContentView(view);

        ((TextView) view.findViewById(R.id.tv_dialog_msg)).setText(content);


        TextView tvConfirm = ((TextView) view.findViewById(R.id.tv_dialog_confirm));
        tvConfirm.setText(confirm);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Dismiss happens before the callback, so the listener runs with the dialog
                // already closed.
                onDialogClick.onDialogClick(v);
            }
        });

        TextView tvCancel = ((TextView) view.findViewById(R.id.tv_dialog_cancel));
        // Hidden unless isShowCancle is true.
        tvCancel.setVisibility(View.GONE);
        if (isShowCancle) {
            tvCancel.setVisibility(View.VISIBLE);
        }

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onDialogClick.onDialogClick(v);
            }
        });

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Full screen width, with height following the content.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;//坐标大小
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;                     //对齐方式
        window.setAttributes(params);

        setCanceledOnTouchOutside(false);
        setCancelable(false);
        show();
    }

    public interface OnDialogClickListener {
        void onDialogClick(View view);
    }
}
