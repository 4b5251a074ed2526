/*
 * Shows a full-screen confirmation popup as soon as it is constructed. The constructor inflates
 * the layout, lets ButterKnife fill the annotated view fields, sets the message and confirm label,
 * then configures and displays the window in one pass. Cancel only dismisses, and so does any
 * touch on the root view that no child consumes. Confirm dismisses and then forwards the clicked
 * view to the caller's listener.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.mxj.R;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnDialogClickListener;

public class CommonTipsDialog extends PopupWindow {
    @BindView(R.id.tv_dialog_msg)
    TextView tvDialogMsg;
    @BindView(R.id.view_dialog_line)
    View viewDialogLine;
    @BindView(R.id.tv_dialog_cancel)
    TextView tvDialogCancel;
    @BindView(R.id.tv_dialog_confirm)
    TextView tvDialogConfirm;
    @BindView(R.id.llayout_dialog)
    LinearLayout llayoutDialog;

    public CommonTipsDialog(final Context context, String msg, String confirmText, final OnDialogClickListener onDialogClickListener) {
        super(context);

        View contentView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_common_tips, null);
        // Must run before the setText calls below, because the view fields stay null until
        // ButterKnife binds them from contentView.
        ButterKnife.bind(this, contentView);
        tvDialogMsg.setText(msg);
        tvDialogConfirm.setText(confirmText);

        tvDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling back, so the listener runs after the popup has been
                // asked to close. A null listener fails only here, on the first confirm click.
                dismiss();
                onDialogClickListener.onDialogClick(v);
            }
        });
        setContentView(contentView);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        UtilBox.fitPopupWindowOverStatusBar(this, true);
        setFocusable(true);
        // ARGB value with alpha 0x50 (80 of 255, about 31%) over black, dimming the screen behind
        // the content.
        setBackgroundDrawable(new ColorDrawable(0x50000000));
        setAnimationStyle(R.style.pupopWindowAnimation);

        // Called from the constructor, so creating an instance is what shows the popup; callers
        // never show it themselves.
        showAtLocation(contentView, Gravity.CENTER, 0, 0);

        // The root fills the window (MATCH_PARENT both ways), so taps on the dimmed area around
        // the children land here and close the popup. Returning true consumes the event.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return true;
            }
        });
    }
}
