/*
 * Bottom dialog for editing a goods row with a name, gross quantity, unit, price, remark, tare and
 * net weight, where net weight follows gross minus tare. The constructor binds the views and puts
 * an in-dialog number pad under the numeric fields. It asks the platform not to show the system
 * keyboard for those fields, then fills every field from its arguments. Focus listeners point the
 * pad, through initKeyboardView, at whichever numeric field gains focus, and two text watchers
 * recompute net weight when gross or tare changes. Save checks the fields in order, dismisses, and
 * passes the trimmed values to the caller's listener.
 */
package com.belvoro.mxj.views;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.mxj.R;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;

import java.lang.reflect.Method;
import java.math.BigDecimal;

public class DialogDJBDQPGoods extends CustomDialog {

    public DialogDJBDQPGoods(Context context, String name, String num, String unit, String price, String bz, String pweight, String type,
                             boolean isCanShowPrice, boolean isCanEditname, final OnDialogClickListener onDialogClickListener) {
        // The super call inflates the layout with bottom gravity, and ButterKnife.bind then fills
        // the @BindView fields, so any use of a view field must come after this line.
        super(context, R.layout.dialog_edit_djbd_qp, Gravity.BOTTOM);
        ButterKnife.bind(this);

        // With prices hidden, the whole price row is gone and Save skips the price check.
        if (!isCanShowPrice) {
            llDialogDjbdQpPrice.setVisibility(View.GONE);
        }

        if (!isCanEditname) {
            etDialogDjbdName.setEnabled(false);
        }

        // One pad is inflated into the pad container and shared by every numeric field. Its clear
        // key is wired below, and its next key is hidden.
        keybord = View.inflate(context, R.layout.layout_keybord_number, null);
        llDialogDjbdQpKeybord.addView(keybord);
        tvClear = keybord.findViewById(R.id.btn_keybord_clear);
        tvNext = keybord.findViewById(R.id.btn_keybord_next);
        tvNext.setVisibility(View.GONE);

        // Gross, price and tare take input from the pad; the pad starts bound to tare, to match
        // the focus request below.
        forbidDefaultSoftKeyboard(etDialogDjbdNum);
        forbidDefaultSoftKeyboard(etDialogDjbdPrice);
        forbidDefaultSoftKeyboard(etDialogDjbdQpPweight);
        initKeyboardView(keybord, etDialogDjbdQpPweight);

        // The values are set before any text watcher is attached, so these calls trigger no
        // recomputation, and the net weight is computed once by hand just below.
        etDialogDjbdName.setText(name);
        etDialogDjbdNum.setText(num);
        etDialogDjbdUnit.setText(unit);
        etDialogDjbdPrice.setText(price);
        etDialogDjbdBz.setText(bz);
        etDialogDjbdQpPweight.setText(pweight);
        // An empty tare counts as zero, and a lone "." in either value too, as in the watchers
        // below (a row saved from this dialog may hold one). Otherwise num must be a plain
        // decimal string, because new BigDecimal throws NumberFormatException on an empty or
        // non-numeric num. For example, num "10.5" with pweight "2" shows a net weight of "8.5".
        BigDecimal pw = TextUtils.isEmpty(pweight) || ".".equals(pweight) ? new BigDecimal("0") : new BigDecimal(pweight);
        BigDecimal nM = ".".equals(num) ? new BigDecimal("0") : new BigDecimal(num);
        // Here toString keeps the scale, so gross "10.50" with tare "2" shows "8.50", while the
        // watchers would show "8.5".
        etDialogDjbdQpJweight.setText(nM.subtract(pw).toString());

        // Focus starts on tare, the field the pad was first bound to, so the first key presses go
        // there.
        if (!etDialogDjbdQpPweight.isFocused()) {
            etDialogDjbdQpPweight.setFocusable(true);
            etDialogDjbdQpPweight.setFocusableInTouchMode(true);
            etDialogDjbdQpPweight.requestFocus();
        }

        // A non-empty type is what reveals the remark row, and nothing here hides it again.
        if (!TextUtils.isEmpty(type)) {
            llDialogDjbdBz.setVisibility(View.VISIBLE);
        }

        // Name and unit use the system keyboard. While either one has focus the number pad is
        // hidden; when it loses focus the pad comes back and UtilBox.hintKeyboard is called on
        // that field.
        etDialogDjbdName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    llDialogDjbdQpKeybord.setVisibility(View.GONE);
                } else {
                    llDialogDjbdQpKeybord.setVisibility(View.VISIBLE);
                    UtilBox.hintKeyboard(context, etDialogDjbdName);
                }
            }
        });

        etDialogDjbdUnit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    llDialogDjbdQpKeybord.setVisibility(View.GONE);
                } else {
                    llDialogDjbdQpKeybord.setVisibility(View.VISIBLE);
                    UtilBox.hintKeyboard(context, etDialogDjbdUnit);
                }
            }
        });

        // Each numeric field rebinds every pad key to itself when it gains focus.
        // setOnClickListener replaces the old listener, so keys write to the numeric field focused
        // last, even while name or unit has focus.
        etDialogDjbdNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    initKeyboardView(keybord, etDialogDjbdNum);
                }
            }
        });

        etDialogDjbdPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    initKeyboardView(keybord, etDialogDjbdPrice);
                }
            }
        });

        etDialogDjbdQpPweight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    initKeyboardView(keybord, etDialogDjbdQpPweight);
                }
            }
        });

        // Recomputes net weight on every gross change, with empty treated as zero. Trailing zeros
        // are stripped, so 10.50 minus 2 shows as "8.5". A lone "." counts as zero too.
        etDialogDjbdNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                BigDecimal nM;
                if ("".equals(s.toString()) || ".".equals(s.toString())) {
                    nM = new BigDecimal("0");
                } else {
                    nM = new BigDecimal(s.toString());
                }
                BigDecimal pn = "".equals(etDialogDjbdQpPweight.getText().toString()) || ".".equals(etDialogDjbdQpPweight.getText().toString()) ? new BigDecimal("0") : new BigDecimal(etDialogDjbdQpPweight.getText().toString());
                BigDecimal jm = nM.subtract(pn);
                // toPlainString matters after stripTrailingZeros: gross 100 with tare 0 strips to
                // 1E+2 internally but shows as "100".
                etDialogDjbdQpJweight.setText(jm.stripTrailingZeros().toPlainString());
            }
        });
        // This mirrors the gross watcher with the roles swapped: tare comes from the edit and
        // gross from its field. Gross 12 with tare 2.5 gives "9.5".
        etDialogDjbdQpPweight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                BigDecimal pn;
                if ("".equals(s.toString()) || ".".equals(s.toString())) {
                    pn = new BigDecimal("0");
                } else {
                    pn = new BigDecimal(s.toString());
                }
                BigDecimal nM = "".equals(etDialogDjbdNum.getText().toString()) || ".".equals(etDialogDjbdNum.getText().toString()) ? new BigDecimal("0") : new BigDecimal(etDialogDjbdNum.getText().toString());
                BigDecimal jm = nM.subtract(pn);
                etDialogDjbdQpJweight.setText(jm.stripTrailingZeros().toPlainString());
            }
        });

        // Clears only the focused field. Clearing gross or tare fires its watcher: with gross 12
        // and tare 2, clearing tare shows net 12, and clearing gross shows -2.
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etDialogDjbdNum.isFocused()) {
                    etDialogDjbdNum.setText("");
                }
                if (etDialogDjbdPrice.isFocused()) {
                    etDialogDjbdPrice.setText("");
                }
                if (etDialogDjbdQpPweight.isFocused()) {
                    etDialogDjbdQpPweight.setText("");
                }
                if (etDialogDjbdQpJweight.isFocused()) {
                    etDialogDjbdQpJweight.setText("");
                }
            }
        });

        // Close dismisses without calling the listener.
        btnDialogDjbdClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The checks run in order and stop at the first failure with a toast: name, gross, unit,
        // price (only when shown), then a net weight starting with "-", which means tare is larger
        // than gross.
        tvDialogDjbdSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("".equals(etDialogDjbdName.getText().toString().trim())) {
                    ToastUtils.getInstance(context).showMessage("请输入商品");
                    return;
                }
                if ("".equals(etDialogDjbdNum.getText().toString().trim())) {
                    ToastUtils.getInstance(context).showMessage("请输入数量");
                    return;
                }
                if ("".equals(etDialogDjbdUnit.getText().toString().trim())) {
                    ToastUtils.getInstance(context).showMessage("请输入单位");
                    return;
                }
                if (isCanShowPrice && "".equals(etDialogDjbdPrice.getText().toString().trim())) {
                    ToastUtils.getInstance(context).showMessage("请输入单价");
                    return;
                }
                if (etDialogDjbdQpJweight.getText().toString().startsWith("-")) {
                    ToastUtils.getInstance(context).showMessage("皮重不可大于总重");
                    return;
                }
                // The dialog is dismissed before the listener runs. Every value is trimmed, and
                // the gross text is passed both as num and as jm.
                UtilBox.hintKeyboard(context, v);
                dismiss();
                onDialogClickListener.onDialogClick(etDialogDjbdName.getText().toString().trim(), etDialogDjbdNum.getText().toString().trim(), etDialogDjbdUnit.getText().toString().trim(), etDialogDjbdPrice.getText().toString().trim(), etDialogDjbdBz.getText().toString().trim(), etDialogDjbdNum.getText().toString().trim(), etDialogDjbdQpPweight.getText().toString().trim(), etDialogDjbdQpJweight.getText().toString().trim());
            }
        });
    }

    /**
     * Pad view shared by every numeric field, inflated once in the constructor.
     */
    private View keybord;
    private TextView tvClear, tvNext;
    /**
     * Ids of the ten digit keys. Each key inserts its own label text, so the ids carry no digit
     * values themselves.
     */
    private int[] commonButtonIds = {R.id.button00, R.id.button01, R.id.button02, R.id.button03, R.id.button04,
            R.id.button05, R.id.button06, R.id.button07, R.id.button08, R.id.button09};

    /**
     * 初始化键盘view
     *
     * @param root
     */
    private void initKeyboardView(View root, final EditText editText) {
        // Rebinds every pad key to editText. This runs once from the constructor and again on each
        // numeric focus gain, each time replacing the previous listeners.
        for (int i = 0; i < commonButtonIds.length; i++) {
            final Button button = root.findViewById(commonButtonIds[i]);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Digits go in at the cursor, with at most two decimals kept. A text of
                    // exactly "0" takes no more digits, so "05" cannot appear, while "0." still
                    // accepts digits.
                    int start = editText.getSelectionStart();
                    int length = editText.getText().toString().length();
                    int dotIndex = editText.getText().toString().indexOf(".");
                    if (!editText.getText().toString().contains(".") && editText.getText().toString().equals("0")) {
                        return;
                    }
                    if (start < length) {
                        String text = editText.getText().toString();
                        if (editText.getText().toString().contains(".")) {
                            // With the cursor past the dot, an insert is refused once two decimals
                            // exist: "1.25" has length 4 and its dot at 1, and 4 - 1 = 3 > 2.
                            // Digits before the dot have no limit.
                            if (start > dotIndex && (length - dotIndex) > 2) {
                                return;
                            }
                        }
                        editText.setText(text.substring(0, start) + button.getText() + text.subSequence(start, length));
                        editText.setSelection(start + 1);
                    } else {
                        if (editText.getText().toString().contains(".")) {
                            // When appending, "3.5" gives 3 - 1 = 2, so the next digit makes
                            // "3.55", and any digit after that is refused.
                            if ((length - dotIndex) > 2) {
                                return;
                            }
                        }
                        editText.setText(editText.getText().toString() + button.getText());
                        editText.setSelection(editText.getText().toString().length());
                    }
                }
            });
        }
        root.findViewById(R.id.buttonDot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int start = editText.getSelectionStart();
                int length = editText.getText().toString().length();
                // A dot is refused when one already exists or the field is empty. In mid-text,
                // "1234" with the cursor at 2 becomes "12.34", while at cursor 1 it would leave
                // three decimals and is refused.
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
                    String text = editText.getText().toString();
                    editText.setText(text.substring(0, start) + "." + text.subSequence(start, length));
                    editText.setSelection(start + 1);
                } else {
                    editText.setText(editText.getText().toString() + ".");
                    editText.setSelection(editText.getText().toString().length());
                }
            }
        });
        root.findViewById(R.id.buttonCross).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Backspace removes the character before the cursor and does nothing at position 0
                // or on empty text.
                int length = editText.getText().toString().length();
                int start = editText.getSelectionStart();
                if (length > 0 && start > 0 && start <= length) {
                    String text = editText.getText().toString();
                    editText.setText(text.substring(0, start - 1) + text.subSequence(start, length));
                    editText.setSelection(start - 1);
                }
            }
        });
    }

    /**
     * 禁止Edittext软键盘弹出
     *
     * @param editText
     */
    private void forbidDefaultSoftKeyboard(EditText editText) {
        // setShowSoftInputOnFocus(false) is called by reflection on API levels above 10. If the
        // lookup or the call throws, the exception is printed and the field keeps its default
        // keyboard behavior.
        if (editText == null) return;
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

    /**
     * Gets the saved row: gross arrives both as num and as jm, and net weight as jweight, all as
     * trimmed strings.
     */
    public interface OnDialogClickListener {
        void onDialogClick(String name, String num, String unit, String price, String bz, String jm, String pweight, String jweight);
    }

    /**
     * These fields are package-private so the binding class can assign them during
     * ButterKnife.bind in the constructor.
     */
    @BindView(R.id.et_dialog_djbd_qp_name)
    EditText etDialogDjbdName;
    @BindView(R.id.et_dialog_djbd_qp_num)
    EditText etDialogDjbdNum;
    @BindView(R.id.et_dialog_djbd_qp_unit)
    EditText etDialogDjbdUnit;
    @BindView(R.id.et_dialog_djbd_qp_price)
    EditText etDialogDjbdPrice;
    @BindView(R.id.btn_dialog_djbd_qp_close)
    TextView btnDialogDjbdClose;
    @BindView(R.id.tv_dialog_djbd_qp_save)
    TextView tvDialogDjbdSave;
    @BindView(R.id.et_dialog_djbd_qp_bz)
    EditText etDialogDjbdBz;
    @BindView(R.id.ll_dialog_djbd_qp_bz)
    LinearLayout llDialogDjbdBz;
    @BindView(R.id.et_dialog_djbd_qp_pweight)
    EditText etDialogDjbdQpPweight;
    @BindView(R.id.et_dialog_djbd_qp_jweight)
    EditText etDialogDjbdQpJweight;
    @BindView(R.id.ll_dialog_djbd_qp_keybord)
    LinearLayout llDialogDjbdQpKeybord;
    @BindView(R.id.ll_dialog_djbd_qp_price)
    LinearLayout llDialogDjbdQpPrice;
}
