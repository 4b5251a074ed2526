/*
 * Builds and at once shows a full-screen popup with four text fields that adds or edits a
 * supplier, chosen by comparing the title to the add-supplier string. The constructor inflates the
 * layout, binds the views, fills the fields from the varargs, sets up the close and confirm
 * handlers, then configures and shows the window, so constructing the object is the only call a
 * caller makes. On confirm, the trimmed fields are checked in order and the first empty one shows
 * a toast and stops. Otherwise the untrimmed texts go to the listener and the popup closes.
 */
package com.belvoro.mxj.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.mxj.R;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;

/**
 * 功能描述, 新增或编辑供应商弹窗
 */

public class DialogAddSupplier extends PopupWindow {
    @BindView(R.id.tv_title_dialog_add_supplier)
    TextView tvTitleDialogAddSupplier;
    @BindView(R.id.iv_close_dialog_add_supplier)
    ImageView ivCloseDialogAddSupplier;
    @BindView(R.id.et_dialog_add_supplier_1)
    EditText etDialogAddSupplier1;
    @BindView(R.id.et_dialog_add_supplier_2)
    EditText etDialogAddSupplier2;
    @BindView(R.id.et_dialog_add_supplier_3)
    EditText etDialogAddSupplier3;
    @BindView(R.id.et_dialog_add_supplier_4)
    EditText etDialogAddSupplier4;
    @BindView(R.id.tv_dialog_add_supplier_confirm)
    TextView tvDialogAddSupplierConfirm;

    /**
     * info must hold at least four entries, in field order, or filling the fields throws
     * ArrayIndexOutOfBoundsException; title and onDialogClick are captured by the click handlers
     * below.
     */
    public DialogAddSupplier(Context mContext, String title, OnStringClickListener onDialogClick,
                             String... info) {
        super(mContext);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_add_supplier, null);
        ButterKnife.bind(this, view);

        // A null or empty title keeps the layout's own title text, and the add-supplier comparison
        // below then fails, so the second field is disabled as in edit mode.
        if (!TextUtils.isEmpty(title)) {
            tvTitleDialogAddSupplier.setText(title);
        }
        etDialogAddSupplier1.setText(info[0]);
        etDialogAddSupplier2.setText(info[1]);
        etDialogAddSupplier3.setText(info[2]);
        etDialogAddSupplier4.setText(info[3]);

        // The login-account field is editable only when adding; any other title disables it, but
        // its prefilled text still goes through the empty check and to the listener.
        if ("新增供应商".equals(title)) {
            etDialogAddSupplier2.setEnabled(true);
        } else {
            etDialogAddSupplier2.setEnabled(false);
        }

        ivCloseDialogAddSupplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                //关闭软件盘
                UtilBox.hintKeyboard(mContext, v);
            }
        });
        tvDialogAddSupplierConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(etDialogAddSupplier1.getText().toString().trim())) {
                    ToastUtils.getInstance(mContext).showMessage("请输入名称");
                    return;
                }
                if (TextUtils.isEmpty(etDialogAddSupplier2.getText().toString().trim())) {
                    ToastUtils.getInstance(mContext).showMessage("请输入登录账号");
                    return;
                }
                // The password field is required only when adding; in edit mode an empty value
                // passes and is sent as "".
                if ("新增供应商".equals(title)) {
                    if (TextUtils.isEmpty(etDialogAddSupplier3.getText().toString().trim())) {
                        ToastUtils.getInstance(mContext).showMessage("请输入密码");
                        return;
                    }
                }
                if (TextUtils.isEmpty(etDialogAddSupplier4.getText().toString().trim())) {
                    ToastUtils.getInstance(mContext).showMessage("请输入排序");
                    return;
                }

                // The listener gets the raw getText values, so spaces survive even though the
                // checks used trimmed copies; " A " passes and is sent as " A ".
                onDialogClick.onStringClick(
                        etDialogAddSupplier1.getText().toString(),
                        etDialogAddSupplier2.getText().toString(),
                        etDialogAddSupplier3.getText().toString(),
                        etDialogAddSupplier4.getText().toString());
                dismiss();
            }
        });

        this.setContentView(view);
        // 设置软键盘的模式：SOFT_INPUT_ADJUST_RESIZE  这个属性表示Activity的主窗口总是会被调整大小，从而保证软键盘显示空间。
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置popupwindow的宽
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置popupwindow可聚焦
        this.setFocusable(true);
        // ColorDrawable reads the int as ARGB, giving translucent black behind the full-screen
        // content.
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        //显示PopupWindow
        this.showAtLocation(view, Gravity.CENTER, 0, 0);

        // 点击弹窗任意处关闭
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches that no child view consumes reach the root and dismiss the popup;
                // returning true consumes the event.
                dismiss();
                return true;
            }
        });
    }

    public interface OnStringClickListener {
        void onStringClick(String... paramStr);
    }
}
