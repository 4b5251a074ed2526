/*
 * Bottom popup with one number field that takes input only from its own keypad. The constructor
 * builds, wires and shows the popup at once; initKeyboard sets the key rules, and insert places
 * text at the cursor. Save trims the text, refuses an empty value with a toast, otherwise hands it
 * to the listener and closes. The title shows only when one is given; without a dot key only whole
 * numbers can be typed.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.mxj.R;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnStringClickListener;

/**
 * Bottom popup asking for one number (a count, price or sort number) on the app's own keypad;
 * save hands the typed text to the listener. Without ishaveDot only whole numbers can be typed.
 */
public class DialogCount extends PopupWindow {

    /**
     * Filled by ButterKnife.bind in the constructor; they are null until then.
     */
    @BindView(R.id.btn_dialog_count_close)
    TextView btnDialogCountClose;
    @BindView(R.id.tv_dialog_count_title)
    TextView tvDialogCountTitle;
    @BindView(R.id.tv_dialog_count_save)
    TextView tvDialogCountSave;
    @BindView(R.id.et_dialog_count_count)
    EditText etDialogCountCount;
    @BindView(R.id.ll_dialog_count_keybord)
    LinearLayout llDialogCountKeybord;

    /**
     * Each key inserts its own label text, so the labels, not the order of this array, decide the
     * digit typed.
     */
    private static final int[] DIGIT_IDS = {R.id.button00, R.id.button01, R.id.button02, R.id.button03, R.id.button04,
            R.id.button05, R.id.button06, R.id.button07, R.id.button08, R.id.button09};

    public DialogCount(final Context context, String title, boolean ishaveDot, String count, final OnStringClickListener onStringClickListener) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_count, null);
        // Binding must come before any of the fields below are used.
        ButterKnife.bind(this, view);
        if (!TextUtils.isEmpty(title)) {
            tvDialogCountTitle.setText(title);
        }
        View keybord = View.inflate(context, R.layout.layout_keybord_number, null);
        // The keypad is inflated apart from the popup layout and added into its placeholder row.
        llDialogCountKeybord.addView(keybord);
        UtilBox.forbidDefaultSoftKeyboard(etDialogCountCount);
        initKeyboard(keybord, ishaveDot);
        // A null count leaves the field empty. The cursor is then placed at the end, so keypad
        // input is appended after the preset value.
        etDialogCountCount.setText(count);
        etDialogCountCount.setSelection(etDialogCountCount.getText().length());
        etDialogCountCount.requestFocus();

        btnDialogCountClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvDialogCountSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Surrounding spaces are trimmed, so a field of blanks counts as empty. The popup
                // stays open until a value is given.
                String text = etDialogCountCount.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.getInstance(context).showMessage("请输入数量");
                    return;
                }
                // The listener is called before dismiss(), while the popup is still showing.
                onStringClickListener.onStringClick(text);
                dismiss();
            }
        });

        setContentView(view);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The popup fills the screen; 0x50000000 is partly transparent black, which dims the
        // screen behind the panel.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x50000000));
        setAnimationStyle(R.style.pupopWindowAnimation);
        // The popup is shown as soon as it is constructed, and no separate show call is needed.
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // A touch that reaches the root view, and is not taken by a child view, closes the popup.
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return true;
            }
        });
    }

    /**
     * Digits insert at the cursor (no leading zero, two decimals at most), the dot key adds one
     * dot after a digit, the cross deletes before the cursor, clear empties the field and next
     * saves.
     */
    private void initKeyboard(View keybord, boolean ishaveDot) {
        for (int id : DIGIT_IDS) {
            final TextView key = keybord.findViewById(id);
            key.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String text = etDialogCountCount.getText().toString();
                    int dot = text.indexOf('.');
                    // A lone "0" takes no digit, so no leading zero can form, while "0" then "."
                    // gives "0." and digits again. Once a dot has two digits after it, e.g.
                    // "12.34" (length 5, dot 2, 5 - 2 = 3 > 2), further digits are refused.
                    if ("0".equals(text) || (dot >= 0 && text.length() - dot > 2)) {
                        return;
                    }
                    insert(key.getText().toString());
                }
            });
        }
        View dotKey = keybord.findViewById(R.id.buttonDot);
        if (ishaveDot) {
            dotKey.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String text = etDialogCountCount.getText().toString();
                    int cursor = etDialogCountCount.getSelectionStart();
                    //光标在开头，或光标后超过2位，不执行
                    if (text.isEmpty() || text.contains(".") || cursor <= 0 || text.length() - cursor > 2) {
                        return;
                    }
                    insert(".");
                }
            });
        } else {
            // INVISIBLE, not GONE, so the key keeps its space and the keypad grid does not shift.
            dotKey.setVisibility(View.INVISIBLE);
        }
        keybord.findViewById(R.id.buttonCross).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes one character before the cursor; at the start, or with no cursor (-1),
                // nothing changes.
                int cursor = etDialogCountCount.getSelectionStart();
                if (cursor > 0) {
                    etDialogCountCount.getText().delete(cursor - 1, cursor);
                }
            }
        });
        keybord.findViewById(R.id.btn_keybord_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etDialogCountCount.setText("");
            }
        });
        TextView next = keybord.findViewById(R.id.btn_keybord_next);
        // The keypad's next key is relabelled here for this popup.
        next.setText("完成");
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the save button's handler, so the same empty check and listener
                // call apply.
                tvDialogCountSave.performClick();
            }
        });
    }

    private void insert(String text) {
        // getSelectionStart() is -1 when the field has no cursor, so text is then inserted at the
        // start.
        int cursor = Math.max(etDialogCountCount.getSelectionStart(), 0);
        etDialogCountCount.getText().insert(cursor, text);
    }
}
