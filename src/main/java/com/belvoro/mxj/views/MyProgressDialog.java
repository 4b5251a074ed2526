/*
 * Shows the progress layout in a dialog styled with DialogTheme unless another theme is given. The
 * user cannot cancel it, and it does not dim the screen behind it.
 */
package com.belvoro.mxj.views;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;

import com.belvoro.mxj.R;

public class MyProgressDialog extends Dialog {
    public static MyProgressDialog progressDialog;

    public MyProgressDialog(Context context) {
        this(context, R.style.DialogTheme);
    }

    public MyProgressDialog(Context context, int theme) {
        super(context, theme);
        this.setContentView(R.layout.dialog_progress);
        this.setCancelable(false);
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.dimAmount = 0.0f;
        this.getWindow().setAttributes(params);
    }
}
