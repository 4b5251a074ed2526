package com.belvoro.mxj.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.belvoro.mxj.R;

/**
 * A dialog showing the given layout, centred or at the given edge of the screen. It is not shown
 * until show(); the caller finds and wires the layout's views through findViewById.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int layoutId) {
        this(context, layoutId, Gravity.CENTER);
    }

    /**
     * Centred dialogs take most of the screen width; dialogs at an edge take all of it.
     */
    public CustomDialog(Context context, int layoutId, int gravity) {
        super(context, R.style.CustomDialogTheme);
        setContentView(layoutId);
        Window window = getWindow();
        window.setGravity(gravity);
        WindowManager.LayoutParams params = window.getAttributes();
        if (gravity == Gravity.CENTER) {
            params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f);
        } else {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }
}
