/*
 * Bottom-anchored form for an item's name, quantity, unit, unit price and an optional remark. The
 * constructor pre-fills every field. The close button only dismisses. Save checks the four
 * required fields, hides the keyboard, dismisses, and passes the trimmed strings to the listener.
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

public class DialogDJBDGoods extends CustomDialog {

    @BindView(R.id.et_dialog_djbd_name)
    EditText etDialogDjbdName;
    @BindView(R.id.et_dialog_djbd_num)
    EditText etDialogDjbdNum;
    @BindView(R.id.et_dialog_djbd_unit)
    EditText etDialogDjbdUnit;
    @BindView(R.id.et_dialog_djbd_price)
    EditText etDialogDjbdPrice;
    @BindView(R.id.btn_dialog_djbd_close)
    TextView btnDialogDjbdClose;
    @BindView(R.id.tv_dialog_djbd_save)
    TextView tvDialogDjbdSave;
    @BindView(R.id.et_dialog_djbd_bz)
    EditText etDialogDjbdBz;
    @BindView(R.id.ll_dialog_djbd_bz)
    LinearLayout llDialogDjbdBz;

    public DialogDJBDGoods(Context context, String name, String num, String unit, String price, String bz, String style, OnDialogClickListener onDialogClickListener2) {
        super(context, R.layout.dialog_edit_djbd, Gravity.BOTTOM);
        // For a dialog, ButterKnife.bind searches the window's decor view, so the layout given to
        // the super constructor must already be in that window when this runs.
        ButterKnife.bind(this);
        etDialogDjbdName.setText(name);
        etDialogDjbdNum.setText(num);
        etDialogDjbdUnit.setText(unit);
        etDialogDjbdPrice.setText(price);
        etDialogDjbdBz.setText(bz);
        // The remark row is only ever switched to visible here and never hidden, so when style is
        // empty its visibility comes from the layout.
        if (!TextUtils.isEmpty(style)) {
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
                // The checks run in the order name, quantity, unit, price, and the first empty
                // field shows its toast and stops the save, so each tap shows at most one message.
                // The remark is optional, and quantity and price are never checked as numbers.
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
                if (TextUtils.isEmpty(etDialogDjbdPrice.getText().toString().trim())) {
                    ToastUtils.getInstance(context).showMessage("请输入单价");
                    return;
                }
                UtilBox.hintKeyboard(context, v);
                dismiss();
                // The values are read again and trimmed here, the same way they were checked, and
                // the callback runs only after the dialog has been dismissed.
                onDialogClickListener2.onDialogClick(etDialogDjbdName.getText().toString().trim(), etDialogDjbdNum.getText().toString().trim(), etDialogDjbdUnit.getText().toString().trim(), etDialogDjbdPrice.getText().toString().trim(), etDialogDjbdBz.getText().toString().trim());
            }
        });
    }

    public interface OnDialogClickListener {
        void onDialogClick(String name, String num, String unit, String price, String bz);
    }
}
