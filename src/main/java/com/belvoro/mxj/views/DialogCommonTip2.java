package com.belvoro.mxj.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belvoro.mxj.R;

/**
 * DialogCommonTip as a dialog window, so it can open above another dialog: shows the message on
 * construction; confirm closes it and calls the listener, cancel only closes it.
 */
public class DialogCommonTip2 extends CustomDialog {

    public interface OnDialogClickListener {
        void onDialogClick();
    }

    public DialogCommonTip2(Context context, String confirm, String content, final OnDialogClickListener onDialogClick) {
        super(context, R.layout.dialog);
        ((TextView) findViewById(R.id.tv_dialog_msg)).setText(content);
        TextView confirmBtn = findViewById(R.id.tv_dialog_confirm);
        confirmBtn.setText(confirm);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                onDialogClick.onDialogClick();
            }
        });
        findViewById(R.id.tv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        show();
    }
}
