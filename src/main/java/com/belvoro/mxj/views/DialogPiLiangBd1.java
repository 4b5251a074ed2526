/*
 * Does the same batch or remark input as DialogPiLiangBd, but as a full-screen PopupWindow that
 * fills its box, wires its buttons and shows itself inside the constructor, so constructing it is
 * all a caller does. Its views come from ButterKnife binding of the shared dialog_piliang_bd
 * layout. Unlike the dialog, cancel asks for confirmation before closing, as clearing does. On
 * confirm the listener receives the trimmed text and the box.
 */
package com.belvoro.mxj.views;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.belvoro.mxj.utils.UtilBox;

public class DialogPiLiangBd1 extends PopupWindow {
    @BindView(R.id.et_dialog_msg)
    EditText etDialogMsg;
    @BindView(R.id.tv_dialog_clearempty)
    TextView tvDialogClearempty;
    @BindView(R.id.tv_dialog_clear)
    TextView tvDialogClear;
    @BindView(R.id.tv_dialog_cancel)
    TextView tvDialogCancel;
    @BindView(R.id.tv_dialog_confirm)
    TextView tvDialogConfirm;
    @BindView(R.id.llayout_dialog)
    LinearLayout llayoutDialog;

    Context mContext;

    /**
     * type decides how the box is filled: batch types use contentData, or the clipboard text when
     * it is empty; "remark" shows contentData and hides the strip-spaces button; any other value
     * leaves the box unfilled.
     */
    public DialogPiLiangBd1(Context context, String type, String contentData, OnDialogClickListener onDialogClick) {
        super(context);
        this.mContext = context;
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_piliang_bd, null);
        ButterKnife.bind(this, view);


        if ("piliang".equals(type)) {
            if (!TextUtils.isEmpty(contentData)){
                etDialogMsg.setText(contentData);
            }else {
                etDialogMsg.setText(getClipboardContent(mContext));
            }
        } else if ("remark".equals(type)) {
            tvDialogClearempty.setVisibility(View.GONE);
            etDialogMsg.setHint("输入备注");
            etDialogMsg.setText(contentData);
        }else if ("djpiliang".equals(type)) {
            if (!TextUtils.isEmpty(contentData)){
                etDialogMsg.setText(contentData);
            }else {
                etDialogMsg.setHint("自动加载复制的内容，格式：菜品单价重量单位，如：西红柿6.5斤3元，黄瓜4斤3.5元，冬瓜5个3块，白菜4吨3块5");
                etDialogMsg.setText(getClipboardContent(mContext));
            }
        }

        etDialogMsg.requestFocus();
        etDialogMsg.setFocusable(true);
        etDialogMsg.setFocusableInTouchMode(true);

        tvDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilBox.hintKeyboard(mContext, etDialogMsg);
                // "piliang" and "djpiliang" both contain "piliang", so the popup stays open after
                // confirm for them and closes first for "remark".
                if (!type.contains("piliang")) {
                    DialogPiLiangBd1.this.dismiss();
                }
                onDialogClick.onDialogClick(etDialogMsg.getText().toString().trim(), etDialogMsg);
            }
        });
        tvDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing goes through a confirmation, and the keyboard is hidden only when the
                // user confirms.
                new DialogCommonTip2(mContext,"确定","确认取消？",new DialogCommonTip2.OnDialogClickListener() {
                    @Override
                    public void onDialogClick() {
                        UtilBox.hintKeyboard(mContext, etDialogMsg);
                        DialogPiLiangBd1.this.dismiss();
                    }
                });
            }
        });
        tvDialogClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DialogCommonTip2(mContext,"确定","确认清空？",new DialogCommonTip2.OnDialogClickListener() {
                    @Override
                    public void onDialogClick() {
                        etDialogMsg.setText("");
                        UtilBox.clearClipboard();
                    }
                });
            }
        });
        tvDialogClearempty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(etDialogMsg.getText().toString())){
                    // Removes every whitespace character except line breaks, e.g. "a b\tc\nd"
                    // becomes "abc\nd".
                    etDialogMsg.setText(etDialogMsg.getText().toString().replaceAll("[\\s&&[^\\n]]",""));
                }
            }
        });

        setContentView(view);

        // The window shrinks while the keyboard is open instead of being covered by it.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Must be focusable so the text box can receive keyboard input; the translucent background
        // then covers the screen behind the content.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x50000000));
        showAtLocation(view, Gravity.CENTER, 0, 0);

    }

    /**
     * Same lookup as DialogPiLiangBd.getClipboardContent: the first clip item as text, otherwise
     * an empty string.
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

    /**
     * Receives the trimmed text and the text box itself, so the caller can read or change the box
     * after confirm.
     */
    public interface OnDialogClickListener {
        void onDialogClick(String NewMessage, EditText et);
    }
}
