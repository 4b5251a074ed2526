/*
 * Shows a full-screen popup for editing one stock quantity. The title reads "name(unit)", the
 * field starts with the given BigDecimal fully selected, and the soft keyboard is requested so the
 * user can type over it. Clicks reach onClick through the generated binding, which filters rapid
 * repeats. The close icon dismisses; confirm shows a toast on empty input or otherwise passes the
 * raw text to the listener, and the popup stays open.
 */
package com.belvoro.mxj.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.mxj.R;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;

import java.math.BigDecimal;

/**
 * 功能描述, 库存数量输入弹窗
 */

public class DialogArchiveShipan extends PopupWindow {
    @BindView(R.id.iv_dialog_archive_details_close)
    ImageView ivClose;
    @BindView(R.id.et_dialog_archive_details_num)
    EditText etNum;
    @BindView(R.id.tv_dialog_archive_details_sure)
    TextView tvSure;
    @BindView(R.id.tv_dialog_archive_details_title)
    TextView tvTitle;

    private OnDialogClickListener mOnDialogClickListener;
    private Context mContext;

    /**
     * bigDecimal must not be null; its toString() fills the field, so new BigDecimal("12.50")
     * shows "12.50" and the selection spans 0 to 5.
     */
    public DialogArchiveShipan(Context context, String name, String unit, BigDecimal bigDecimal, OnDialogClickListener onDialogClickListener) {
        super(context);
        mContext = context;
        mOnDialogClickListener=onDialogClickListener;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_archive_shipan, null);
        ButterKnife.bind(this, view);
        tvTitle.setText(name + "(" + unit + ")");
        etNum.setText(bigDecimal.toString());
        etNum.requestFocus();
        // Selecting the whole text makes the first keystroke replace the prefilled quantity.
        etNum.setSelection(0, bigDecimal.toString().length());
        UtilBox.showSoftInput(mContext);
        this.setContentView(view);
        // 设置软键盘的模式：SOFT_INPUT_ADJUST_RESIZE  这个属性表示Activity的主窗口总是会被调整大小，从而保证软键盘显示空间。
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置popupwindow的宽
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置popupwindow可聚焦
        this.setFocusable(true);
        // 对话框外部可点击
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        //显示PopupWindow
        this.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    @OnClick({R.id.iv_dialog_archive_details_close, R.id.tv_dialog_archive_details_sure})
    public void onClick(View view) {
        // UtilBox.isFastClick is checked before the switch, so a click it flags is dropped for
        // both buttons.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_dialog_archive_details_close:
                dismiss();
                break;
            case R.id.tv_dialog_archive_details_sure:
                // Only an exactly empty string is rejected; spaces or non-numeric text such as
                // "1a" pass and are sent unconverted, so the listener must parse the value itself.
                if (etNum.getText().toString() == null || "".equals(etNum.getText().toString())) {
                    ToastUtils.getInstance(mContext).showMessage("请输入");
                } else {
                    mOnDialogClickListener.onDialogClick(etNum.getText().toString());
                }
                break;
        }
    }

    public interface OnDialogClickListener {
        void onDialogClick(String stockNum);
    }
}
