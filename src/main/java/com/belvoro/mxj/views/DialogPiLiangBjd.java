/*
 * A dialog that collects a block of pasted text and a format code, "1" or "2", and hands both to a
 * caller-supplied listener when confirm is tapped. setInfo must run before any button does
 * anything, because it looks up every view and attaches every listener. The text field is filled
 * from the mstr argument, or from the first clipboard item when mstr is empty. The radio group
 * writes the shared type field that the confirm handler reads. Two further buttons either empty
 * the field or strip its whitespace.
 */
package com.belvoro.mxj.views;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belvoro.mxj.R;
import com.belvoro.mxj.utils.UtilBox;

public class DialogPiLiangBjd extends CustomDialog {
    Context mContext;
    TextView tv;
    EditText et;
    RadioGroup rg;
    /**
     * Format code sent to the listener; it stays "1" until the radio group reports
     * rb_dialog_bjd_2, and it is still sent when the radio group is hidden.
     */
    private String type = "1";

    public DialogPiLiangBjd(Context context, int themeResId) {
        super(context, R.layout.dialog_piliang_bjd);
        mContext = context;
        setCanceledOnTouchOutside(false);
    }

    /**
     * A non-empty mstr hides the format choice, so type keeps its current value, which is "1"
     * unless the radio group changed it earlier.
     */
    public void setInfo(String mstr, OnDialogClickListener onDialogClick) {
        tv = findViewById(R.id.tv);
        et = findViewById(R.id.et_dialog_bjd_msg);
        rg = findViewById(R.id.rg_dialog_bjd);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Besides setting type, each branch swaps the hint to show the input format that
                // code expects: item and price for "1", item, unit and price for "2".
                if (checkedId == R.id.rb_dialog_bjd_1) {
                    type = "1";
                    et.setHint("自动加载复制的内容，格式：菜品单价，如：西红柿3元，黄瓜3.5元");
                } else if (checkedId == R.id.rb_dialog_bjd_2) {
                    type = "2";
                    et.setHint("自动加载复制的内容，格式：菜品单位单价，如：西红柿1斤5元，黄瓜1斤3.5元，冬瓜1个8元");
                }
            }
        });
        // TextUtils.isEmpty is true for both null and "", so a null mstr falls through to the
        // clipboard branch.
        if (!TextUtils.isEmpty(mstr)) {
            et.setText(mstr);
            rg.setVisibility(View.GONE);
            tv.setVisibility(View.GONE);
        } else {
            // getClipboardContent returns "" rather than null when nothing usable is copied, so
            // this leaves the field blank.
            et.setText(getClipboardContent(mContext));
        }
        et.requestFocus();
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        TextView tvConfirm = findViewById(R.id.tv_dialog_bjd_confirm);
        TextView tvCancel = findViewById(R.id.tv_dialog_bjd_cancel);
        TextView tvClear = findViewById(R.id.tv_dialog_bjd_clear);
        TextView tvClearBlack = findViewById(R.id.tv_dialog_bjd_clearempty);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilBox.hintKeyboard(mContext, et);
                // The dialog is not dismissed here; the listener receives the trimmed text and the
                // EditText itself and decides what happens next.
                onDialogClick.onDialogClick(type, et.getText().toString().trim(), et);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilBox.hintKeyboard(mContext, et);
                dismiss();
            }
        });
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et.setText("");
                // The clipboard is cleared as well, because an empty mstr makes setInfo prefill
                // from the clipboard the next time.
                UtilBox.clearClipboard();
            }
        });
        tvClearBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips the rewrite when the field is empty.
                if (!TextUtils.isEmpty(et.getText().toString())) {
                    // 删除除换行以外的所有空白字符
                    String replaceAll = et.getText().toString().replaceAll("[\\s&&[^\\n]]", "");
                    et.setText(replaceAll);
                }
            }
        });
    }

    public interface OnDialogClickListener {

        /**
         * type is "1" or "2"; trim is the field text with leading and trailing whitespace removed.
         */
        void onDialogClick(String type, String trim, EditText et);
    }

    /**
     * 获取剪贴板内容
     *
     * @param context
     * @return
     */
    public static String getClipboardContent(Context context) {
        // Starts as "" so every failure path (no service, no clip, zero items, null item or text)
        // returns an empty string, not null.
        String content = "";
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            ClipData cd = cm.getPrimaryClip();
            if (cd != null && cd.getItemCount() > 0) {
                ClipData.Item item = cd.getItemAt(0);
                if (item != null) {
                    // coerceToText also turns non-text items such as URIs or intents into text, so
                    // the field gets something readable.
                    CharSequence text = item.coerceToText(context);
                    if (text != null) {
                        content = text.toString();
                    }
                }
            }
        }
        return content;
    }
}
