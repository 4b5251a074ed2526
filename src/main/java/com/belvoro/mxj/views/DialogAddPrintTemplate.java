/*
 * Shows a full-screen popup for entering a print template name and hands the result back as a
 * PrintTemplateBean.ListBean through the nested listener. The constructor does all setup and shows
 * the popup immediately. An optional title replaces the layout's heading, and an optional existing
 * template prefills the name. On confirm, the trimmed name is stored into the template object and
 * passed to the listener. Close, the clear icon and touches on the root view dismiss the popup or
 * edit the field without calling back.
 */
package com.belvoro.mxj.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.PrintTemplateBean;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;

/**
 * 添加打印模板
 */
public class DialogAddPrintTemplate extends PopupWindow {

    @BindView(R.id.tv_title_dialog_add_template)
    TextView tvTitleDialogAddTemplate;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_nameDel)
    ImageView ivNameDel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    /**
     * Starts as a new empty bean, so a template can be created without a source object. It is
     * replaced by the caller's object when one is given.
     */
    private PrintTemplateBean.ListBean mPrintTemplate = new PrintTemplateBean.ListBean();

    public DialogAddPrintTemplate(final Context mContext,
                                  String title,
                                  PrintTemplateBean.ListBean printTemplate,
                                  final OnStringClickListener onDialogClick) {
        super(mContext);
        // Keeps the caller's reference rather than a copy, so setName on confirm changes the
        // caller's own object.
        if (printTemplate != null) {
           mPrintTemplate = printTemplate;
        }
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_add_template, null);
        ButterKnife.bind(this, view);

        if (!TextUtils.isEmpty(title)) {
            tvTitleDialogAddTemplate.setText(title);
        }

        // The name is filled before the TextWatcher below is added, so this prefill does not
        // trigger afterTextChanged. The clear icon's starting visibility therefore comes from the
        // layout.
        if (printTemplate != null) {
            etName.setText(printTemplate.getName());
        }

        ivNameDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etName.setText("");
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                UtilBox.hintKeyboard(mContext, view);
            }
        });

        // Only afterTextChanged does any work. It shows the clear icon while the field holds text
        // and sets it to GONE when empty, so the hidden icon takes no space.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable)) {
                    ivNameDel.setVisibility(View.GONE);
                } else {
                    ivNameDel.setVisibility(View.VISIBLE);
                }
            }
        });

        // 设置按钮的点击事件
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank or whitespace-only name shows a toast and keeps the popup open.
                // Otherwise the trimmed name is written to the bean before the listener runs and
                // the popup closes; for example, "  A4 " is stored as "A4".
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    ToastUtils.getInstance(mContext).showMessage("请输入模板名称");
                    return;
                }

                mPrintTemplate.setName(etName.getText().toString().trim());
                onDialogClick.onStringClick(mPrintTemplate);

                dismiss();
            }
        });

        /* 设置弹出窗口特征 */
        this.setContentView(view);
        // 设置弹出窗口的宽和高
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗口可点击
        this.setFocusable(true);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x50000000);
        // 设置弹出窗口的背景
        this.setBackgroundDrawable(dw);
        // 设置弹出窗口的动画
        this.setAnimationStyle(R.style.pupopWindowAnimation);

        this.showAtLocation(view, Gravity.CENTER, 0, 0);

        // Returning true consumes the touch. Any touch that reaches the root view unhandled
        // dismisses the popup without calling the listener.
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return true;
            }
        });
    }

    /**
     * Callback type for confirm. It receives the same bean instance held in mPrintTemplate, not a
     * copy.
     */
    public interface OnStringClickListener {
        void onStringClick(PrintTemplateBean.ListBean printTemplateBean);
    }
}
