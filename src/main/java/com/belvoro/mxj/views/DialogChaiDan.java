/*
 * Shows a full-screen popup form that collects a conversion count, an equivalent count and an
 * equivalent unit, and returns them through the nested listener. The varargs info array feeds the
 * form: info[0] prefills the first input, info[2] fills a label, and info[1] is the stock limit
 * the conversion count may not exceed. On confirm, the checks run in a fixed order and show a
 * toast for the first failure only. The popup does not dismiss itself after a successful confirm;
 * only the close icon closes it.
 */
package com.belvoro.mxj.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class DialogChaiDan extends PopupWindow {
    @BindView(R.id.tv_dialog_chaidan_title)
    TextView tvDialogChaidanTitle;
    @BindView(R.id.iv_dialog_chaidan_close)
    ImageView ivDialogChaidanClose;
    @BindView(R.id.tv_dialog_chaidan_name)
    TextView tvDialogChaidanName;
    @BindView(R.id.et_dialog_chaidan)
    EditText etDialogChaidan;
    @BindView(R.id.et_dialog_chaidan_2)
    EditText etDialogChaidan2;
    @BindView(R.id.tv_dialog_chaidan_2)
    TextView tvDialogChaidan2;
    @BindView(R.id.ll_dialog_chaidan_2)
    LinearLayout llDialogChaidan2;
    @BindView(R.id.et_dialog_chaidan_3)
    EditText etDialogChaidan3;
    @BindView(R.id.et_dialog_chaidan_4)
    EditText etDialogChaidan4;
    @BindView(R.id.ll_dialog_chaidan_4)
    LinearLayout llDialogChaidan4;
    @BindView(R.id.tv_dialog_chaidan_confirm)
    TextView tvDialogChaidanConfirm;

    /**
     * This class always passes exactly three strings, in the order conversion count, equivalent
     * count, equivalent unit. It is a separate type from the utils.click listener of the same
     * name.
     */
    public interface OnStringClickListener {
        void onStringClick(String... names);
    }

    /**
     * info must hold at least three elements, or the constructor throws on info[2]. info[1] must
     * parse as a double, or confirm throws when it reaches the stock comparison.
     */
    public DialogChaiDan(Context context,
                         String title,
                         OnStringClickListener onDialogClick,
                         String... info) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_chaidan, null);

        ButterKnife.bind(this, view);

        // A null or empty title leaves the layout's own title in place.
        if (!TextUtils.isEmpty(title)) {
            tvDialogChaidanTitle.setText(title);
        }
        etDialogChaidan.setText(info[0]);
        tvDialogChaidan2.setText(info[2]);

        ivDialogChaidanClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvDialogChaidanConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(etDialogChaidan2.getText().toString().trim())) {
                    ToastUtils.getInstance(context).showMessage("请输入转换数");
                } else if (parseOrNull(etDialogChaidan2.getText().toString().trim()) == null) {
                    ToastUtils.getInstance(context).showMessage("请输入转换数");
                } else if (parseOrNull(etDialogChaidan2.getText().toString().trim()) > Double.parseDouble(info[1])) {
                    ToastUtils.getInstance(context).showMessage("转换数不可大于库存量");

                } else if (TextUtils.isEmpty(etDialogChaidan3.getText().toString().trim())) {
                    ToastUtils.getInstance(context).showMessage("请输入折合数");
                } else if (TextUtils.isEmpty(etDialogChaidan4.getText().toString().trim())) {
                    ToastUtils.getInstance(context).showMessage("请输入折合单位");

                } else {
                    // The callback receives the raw texts, so any spaces the checks trimmed away
                    // are still present.
                    onDialogClick.onStringClick(etDialogChaidan2.getText().toString()
                            , etDialogChaidan3.getText().toString()
                            , etDialogChaidan4.getText().toString());
                }
            }

        });



        this.setContentView(view);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
//设置可获取焦点
        this.setFocusable(true);
//设置半透明背景
        ColorDrawable dw = new ColorDrawable(0x50000000);
        this.setBackgroundDrawable(dw);

        this.setAnimationStyle(R.style.pupopWindowAnimation);
        showAtLocation(view, Gravity.CENTER, 0, 0);

    }

    /**
     * Returns null instead of throwing for text that Double.parseDouble rejects, such as "" or
     * "abc". Surrounding whitespace is accepted by parseDouble itself.
     */
    private static Double parseOrNull(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

}
