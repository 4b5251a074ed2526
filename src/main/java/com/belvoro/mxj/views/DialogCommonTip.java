/*
 * Shows a full-screen confirm popup with a message, a confirm button whose label is passed in, and
 * a cancel button. As with the other popups, the constructor builds and shows it at once. Confirm
 * dismisses first and then runs the callback; cancel and touches on the backdrop only dismiss.
 */
package com.belvoro.mxj.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvoro.mxj.R;
import com.belvoro.mxj.utils.UtilBox;

public class DialogCommonTip extends PopupWindow {

    public interface OnDialogClickListener {
        void onDialogClick();
    }

    /**
     * confirm is the text of the confirm button and content is the message shown above it.
     */
    public DialogCommonTip(Context mContext,String confirm, String content, final OnDialogClickListener onDialogClick){
        super(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog, null);
        TextView tvMsg = view.findViewById(R.id.tv_dialog_msg);
        tvMsg.setText(content);
        TextView confirmBtn = view.findViewById(R.id.tv_dialog_confirm);
        confirmBtn.setText(confirm);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is dismissed before the callback runs, so whatever the callback shows
                // is not covered by this popup.
                dismiss();
                onDialogClick.onDialogClick();
            }
        });
        view.findViewById(R.id.tv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        this.setContentView(view);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Applied after the size is set to MATCH_PARENT; of the popups here, only this one calls
        // UtilBox.fitPopupWindowOverStatusBar.
        UtilBox.fitPopupWindowOverStatusBar(this,true);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        this.showAtLocation(view, Gravity.CENTER,0,0);
        // Any touch that no child consumes dismisses without the callback, just as cancel does.
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return true;
            }
        });
    }
}
