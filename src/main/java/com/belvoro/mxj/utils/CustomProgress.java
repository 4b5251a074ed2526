package com.belvoro.mxj.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.belvoro.mxj.R;

/**
 * A single shared dialog: only one progress spinner exists at a time across the app.
 */
public class CustomProgress extends Dialog {
    public static CustomProgress dialog;

    public CustomProgress(Context context, int theme) {
        super(context, theme);
    }

    public static CustomProgress Show(Context mContext, boolean cancelable, CharSequence
            message) {
        // If a dialog already exists, it is returned unchanged; the new message and cancelable
        // flag are ignored, and it is not shown again.
        if (dialog == null) {
            dialog = new CustomProgress(mContext, R.style.custom_progress);
            dialog.setTitle("");
            dialog.setContentView(R.layout.dialog_progress_new);
            if (TextUtils.isEmpty(message)) {
                dialog.findViewById(R.id.message).setVisibility(View.GONE);
            } else {
                TextView txt = dialog.findViewById(R.id.message);
                txt.setText(message);
            }
            // 按返回键或点击外部是否可取消
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            // No dim behind the spinner, so the screen underneath stays fully visible.
            lp.dimAmount = 0f;
            dialog.getWindow().setAttributes(lp);
            if (!dialog.isShowing()) {
                dialog.show();
            }

        }
        return dialog;

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The window also goes when the dialog is cancelled or its screen is closed before Hide;
        // clearing the slot then lets the screen go and the next Show open a dialog of its own.
        if (dialog == this) {
            dialog = null;
        }
    }

    public static void Hide() {
        // dialog is reset to null here only when it was showing; a dialog whose window has gone
        // was already cleared by onDetachedFromWindow.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        }
    }
}
