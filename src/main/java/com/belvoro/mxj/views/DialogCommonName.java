/*
 * Shows a full-screen popup with a title, one text field and a confirm button, and hands the
 * trimmed text to OnStringClickListener. All setup happens in the constructor: it inflates and
 * binds the layout, wires the listeners and then shows the popup, so building the object displays
 * it. On confirm, blank input gets a toast and the popup stays open; otherwise the callback
 * receives the text and the popup closes. A clear icon empties the field, and the text watcher
 * hides that icon while the field is empty.
 */
package com.belvoro.mxj.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.mxj.R;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;

public class DialogCommonName extends PopupWindow {

    @BindView(R.id.tv_title_dialog_add_template)
    TextView tvTitle;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_nameDel)
    ImageView ivNameDel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    public interface OnStringClickListener {
        void onStringClick(String name);
    }

    public DialogCommonName(final Context mContext, String title, String name, final OnStringClickListener onDialogClick) {
        super(mContext);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_add_template, null);
        // Binding must come before any use of the annotated fields below, which stay null until
        // then.
        ButterKnife.bind(this, view);
        tvTitle.setText(title);
        etName.setText(name);
        // Only for these two titles are typed keys limited to the digits 0 to 9; any other title
        // leaves the field's keyboard as the layout defines it.
        if ("排序".equals(title) || "字号".equals(title)) {
            etName.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        }
        ivNameDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etName.setText("");
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // Close hides the keyboard through UtilBox.hintKeyboard with the tapped icon;
                // confirm and the backdrop touch do not.
                UtilBox.hintKeyboard(mContext, view);
            }
        });
        // The watcher is added after the initial setText, so it does not run for the starting
        // name; the clear icon keeps its layout visibility until the text first changes.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    ivNameDel.setVisibility(View.GONE);
                } else {
                    ivNameDel.setVisibility(View.VISIBLE);
                }
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank means empty after trim, so input made only of spaces counts as missing and
                // the popup stays open.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    ToastUtils.getInstance(mContext).showMessage("请输入模板名称");
                } else {
                    // The callback runs before dismiss, while the popup is still showing, and gets
                    // the trimmed text, for example "abc" from "  abc ".
                    onDialogClick.onStringClick(etName.getText().toString().trim());
                    dismiss();
                }
            }
        });

        this.setContentView(view);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // With both sides at MATCH_PARENT the popup covers the whole window, so the translucent
        // background acts as a dim backdrop behind the layout.
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable lets the EditText take keyboard input and lets a back press dismiss the popup.
        this.setFocusable(true);
        // In ARGB, 0x50000000 is black at alpha 0x50, which is 80 of 255, a partial dim.
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        this.showAtLocation(view, Gravity.CENTER, 0, 0);
        // The root view gets this listener, so any touch that no child consumes, such as one on
        // the dim area, dismisses the popup; returning true consumes that touch.
        view.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return true;
            }
        });
    }
}
