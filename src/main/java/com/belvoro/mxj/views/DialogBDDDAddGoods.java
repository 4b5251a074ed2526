/*
 * A full-screen popup, shown from the bottom, where the user enters or edits a quantity for one
 * goods item on an in-dialog numeric keypad instead of the system soft keyboard. The constructor
 * inflates and binds the layout, adds the keypad, fills in the name, packaging label, unit and
 * current count, wires the listeners and then shows itself. The keypad handlers edit the text
 * around the cursor and allow at most two decimal places. Save rejects empty or zero input;
 * otherwise it passes the trimmed text to the caller's listener and dismisses.
 */
package com.belvoro.mxj.views;

import android.content.Context;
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
import com.belvoro.mxj.utils.click.OnStringClickListener;

import java.lang.reflect.Method;

/**
 * 添加/编辑商品数量的弹窗
 */
public class DialogBDDDAddGoods extends PopupWindow {
    @BindView(R.id.btn_dialog_bdddadd_close)
    TextView btnDialogBdddaddClose;
    @BindView(R.id.tv_dialog_bdddadd_save)
    TextView tvDialogBdddaddSave;
    @BindView(R.id.tv_dialog_bdddadd_goodsname)
    TextView tvDialogBdddaddGoodsname;
    @BindView(R.id.tv_dialog_bdddadd_bztype)
    TextView tvDialogBdddaddBztype;
    @BindView(R.id.et_dialog_bdddadd_count)
    EditText etDialogBdddaddCount;
    @BindView(R.id.tv_dialog_bdddadd_unit)
    TextView tvDialogBdddaddUnit;
    @BindView(R.id.ll_dialog_bdddadd_keybord)
    LinearLayout llDialogBdddaddKeybord;
    @BindView(R.id.tv_dialog_bdddadd_title)
    TextView tvDialogBdddaddTitle;

    //自定义数字键盘
    private TextView tvNext, tvClear;
    /**
     * Inflated keypad view; its listeners are attached again each time the count field regains
     * focus.
     */
    private View keybord;
    /**
     * Ids of the ten digit keys; the character inserted is each button's own text, not its index
     * here.
     */
    private int[] commonButtonIds = new int[]{
            R.id.button00, R.id.button01, R.id.button02,
            R.id.button03, R.id.button04, R.id.button05,
            R.id.button06, R.id.button07, R.id.button08,
            R.id.button09};

    /**
     * A non-empty count opens the dialog in edit mode. The result is delivered only through
     * onStringClickListener, once, on a valid save.
     */
    public DialogBDDDAddGoods(final Context context, String goodsname, String bztype, String count, String unit, final OnStringClickListener onStringClickListener) {
        super(context);
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_bddd_addgoods, null);

        // Must run before any bound field is used below; it fills every @BindView field from view.
        ButterKnife.bind(this, view);

        //自定义键盘
        keybord = View.inflate(context, R.layout.layout_keybord_number, null);
        // The keypad lives inside the dialog's own layout, so it needs no separate window.
        llDialogBdddaddKeybord.addView(keybord);
        tvClear = keybord.findViewById(R.id.btn_keybord_clear);
        tvNext = keybord.findViewById(R.id.btn_keybord_next);

        //禁止弹出系统软键盘
        forbidDefaultSoftKeyboard(etDialogBdddaddCount);

        // A prefilled count means an existing entry is being changed, so the title switches to the
        // edit wording.
        if (!TextUtils.isEmpty(count)) {
            tvDialogBdddaddTitle.setText("编辑商品");
        }

        // The next key is hidden because this dialog has only one input field.
        tvNext.setVisibility(View.GONE);
        tvDialogBdddaddGoodsname.setText(goodsname);
        etDialogBdddaddCount.setText(count);
        // Places the cursor at the end so keypad digits append to the prefilled count.
        etDialogBdddaddCount.setSelection(etDialogBdddaddCount.getText().toString().length());

        if (!etDialogBdddaddCount.isFocused()) {
            etDialogBdddaddCount.setFocusable(true);
            etDialogBdddaddCount.setFocusableInTouchMode(true);
            etDialogBdddaddCount.requestFocus();
        }
        // Binds the keypad to the count field. Calling it again later only replaces these same
        // listeners, since setOnClickListener keeps one listener per view.
        initKeyboardView(keybord, etDialogBdddaddCount);

        tvDialogBdddaddUnit.setText(unit);
        // Packaging codes "0", "1" and "2" map to three labels; any other code hides the label
        // entirely.
        switch (bztype) {
            case "0":
                tvDialogBdddaddBztype.setText("散装");
                break;
            case "1":
                tvDialogBdddaddBztype.setText("非定装");
                break;
            case "2":
                tvDialogBdddaddBztype.setText("定装");
                break;
            default:
                tvDialogBdddaddBztype.setVisibility(View.GONE);
                break;
        }
        etDialogBdddaddCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    initKeyboardView(keybord, etDialogBdddaddCount);
                }
            }
        });

        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear only acts while the count field has focus.
                if (etDialogBdddaddCount.isFocused()) {
                    etDialogBdddaddCount.setText("");
                }
            }
        });
        btnDialogBdddaddClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides any soft keyboard before dismissing, so it does not stay on screen after
                // the popup is gone.
                UtilBox.hintKeyboard(context, v);
                dismiss();
            }
        });
        tvDialogBdddaddSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(etDialogBdddaddCount.getText().toString().trim())) {
                    ToastUtils.getInstance(context).showMessage("请输入数量");
                } else if (".".equals(etDialogBdddaddCount.getText().toString().trim()) || Double.parseDouble(etDialogBdddaddCount.getText().toString()) == 0.0) {
                    ToastUtils.getInstance(context).showMessage("数量不可为0");
                } else {
                    // The listener receives the trimmed text, not a parsed number.
                    onStringClickListener.onStringClick(etDialogBdddaddCount.getText().toString().trim());
                    dismiss();
                }
            }
        });
        this.setContentView(view);//设置View
        // ADJUST_RESIZE lets the popup shrink if a soft keyboard does appear.
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置宽高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);//设置弹出窗体可点击;
        //设置背景半透明
        ColorDrawable dw = new ColorDrawable(0x50000000);
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        //在底部显示窗口
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // Touches that reach the root view, and are not consumed by a child, hide the keyboard and
        // close the popup.
        view.setOnTouchListener(new View.OnTouchListener() {
            /*用于触摸事件的监听*/
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                UtilBox.hintKeyboard(context, v);
                dismiss();
                return true;
            }
        });
    }

    /**
     * 数字键盘监听器
     */
    private void initKeyboardView(View keyboard, final EditText editText) {
        //数字输入，小数点后最多两位
        for (int i = 0; i < commonButtonIds.length; i++) {
            //数字按钮
            final Button button = keyboard.findViewById(commonButtonIds[i]);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // startPostion is the insertion point; indexOfdot is -1 when there is no
                    // decimal point.
                    int startPostion = editText.getSelectionStart();
                    int length = editText.getText().toString().length();
                    int indexOfdot = editText.getText().toString().indexOf(".");
                    // With no decimal point, a lone "0" blocks every digit, so input such as "05"
                    // cannot be formed.
                    if (!editText.getText().toString().contains(".")) {
                        if (editText.getText().toString().equals("0")) {
                            return;
                        }
                    }
                    if (startPostion < length) {
                        String txt = editText.getText().toString();
                        if (editText.getText().toString().contains(".")) {
                            if (startPostion > indexOfdot) {
                                // Limits digits after the point to two. In "1.23", indexOfdot is 1
                                // and length is 4, so 3 > 2 rejects the key; in "1.2", 3 - 1 = 2
                                // still allows one more digit. Digits typed before the point are
                                // not limited.
                                if ((length - indexOfdot) > 2)
                                    return;
                            }
                        }
                        String part1 = txt.substring(0, startPostion);
                        String part2 = txt.subSequence(startPostion, length).toString();
                        editText.setText(part1 + button.getText() + part2);
                        // Moves the cursor past the inserted digit; setText alone would reset the
                        // cursor.
                        editText.setSelection(startPostion + 1);
                    } else {//负责初始化和在光标最末尾时的输入输出
                        if (editText.getText().toString().contains(".")) {
                            // Same two-decimal rule at the end: for "12.5", 4 - 2 = 2 allows
                            // "12.56", and then 5 - 2 = 3 blocks further digits.
                            if ((length - indexOfdot) > 2)
                                return;
                        }

                        editText.setText(editText.getText().toString() + button.getText());
                        editText.setSelection(editText.getText().toString().length());
                    }
                }
            });
        }
        //小数点输入
        keyboard.findViewById(R.id.buttonDot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int startPostion = editText.getSelectionStart();
                int length = editText.getText().toString().length();
                // Only one decimal point is allowed, and it cannot be the first character of empty
                // input.
                if (editText.getText().toString().contains(".")) {
                    return;
                }
                if (length == 0) {
                    return;
                }

                if (startPostion < length) {
                    //光标在开头，或光标后超过2位，不执行
                    if (startPostion <= 0 || length - startPostion > 2) {
                        return;
                    }
                    String txt = editText.getText().toString();
                    String part1 = txt.substring(0, startPostion);
                    String part2 = txt.subSequence(startPostion, length).toString();
                    editText.setText(part1 + "." + part2);
                    editText.setSelection(startPostion + 1);
                } else {//负责初始化和在光标最末尾时的输入输出
                    editText.setText(editText.getText().toString() + ".");
                    editText.setSelection(editText.getText().toString().length());
                }
            }
        });
        //退格键
        keyboard.findViewById(R.id.buttonCross).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int length = editText.getText().toString().length();
                int startPostion = editText.getSelectionStart();
                // Deletes the character before the cursor; does nothing when the cursor is at the
                // start or the field is empty.
                if (length > 0 && startPostion > 0 && startPostion <= length) {
                    String txt = editText.getText().toString();
                    String part1 = txt.substring(0, startPostion - 1);
                    String part2 = txt.subSequence(startPostion, length).toString();
                    editText.setText(part1 + part2);
                    editText.setSelection(startPostion - 1);
                }
            }
        });
    }


    /**
     * 禁止输入框获取焦点时弹出系统软键盘
     */
    private void forbidDefaultSoftKeyboard(EditText et) {
        if (et == null) return;

        // setShowSoftInputOnFocus is looked up and called by reflection with false. Any failure is
        // only printed, and the system keyboard may then still appear on focus.
        if (Build.VERSION.SDK_INT > 10) {
            try {
                Class<EditText> cls = EditText.class;
                Method method = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                method.setAccessible(true);
                method.invoke(et, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
