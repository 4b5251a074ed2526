/*
 * A dialog with one text box for batch input or a remark, plus confirm, cancel, clear and
 * strip-spaces buttons. After construction the caller must call setInfo, which fills the box
 * according to the type, falls back to clipboard text for the two batch types, and wires the
 * buttons. Confirm hands the trimmed text and the box to the caller's listener.
 */
package com.belvoro.mxj.views;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belvoro.mxj.R;
import com.belvoro.mxj.utils.UtilBox;

/**
 * 批量输入弹窗
 */
public class DialogPiLiangBd extends CustomDialog {
    EditText et;
    Context mContext;

    public DialogPiLiangBd(Context context, int theme) {
        super(context, R.layout.dialog_piliang_bd);
        this.mContext = context;
        // Tapping outside the dialog does not close it.
        setCanceledOnTouchOutside(false);

    }

    /**
     * "piliang" and "djpiliang" show the given text, or the clipboard text when it is empty;
     * "remark" hides the strip-spaces button and shows the text as given; any other type leaves
     * the box as the layout defines it.
     */
    public void setInfo(final String type, String context, final OnDialogClickListener onDialogClick) {
        et = (EditText) findViewById(R.id.et_dialog_msg);
        if ("piliang".equals(type)) {
            if (!TextUtils.isEmpty(context)){
                et.setText(context);
            }else {
                et.setText(getClipboardContent(mContext));
            }
        } else if ("remark".equals(type)) {
            findViewById(R.id.tv_dialog_clearempty).setVisibility(View.GONE);
            et.setHint("输入备注");
            et.setText(context);
        }else if ("djpiliang".equals(type)) {
            if (!TextUtils.isEmpty(context)){
                et.setText(context);
            }else {
                et.setHint("自动加载复制的内容，格式：菜品单价重量单位，如：西红柿6.5斤3元，黄瓜4斤3.5元，冬瓜5个3块，白菜4吨3块5");
                et.setText(getClipboardContent(mContext));
            }
        }

        et.requestFocus();
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);

        ((TextView) findViewById(R.id.tv_dialog_confirm)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilBox.hintKeyboard(mContext, et);
                // Both batch types contain "piliang", so for them the dialog stays open after
                // confirm and the listener decides when to close it; "remark" closes first.
                if (!type.contains("piliang")) {
                    DialogPiLiangBd.this.dismiss();
                }
                onDialogClick.onDialogClick(et.getText().toString().trim(), et);
            }
        });
        findViewById(R.id.tv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilBox.hintKeyboard(mContext, et);
                DialogPiLiangBd.this.dismiss();
            }
        });
        findViewById(R.id.tv_dialog_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing is confirmed through DialogCommonTip2 first, then empties the box and
                // also calls UtilBox.clearClipboard.
                new DialogCommonTip2(mContext, "确定", "确定要清空吗？", new DialogCommonTip2.OnDialogClickListener() {
                    @Override
                    public void onDialogClick() {
                        et.setText("");
                        UtilBox.clearClipboard();
                    }
                });
            }
        });
        findViewById(R.id.tv_dialog_clearempty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(et.getText().toString())){
                    // Removes every whitespace character except line breaks, e.g. "a b\tc\nd"
                    // becomes "abc\nd", so entries stay one per line.
                    et.setText(et.getText().toString().replaceAll("[\\s&&[^\\n]]",""));
                }
            }
        });
    }


    /**
     * Returns the first clip item coerced to text, or an empty string when there is no clipboard
     * service, no clip, no item or no text.
     */
    public static String getClipboardContent(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            ClipData data = clipboard.getPrimaryClip();
            if (data != null && data.getItemCount() > 0) {
                ClipData.Item item = data.getItemAt(0);
                if (item != null) {
                    CharSequence sequence = item.coerceToText(context);
                    if (sequence != null) {
                        return sequence.toString();
                    }
                }
            }
        }
        return "";
    }


    public interface OnDialogClickListener {
        void onDialogClick(String NewMessage,EditText et);
    }
}
