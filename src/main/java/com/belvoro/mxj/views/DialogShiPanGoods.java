/*
 * Bottom dialog for entering or editing a stock-count item: name, quantity, unit and remark,
 * prefilled from the arguments. Save checks name, quantity and unit in that order and stops at the
 * first blank one with a toast. Once all three are filled, it hides the keyboard, dismisses the
 * dialog and passes all four trimmed values to the listener. The remark row is made visible only
 * when id is non-empty, but the remark is passed in every case.
 */
package com.belvoro.mxj.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.mxj.R;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;

public class DialogShiPanGoods extends CustomDialog {
    @BindView(R.id.et_dialog_shipan_name)
    EditText etDialogDjbdName;
    @BindView(R.id.et_dialog_shipan_num)
    EditText etDialogDjbdNum;
    @BindView(R.id.et_dialog_shipan_unit)
    EditText etDialogDjbdUnit;
    @BindView(R.id.et_dialog_shipan_bz)
    EditText etDialogDjbdBz;
    @BindView(R.id.ll_dialog_shipan_bz)
    LinearLayout llDialogDjbdBz;
    @BindView(R.id.btn_dialog_shipan_close)
    TextView btnDialogDjbdClose;
    @BindView(R.id.tv_dialog_shipan_save)
    TextView tvDialogDjbdSave;

    /**
     * 实盘商品输入弹窗
     */
    public DialogShiPanGoods(Context context, String productName, String productNum, String productUnit, String remark, String id, final OnDialogClickListener onDialogClickListener) {
        // The layout and bottom gravity go to CustomDialog. Binding happens after that
        // constructor, so the views it looks up already exist.
        super(context, R.layout.dialog_edit_shipan, Gravity.BOTTOM);
        ButterKnife.bind(this);
        etDialogDjbdName.setText(productName);
        etDialogDjbdNum.setText(productNum);
        etDialogDjbdUnit.setText(productUnit);
        etDialogDjbdBz.setText(remark);
        // id is used only to decide whether the remark row shows. An empty or null id leaves the
        // row as the layout defines it.
        if (!TextUtils.isEmpty(id)) {
            llDialogDjbdBz.setVisibility(View.VISIBLE);
        }
        btnDialogDjbdClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvDialogDjbdSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order. If the name is filled but the quantity is blank, only
                // the quantity prompt shows and the unit is not checked.
                if (TextUtils.isEmpty(etDialogDjbdName.getText().toString().trim())) {
                    ToastUtils.getInstance(context).showMessage("请输入商品");
                    return;
                }
                if (TextUtils.isEmpty(etDialogDjbdNum.getText().toString().trim())) {
                    ToastUtils.getInstance(context).showMessage("请输入数量");
                    return;
                }
                if (TextUtils.isEmpty(etDialogDjbdUnit.getText().toString().trim())) {
                    ToastUtils.getInstance(context).showMessage("请输入单位");
                    return;
                }

                // The keyboard is hidden and the dialog dismissed before the callback. The fields
                // are still readable afterwards, so the values passed are the ones just validated.
                UtilBox.hintKeyboard(context, v);
                dismiss();
                onDialogClickListener.onDialogClick(etDialogDjbdName.getText().toString().trim(),
                        etDialogDjbdNum.getText().toString().trim(),
                        etDialogDjbdUnit.getText().toString().trim(),
                        etDialogDjbdBz.getText().toString().trim());
            }
        });
    }

    /**
     * Gets trimmed name, quantity, unit and remark. The first three are never empty; the remark
     * may be.
     */
    public interface OnDialogClickListener {
        void onDialogClick(String name, String num, String unit, String desc);
    }
}
