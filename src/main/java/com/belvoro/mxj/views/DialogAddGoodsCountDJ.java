/*
 * Shows a full-screen popup where the user enters a quantity and a unit price through an on-screen
 * number pad instead of the system keyboard. Building the object also displays it. Both edit
 * fields have the system soft keyboard suppressed, and initKeyboardView rewires the pad's keys to
 * whichever field gains focus, so one pad serves both fields. Focus starts on the quantity field,
 * and the next key moves it to the price field, whose focus listener relabels that key. Save
 * checks that both fields are non-empty and hands their text to the callback, then dismisses.
 */
package com.belvoro.mxj.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.mxj.R;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnStringClickListener2;

import java.lang.reflect.Method;

public class DialogAddGoodsCountDJ extends PopupWindow {
    @BindView(R.id.btn_dialog_countdj_close)
    TextView btnDialogCountClose;
    @BindView(R.id.tv_dialog_countdj_title)
    TextView tvDialogCountTitle;
    @BindView(R.id.tv_dialog_countdj_save)
    TextView tvDialogCountSave;
    @BindView(R.id.et_dialog_countdj_count)
    EditText etDialogCountCount;
    @BindView(R.id.ll_dialog_countdj_keybord)
    LinearLayout llDialogCountKeybord;
    @BindView(R.id.et_dialog_countdj_price)
    EditText etDialogCountdjPrice;

    private TextView tvClear;//清空按钮
    private TextView tvNext;//下一项
    /**
     * Number pad view, inflated once and placed in the keyboard container; its keys are re-bound
     * to a new field on each focus change.
     */
    private View keybord;
    /**
     * Digit keys 0 to 9; initKeyboardView gives each one the same insert logic and uses the
     * button's own text as the character inserted.
     */
    private int[] commonButtonIds = {R.id.button00, R.id.button01, R.id.button02, R.id.button03, R.id.button04, R.id.button05, R.id.button06,
            R.id.button07, R.id.button08, R.id.button09};
    /**
     * Overwritten by the constructor argument, which must be set before initKeyboardView reads it;
     * when false, the dot key is hidden.
     */
    private boolean ishaveDot = true;//有无小数点

    /*
        title 标题
        ishaveDot 是否显示小数点按钮
        count 初始数量
        price 初始单价
        onStringClickListener 点击保存的时候返回数量和单价
    * */
    @SuppressLint("SetTextI18n")
    public DialogAddGoodsCountDJ(final Context context, String title, boolean ishaveDot, String count, String price, final OnStringClickListener2 onStringClickListener) {
        super(context);
        this.ishaveDot = ishaveDot;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_addgoods_countdj, null);
        // Fills the @BindView fields from the inflated layout; every bound view is used below, so
        // this must run first.
        ButterKnife.bind(this, view);

        if (!TextUtils.isEmpty(title)) {
            tvDialogCountTitle.setText(title);
        }

        //初始化键盘
        keybord = View.inflate(context, R.layout.layout_keybord_number, null);
        // The pad goes inside the layout's keyboard container, and the clear and next keys are
        // looked up on the pad itself rather than on the dialog layout.
        llDialogCountKeybord.addView(keybord);
        tvClear = keybord.findViewById(R.id.btn_keybord_clear);
        tvNext = keybord.findViewById(R.id.btn_keybord_next);

        // Neither field should raise the system keyboard, since the pad supplies all input.
        forbidDefaultSoftKeyboard(etDialogCountCount);
        forbidDefaultSoftKeyboard(etDialogCountdjPrice);

        // The focus listeners are attached only further down, so this call is what first binds the
        // pad to the quantity field.
        initKeyboardView(keybord, etDialogCountCount);
        etDialogCountCount.setText(count);
        // Puts the cursor at the end of the initial quantity so that typed digits append.
        etDialogCountCount.setSelection(etDialogCountCount.getText().toString().length());
        etDialogCountdjPrice.setText(price);

        if (!etDialogCountCount.isFocused()) {
            etDialogCountCount.setFocusable(true);
            etDialogCountCount.setFocusableInTouchMode(true);
            etDialogCountCount.requestFocus();
        }

        // Each focus gain re-binds every pad key to the focused field, replacing the earlier
        // listeners, and sets the next key's label; the price listener sets it to "完成", which the
        // next key treats as a stop.
        etDialogCountCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    initKeyboardView(keybord, etDialogCountCount);
                    tvNext.setText("下一项");
                }
            }
        });

        etDialogCountdjPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    initKeyboardView(keybord, etDialogCountdjPrice);
                    tvNext.setText("完成");
                }
            }
        });


        // Clears only the field that has focus; if neither has focus, nothing changes.
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (etDialogCountCount.isFocused()) {
                    etDialogCountCount.setText("");
                }
                if (etDialogCountdjPrice.isFocused()) {
                    etDialogCountdjPrice.setText("");
                }
            }
        });

        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acts only while the label is not "完成" and the quantity field has focus; moving
                // focus to price fires its listener, which changes the label, so a second press
                // does nothing.
                if (!tvNext.getText().toString().equals("完成")) {
                    if (etDialogCountCount.isFocused()) {
                        etDialogCountdjPrice.setFocusable(true);
                        etDialogCountdjPrice.setFocusableInTouchMode(true);
                        etDialogCountdjPrice.requestFocus();
                        etDialogCountdjPrice.setSelection(etDialogCountdjPrice.getText().toString().length());

                    }
                }
            }
        });


        //关闭
        btnDialogCountClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilBox.hintKeyboard(context, v);
                dismiss();
            }
        });

        //保存
        tvDialogCountSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields must be non-blank after trimming, checked quantity first; the toast
                // names the first missing one and the popup stays open.
                if (TextUtils.isEmpty(etDialogCountCount.getText().toString().trim())) {
                    ToastUtils.getInstance(context).showMessage("请输入数量");
                    return;
                }


                if (TextUtils.isEmpty(etDialogCountdjPrice.getText().toString().trim())) {
                    ToastUtils.getInstance(context).showMessage("请输入单价");
                    return;
                }

                // The callback receives the untrimmed text of both fields, quantity first; nothing
                // here checks that they parse as numbers.
                onStringClickListener.onStringClick(etDialogCountCount.getText().toString(), etDialogCountdjPrice.getText().toString());
                dismiss();
            }
        });

        setContentView(view);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // Translucent black fills the full-screen window behind the content, dimming the screen.
        ColorDrawable dw = new ColorDrawable(Color.argb(0x50, 0x00, 0x00, 0x00));
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.pupopWindowAnimation);

        // Shown at the bottom as soon as it is built, so callers do not call show themselves.
        showAtLocation(view, Gravity.BOTTOM, 0, 0);

        // Touches that reach the root view without a child consuming them close the popup.
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return true;
            }
        });
    }

    /**
     * Points every pad key at editText. Calling it again replaces each key's click listener, so
     * only the most recently bound field receives input.
     */
    private void initKeyboardView(View keyboard, final EditText editText) {
        for (int i = 0; i < commonButtonIds.length; i++) {
            Button button = keyboard.findViewById(commonButtonIds[i]);
            button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int startSelection = editText.getSelectionStart();
                    int length = editText.getText().toString().length();
                    int indexOf = editText.getText().toString().indexOf(".");

                    // While the field holds exactly "0", digit keys do nothing, so a leading zero
                    // such as "05" cannot form.
                    if (!editText.getText().toString().contains(".")&&editText.getText().toString().equals("0")){
                        return;
                    }
                    //控制小数点到 两位
                    if (startSelection < length) {
                        // Mid-text insert: if the cursor is after the dot and two decimals already
                        // exist, the key is ignored. For "1.25" the dot index is 1 and the length
                        // is 4, and 4 - 1 = 3 > 2, so the digit is blocked, while inserting before
                        // the dot still works.
                        String st = editText.getText().toString();
                        if (editText.getText().toString().contains(".") && startSelection > indexOf) {
                            if (length - indexOf > 2) {
                                return;
                            }
                        }
                        editText.setText(st.substring(0, startSelection) + button.getText() + st.subSequence(startSelection, length));
                        editText.setSelection(startSelection + 1);

                    } else {
                        //控制小数点到 两位
                        if (editText.getText().toString().contains(".") && length - indexOf > 2) {
                            // Append case: "1.2" gives 3 - 1 = 2, so "1.23" is allowed, but from
                            // "1.23" the next digit is refused.
                            return;
                        }
                        editText.setText(editText.getText().toString() + button.getText());
                        editText.setSelection(editText.getText().toString().length());
                    }
                }
            });
        }

        // INVISIBLE keeps the key's space, so the pad layout does not shift.
        if (!ishaveDot) {
            keyboard.findViewById(R.id.buttonDot).setVisibility(View.INVISIBLE);
        }

        // A dot is refused when one already exists or the field is empty. Mid-text, the cursor
        // must be past the start with at most two characters after it: in "1234", cursor 2 gives
        // "12.34", and cursor 1 is refused since 4 - 1 = 3.
        keyboard.findViewById(R.id.buttonDot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int startSelection = editText.getSelectionStart();
                int length = editText.getText().toString().length();
                if (editText.getText().toString().contains(".")) {
                    return;
                }
                if (length==0){
                    return;
                }
                if (startSelection < length) {
                    //光标在开头，或光标后超过2位，不执行
                    if (startSelection <= 0 || length - startSelection > 2) {
                        return;
                    }
                    String st = editText.getText().toString();
                    editText.setText(st.substring(0, startSelection) + "." + st.subSequence(startSelection, length));
                    editText.setSelection(startSelection + 1);
                } else {

                    editText.setText(editText.getText().toString() + ".");
                    editText.setSelection(editText.getText().toString().length());
                }
            }
        });

        // Removes the character before the cursor and moves the cursor back one, so "123" with the
        // cursor at 2 becomes "13" with the cursor at 1; at cursor 0 or on empty text it does
        // nothing.
        keyboard.findViewById(R.id.buttonCross).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int endSelection = editText.getText().toString().length();
                int startSelection = editText.getSelectionStart();
                if (endSelection > 0 && startSelection > 0 && startSelection <= endSelection) {
                    String st = editText.getText().toString();
                    editText.setText(st.substring(0, startSelection - 1) + st.subSequence(startSelection, endSelection));
                    editText.setSelection(startSelection - 1);
                }

            }
        });
    }


    /**
     * Stops the system soft keyboard from opening on focus by calling
     * EditText.setShowSoftInputOnFocus(false) through reflection, on SDK levels above 10. A null
     * field is ignored, and any reflection failure is only printed, leaving the default keyboard
     * behaviour.
     */
    private void forbidDefaultSoftKeyboard(EditText editText) {
        if (editText == null) {
            return;
        }
        //大于3.0的SDK
        if (Build.VERSION.SDK_INT > 10) {
            try {
                Class<EditText> cls = EditText.class;
                Method setShowSoftInputOnFocus;
                setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(editText, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
