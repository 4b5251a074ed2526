/*
 * Shows a full-screen popup with one text field, prefilled from the caller, and returns the
 * entered text through an OnStringClickListener. All the work happens in the constructor: it
 * inflates the layout, binds the views, wires the close and save buttons and then shows itself
 * centred, so creating an instance is enough to display it. Save passes the text on only when its
 * trimmed form is non-empty. Close, and any touch that reaches the root view, dismiss the popup
 * without calling back.
 */
package com.belvoro.mxj.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.mxj.R;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnStringClickListener;

public class DialogAddOver extends PopupWindow {
    @BindView(R.id.btn_dialog_addover_close)
    TextView btnDialogAddoverClose;
    @BindView(R.id.tv_dialog_addover_save)
    TextView tvDialogAddoverSave;
    @BindView(R.id.et_dialog_addover_unitprice)
    EditText etDialogAddoverUnitprice;

    /**
     * count becomes the starting text of the field. context must provide a LayoutInflater through
     * getSystemService and must be able to host a popup window.
     */
    public DialogAddOver(final Context context, String count, OnStringClickListener onStringClickListener) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_add_over, null);
        ButterKnife.bind(this, view);
        etDialogAddoverUnitprice.setText(count);
        // Places the cursor after the prefilled text, so typing appends to it. For example, "12"
        // leaves the cursor at position 2.
        etDialogAddoverUnitprice.setSelection(etDialogAddoverUnitprice.getText().toString().length());
        btnDialogAddoverClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UtilBox.hintKeyboard(context, view);
                dismiss();
            }
        });
        tvDialogAddoverSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whitespace-only input counts as empty: a toast appears and the popup stays open.
                // Otherwise the callback receives the untrimmed text, so " 5 " is passed on as " 5
                // ".
                if (TextUtils.isEmpty(etDialogAddoverUnitprice.getText().toString().trim())) {
                    ToastUtils.getInstance(context).showMessage("请输入数量");
                    return;
                }
                onStringClickListener.onStringClick(etDialogAddoverUnitprice.getText().toString());
                UtilBox.hintKeyboard(context, view);
                dismiss();
            }
        });
        // 设置弹出窗口的View
        this.setContentView(view);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        UtilBox.fitPopupWindowOverStatusBar(this, true);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.pupopWindowAnimation);

        // Shown only after the content view, size, focusability, background and animation are set,
        // because those settings shape the window that is being opened.
        this.showAtLocation(view, Gravity.CENTER, 0, 0);
        // Returning true consumes the event. Any touch on the root area that no child handles
        // closes the popup.
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                UtilBox.hintKeyboard(context, v);
                dismiss();
                return true;
            }
        });
    }

}
