/*
 * Shows a full-screen popup with four text fields, filled from the varargs, for a goods name, a
 * unit, a conversion count and a conversion unit, as the toasts name them. Construction inflates
 * the layout, binds the views, fills the fields, sets up the handlers and shows the window in one
 * step. Confirm checks the trimmed fields in order and shows a toast for the first empty one. When
 * all have text it passes the untrimmed values to the listener but does not dismiss, so closing
 * after a successful confirm is left to the listener or the close icon.
 */
package com.belvoro.mxj.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.mxj.R;
import com.belvoro.mxj.utils.ToastUtils;

public class DialogAddZHS extends PopupWindow {
    @BindView(R.id.tv_dialog_addzhs_title)
    TextView tvDialogAddzhsTitle;
    @BindView(R.id.iv_dialog_addzhs_close)
    ImageView ivDialogAddzhsClose;
    @BindView(R.id.tv_dialog_addzhs_name)
    TextView tvDialogAddzhsName;
    @BindView(R.id.et_dialog_addzhs)
    EditText etDialogAddzhs;
    @BindView(R.id.et_dialog_addzhs_unit)
    EditText etDialogAddzhsUnit;
    @BindView(R.id.ll_dialog_addzhs_unit)
    LinearLayout llDialogAddzhsUnit;
    @BindView(R.id.et_dialog_addzhs_zhs)
    EditText etDialogAddzhsZhs;
    @BindView(R.id.tv_dialog_addzhs_2)
    TextView tvDialogAddzhs2;
    @BindView(R.id.et_dialog_addzhs_zhunit)
    EditText etDialogAddzhsZhunit;
    @BindView(R.id.ll_dialog_addzhs_2)
    LinearLayout llDialogAddzhs2;
    @BindView(R.id.tv_dialog_addzhs_confirm)
    TextView tvDialogAddzhsConfirm;

    /**
     * info needs at least four entries, mapped in order to name, unit, conversion count and
     * conversion unit; fewer throws ArrayIndexOutOfBoundsException before the popup is shown.
     */
    public DialogAddZHS(Context context, String title,DialogAddZHS.OnStringClickListener onDialogClick, String... info) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_add_convertinto, null);
        ButterKnife.bind(this, view);

        // A null or empty title leaves the layout's default title in place.
        if (!TextUtils.isEmpty(title)) {
            tvDialogAddzhsTitle.setText(title);
        }
        etDialogAddzhs.setText(info[0]);
        etDialogAddzhsUnit.setText(info[1]);
        etDialogAddzhsZhs.setText(info[2]);
        etDialogAddzhsZhunit.setText(info[3]);

        ivDialogAddzhsClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvDialogAddzhsConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order of checks decides which message appears: with both name and unit
                // empty, only the name toast shows.
                if (TextUtils.isEmpty(etDialogAddzhs.getText().toString().trim())) {
                    ToastUtils.getInstance(context).showMessage("请输入商品名称");
                    return;
                }
                if (TextUtils.isEmpty(etDialogAddzhsUnit.getText().toString().trim())) {
                    ToastUtils.getInstance(context).showMessage("请输入单位");
                    return;
                }
                if (TextUtils.isEmpty(etDialogAddzhsZhs.getText().toString().trim())) {
                    ToastUtils.getInstance(context).showMessage("请输入折合数");
                    return;
                }
                if (TextUtils.isEmpty(etDialogAddzhsZhunit.getText().toString().trim())) {
                    ToastUtils.getInstance(context).showMessage("请输入折合单位");
                    return;
                }

                // No number check runs on the conversion count; any non-blank text such as "abc"
                // is passed on as it is.
                onDialogClick.onStringClick(
                        etDialogAddzhs.getText().toString(),
                        etDialogAddzhsUnit.getText().toString(),
                        etDialogAddzhsZhs.getText().toString(),
                        etDialogAddzhsZhunit.getText().toString());
            }
        });

        // Window setup comes after binding and handler setup, and showing comes last, so the popup
        // appears fully configured; no touch listener is set on the root here, so only the close
        // icon or the owner's dismiss closes it.
        this.setContentView(view);
        // 设置软键盘的模式：SOFT_INPUT_ADJUST_RESIZE  这个属性表示Activity的主窗口总是会被调整大小，从而保证软键盘显示空间。
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置popupwindow的宽
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置popupwindow可聚焦
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        //显示PopupWindow
        this.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    public interface OnStringClickListener {
        void onStringClick(String... paramStr);
    }
}
