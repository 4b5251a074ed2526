/*
 * Shows a bottom popup where the user enters a goods name, count and unit, and for type "thbd"
 * also a unit price, then returns these through OnStringClickListener4. Count and price use a
 * numeric pad built into the layout instead of the system keyboard. The pad is a single shared
 * view: it is attached under the fields while either of them has focus and detached when it loses
 * focus, and initKeyboardView points its keys at whichever field gained focus. Save checks the
 * fields in a fixed order and stops at the first problem with a toast; when all checks pass it
 * hands the trimmed values to the listener and closes. In edit mode the name and unit are locked
 * and the count opens with the pad; otherwise the name field receives the system keyboard shortly
 * after the popup appears.
 */
package com.belvoro.mxj.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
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
import com.belvoro.mxj.utils.click.OnStringClickListener4;

import java.lang.reflect.Method;

public class DialogBDDDAddCustom extends PopupWindow {
    @BindView(R.id.tv_dialog_bdddzdy_title)
    TextView tvDialogBdddzdyTitle;
    @BindView(R.id.et_dialog_bdddzdy_name)
    EditText etDialogBdddzdyName;
    @BindView(R.id.et_dialog_bdddzdy_count)
    EditText etDialogBdddzdyCount;
    @BindView(R.id.et_dialog_bdddzdy_unit)
    EditText etDialogBdddzdyUnit;
    @BindView(R.id.ll_dialog_bdddzdy_unitprice)
    LinearLayout llDialogBdddzdyUnitprice;
    @BindView(R.id.et_dialog_bdddzdy_unitprice)
    EditText etDialogBdddzdyUnitprice;
    @BindView(R.id.ll_dialog_bdddzdy_keybord)
    LinearLayout llDialogBdddzdyKeybord;
    @BindView(R.id.btn_dialog_bdddzdy_close)
    TextView btnDialogBdddzdyClose;
    @BindView(R.id.tv_dialog_bdddzdy_save)
    TextView tvDialogBdddzdySave;

    /**
     * One pad view serves both numeric fields. A view can have only one parent, so it has to be
     * removed before it is added again, and the focus-loss branches do that removal.
     */
    private View keybord;
    private TextView tvClear, tvNext;
    /**
     * Digit keys listed from 0 to 9; the character inserted is the button's own text, not its
     * position in this array.
     */
    private int[] commonButtonIds = {R.id.button00, R.id.button01, R.id.button02, R.id.button03, R.id.button04, R.id.button05, R.id.button06, R.id.button07, R.id.button08, R.id.button09};

    public DialogBDDDAddCustom(Context context, String type, boolean isEdit, String name, String count, String unit, String price, OnStringClickListener4 onStringClickListener4) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_bddd_addgoods_custom, null);
        ButterKnife.bind(this, view);

        // Type "thbd" changes the title and shows the unit-price row. Any other type, including
        // empty, keeps the price hidden and skips its checks on save.
        if ("thbd".equals(type)) {
            tvDialogBdddzdyTitle.setText("退货补单");
            llDialogBdddzdyUnitprice.setVisibility(View.VISIBLE);
        }

        keybord = View.inflate(context, R.layout.layout_keybord_number, null);
        tvClear = keybord.findViewById(R.id.btn_keybord_clear);
        tvNext = keybord.findViewById(R.id.btn_keybord_next);
        // Only count and price have the system keyboard suppressed; the name and unit fields keep
        // it.
        forbidDefaultSoftKeyboard(etDialogBdddzdyCount);
        forbidDefaultSoftKeyboard(etDialogBdddzdyUnitprice);
        tvNext.setVisibility(View.GONE);

        etDialogBdddzdyName.setText(name);
        etDialogBdddzdyName.setSelection(etDialogBdddzdyName.getText().toString().length());
        etDialogBdddzdyCount.setText(count);
        etDialogBdddzdyUnit.setText(unit);
        etDialogBdddzdyUnitprice.setText(price);

        // The focus listener below is not registered yet when focus is requested here, so in edit
        // mode the pad is attached and bound to the count field by hand.
        if (isEdit) {
            etDialogBdddzdyName.setEnabled(false);
            etDialogBdddzdyUnit.setEnabled(false);
            etDialogBdddzdyCount.setFocusable(true);
            etDialogBdddzdyCount.setFocusableInTouchMode(true);
            etDialogBdddzdyCount.requestFocus();
            llDialogBdddzdyKeybord.addView(keybord);
            initKeyboardView(keybord, etDialogBdddzdyCount);
        }

        etDialogBdddzdyCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Hides any system keyboard the name field opened before the pad is shown.
                    UtilBox.hintKeyboard(context, v);
                    llDialogBdddzdyKeybord.addView(keybord);
                    initKeyboardView(keybord, etDialogBdddzdyCount);
                } else {
                    // Detaching on focus loss frees the shared pad so the other numeric field can
                    // attach it next.
                    llDialogBdddzdyKeybord.removeView(keybord);
                }
            }
        });

        etDialogBdddzdyUnitprice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    UtilBox.hintKeyboard(context, view);
                    llDialogBdddzdyKeybord.addView(keybord);
                    initKeyboardView(keybord, etDialogBdddzdyUnitprice);
                } else {
                    llDialogBdddzdyKeybord.removeView(keybord);
                }
            }
        });

        // Clear empties the count only while the count field has focus; while the price field has
        // focus it does nothing.
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (etDialogBdddzdyCount.isFocused())
                    etDialogBdddzdyCount.setText("");
            }
        });

        btnDialogBdddzdyClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilBox.hintKeyboard(context, v);
                DialogBDDDAddCustom.this.dismiss();
            }
        });

        tvDialogBdddzdySave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order: name, then the empty and zero price checks for "thbd"
                // only, then the empty and zero count checks, then the unit. The first failure
                // shows a toast and leaves the popup open.
                if (TextUtils.isEmpty(etDialogBdddzdyName.getText().toString().trim())) {
                    ToastUtils.getInstance(context).showMessage("请输入商品名称");
                    return;
                }
                if ("thbd".equals(type)) {
                    if (TextUtils.isEmpty(etDialogBdddzdyUnitprice.getText().toString().trim())) {
                        ToastUtils.getInstance(context).showMessage("请输入单价");
                        return;
                    }
                    // A lone "." is left when the digit before the dot is deleted, so it is taken
                    // as zero. The name field does not go through the pad.
                    if (".".equals(etDialogBdddzdyUnitprice.getText().toString().trim())
                            || Double.parseDouble(etDialogBdddzdyUnitprice.getText().toString()) == 0) {
                        ToastUtils.getInstance(context).showMessage("单价不可为0");
                        return;
                    }
                }
                if (TextUtils.isEmpty(etDialogBdddzdyCount.getText().toString().trim())) {
                    ToastUtils.getInstance(context).showMessage("请输入数量");
                    return;
                }
                // The "." test comes first because Double.parseDouble(".") throws. Any value equal
                // to zero, such as "0", "0." or "0.00", is rejected.
                if (".".equals(etDialogBdddzdyCount.getText().toString().trim())
                        || Double.parseDouble(etDialogBdddzdyCount.getText().toString()) == 0) {
                    ToastUtils.getInstance(context).showMessage("数量不可为0");
                    return;
                }
                if (TextUtils.isEmpty(etDialogBdddzdyUnit.getText().toString().trim())) {
                    ToastUtils.getInstance(context).showMessage("请输入单位");
                    return;
                }
                // The price is passed even outside "thbd" mode, holding whatever value the
                // constructor preset.
                onStringClickListener4.onStringClick(etDialogBdddzdyName.getText().toString().trim()
                        , etDialogBdddzdyCount.getText().toString().trim()
                        , etDialogBdddzdyUnit.getText().toString().trim()
                        , etDialogBdddzdyUnitprice.getText().toString().trim());
                DialogBDDDAddCustom.this.dismiss();
            }
        });
        setContentView(view);

        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x50000000));
        setAnimationStyle(R.style.pupopWindowAnimation);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // Runs 200 ms after the popup is shown. Outside edit mode it focuses the name field, puts
        // the cursor at the end and opens the system keyboard; in edit mode the count field
        // already has focus.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isEdit) {
                    etDialogBdddzdyName.requestFocus();
                    etDialogBdddzdyName.setSelection(etDialogBdddzdyName.getText().toString().length());
                    UtilBox.showSoftInput(context);
                }
            }
        }, 200);
        // A touch on the root view that no child consumes hides the keyboard and closes the popup
        // without calling the listener.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                UtilBox.hintKeyboard(context, v);
                dismiss();
                return true;
            }
        });
    }

    /**
     * 对键盘控件的初始化
     */
    private void initKeyboardView(View keyboardView, EditText editText) {
//监听数字按键
        for (int i = 0; i < commonButtonIds.length; i++) {
            // This method runs again each time a field gains focus, and each run replaces the
            // click listeners, so the pad writes only into the most recently passed editText.
            Button button = keyboardView.findViewById(commonButtonIds[i]);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The variable index holds the dot position, or -1 when there is no dot. When
                    // the text is exactly "0", no digit is accepted, which prevents entries like
                    // "05".
                    int start = editText.getSelectionStart();
                    int length = editText.getText().toString().length();
                    int index = editText.getText().toString().indexOf(".");

                    if (!editText.getText().toString().contains(".") && editText.getText().toString().equals("0")) {
                        return;
                    }

                    // With the cursor inside the text, a digit after the dot is refused once two
                    // decimals exist. For "3.25" (index 1, length 4) a key press with the cursor
                    // at 3 is refused, while with the cursor at 1 the digit goes before the dot:
                    // key 7 gives "37.25".
                    if (start < length) {
                        String beforeStr = editText.getText().toString();
                        if (editText.getText().toString().contains(".")) {
                            if (start > index && length - index > 2) {
                                return;
                            }
                        }
                        beforeStr = beforeStr.substring(0, start) + button.getText() + beforeStr.subSequence(start, length);
                        editText.setText(beforeStr);
                        editText.setSelection(start + 1);
                    } else {
                        // Appending at the end: for "3.2", length minus index is 2, so "3.25" is
                        // accepted. A further digit is refused because 4 − 1 = 3 exceeds 2.
                        if (editText.getText().toString().contains(".") && length - index > 2) {
                            return;
                        }
                        editText.setText(editText.getText().toString() + button.getText());
                        editText.setSelection(editText.getText().toString().length());
                    }
                }
            });
        }
        keyboardView.findViewById(R.id.buttonDot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only one dot is allowed, and never in an empty field, so a value cannot start
                // with a dot when typed at the end. Mid-text insertion needs at most two
                // characters after the cursor: "1234" with the cursor at 2 becomes "12.34".
                int start = editText.getSelectionStart();
                int length = editText.getText().toString().length();
                if (editText.getText().toString().contains(".")) {
                    return;
                }
                if (length == 0) {
                    return;
                }
                if (start < length) {
                    //光标在开头，或光标后超过2位，不执行
                    if (start <= 0 || length - start > 2) {
                        return;
                    }
                    String beforeStr = editText.getText().toString();
                    beforeStr = beforeStr.substring(0, start) + "." + beforeStr.subSequence(start, length);
                    editText.setText(beforeStr);
                    editText.setSelection(start + 1);
                } else {
                    editText.setText(editText.getText().toString() + ".");
                    editText.setSelection(editText.getText().toString().length());
                }
            }
        });
//监听退格按键
        keyboardView.findViewById(R.id.buttonCross).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the character before the cursor and moves the cursor back one. An empty
                // field or a cursor at the start is left unchanged. For "12.5" with the cursor at
                // 4 the result is "12.".
                int length = editText.getText().toString().length();
                int start = editText.getSelectionStart();
                if (length <= 0) {
                    return;
                }
                if (start <= 0) {
                    return;
                }
                if (start > length) {
                    return;
                }
                String beforeStr = editText.getText().toString();
                beforeStr = beforeStr.substring(0, start - 1) + beforeStr.subSequence(start, length);
                editText.setText(beforeStr);
                editText.setSelection(start - 1);
            }
        });
    }

    /**
     * 获得焦点时不弹出系统键盘
     */
    private void forbidDefaultSoftKeyboard(EditText editText) {
        if (editText == null) {
            return;
        }
        // Looks up the public setShowSoftInputOnFocus(boolean) by reflection and calls it with
        // false, so focusing the field does not open the system keyboard. If the lookup or the
        // call fails, the stack trace is printed and the field keeps its default keyboard
        // behaviour.
        if (Build.VERSION.SDK_INT > 10) {
            try {
                Class<EditText> cls = EditText.class;
                Method setSoftInputShownOnFocus;
                setSoftInputShownOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                setSoftInputShownOnFocus.setAccessible(true);
                setSoftInputShownOnFocus.invoke(editText, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
