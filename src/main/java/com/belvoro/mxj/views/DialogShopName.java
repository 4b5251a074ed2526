/*
 * Shows a full-screen popup where the user edits a name prefilled with oldName and confirms it,
 * and hands the trimmed result to the caller's OnStringClickListener. Constructing the object is
 * enough to display it, because the constructor binds the views, attaches the listeners,
 * configures the window and calls showAtLocation in that order. The clear icon empties the field,
 * and a text watcher shows that icon only while the field has text. Closing, tapping the backdrop
 * or confirming with a valid name dismisses the popup, and only the valid confirm calls the
 * listener.
 */
package com.belvoro.mxj.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.mxj.R;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;

public class DialogShopName extends PopupWindow {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_nameDel)
    ImageView ivNameDel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    /**
     * onDialogClick is called at most once per confirm tap, and only with non-blank text.
     */
    public DialogShopName(Context mContext, String oldName, OnStringClickListener onDialogClick) {
        super(mContext);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.dialog_shop_name, null);
        // Must come before any use of the bound fields, which stay null until this call fills them
        // from the inflated view.
        ButterKnife.bind(this, view);

        // The text watcher is attached only below, so this initial text does not change the clear
        // icon's visibility; until the first edit that visibility comes from the layout.
        etName.setText(oldName);
        ivNameDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etName.setText("");
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                UtilBox.hintKeyboard(mContext, v);
            }
        });
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // TextUtils.isEmpty is true for length zero, so a single space still counts as
                // text and keeps the clear icon visible.
                if (TextUtils.isEmpty(s)) {
                    ivNameDel.setVisibility(View.GONE);
                } else {
                    ivNameDel.setVisibility(View.VISIBLE);
                }
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes whitespace-only input such as "   " count as empty: a toast is
                // shown and the popup stays open for another try.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    ToastUtils.getInstance(mContext).showMessage("请输入商行名称");
                } else {
                    // The listener gets the trimmed text, so " Shop A " arrives as "Shop A", and
                    // it runs before the popup is dismissed.
                    onDialogClick.onStringClick(etName.getText().toString().trim());
                    dismiss();
                }

            }
        });

        // All window settings come before showAtLocation, because the popup appears as soon as
        // that call runs.
        this.setContentView(view);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Filling both dimensions lets the translucent black backdrop dim the whole screen behind
        // the dialog content.
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        // Focusable is needed so the EditText can take keyboard input inside the popup.
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        this.showAtLocation(view, Gravity.CENTER, 0, 0);

        // Touches that no child consumes reach the root view and dismiss the popup without calling
        // the listener; returning true consumes them.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return true;
            }
        });

    }

    public interface OnStringClickListener {
        void onStringClick(String str);
    }
}
