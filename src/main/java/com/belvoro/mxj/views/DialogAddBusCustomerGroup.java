/*
 * Full-screen popup for adding or editing one customer-group entry held as a
 * PrintTemplateBean.ListBean. Passing an existing bean switches the title to edit mode, prefills
 * name and onum, and makes that same object the one later filled and returned; passing null works
 * on a fresh bean. Confirm requires a non-blank trimmed name, writes both trimmed fields into the
 * bean, hands it to OnStringClickListener and closes. The clear icon, the close icon and root
 * touches never call back. The popup shows itself at the end of the constructor.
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

public class DialogAddBusCustomerGroup extends PopupWindow {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_title_dialog_add_template)
    TextView tvTitle;
    @BindView(R.id.iv_nameDel)
    ImageView ivNameDel;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_onum)
    EditText etOnum;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Default instance for add mode; replaced by the caller's bean in edit mode.
     */
    private PrintTemplateBean.ListBean mPrintTemplate = new PrintTemplateBean.ListBean();

    public DialogAddBusCustomerGroup(final Context mContext, PrintTemplateBean.ListBean list, final OnStringClickListener onDialogClick) {
        super(mContext);

        View contentView = ((LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_add_buscustomer_group, null);
        ButterKnife.bind(this, contentView);

        if (list != null) {
            // Keeps the caller's reference rather than a copy, so the setName/setOnum calls on
            // confirm change the caller's own instance even before the callback runs.
            mPrintTemplate = list;
            tvTitle.setText("编辑客户分组");
            etName.setText(mPrintTemplate.getName());
            etOnum.setText(mPrintTemplate.getOnum());
        } else {
            tvTitle.setText("新增客户分组");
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
        // Attached after the prefill above, so it does not fire for the initial text. Until the
        // user first edits, the clear icon's visibility is whatever the layout declares.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // isEmpty is true for zero-length text, so clearing through the icon (setText(""))
                // also hides the icon again.
                if (TextUtils.isEmpty(editable)) {
                    ivNameDel.setVisibility(View.GONE);
                } else {
                    ivNameDel.setVisibility(View.VISIBLE);
                }
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming makes a name of only spaces count as empty. The toast is shown, the
                // popup stays open and the bean is left untouched.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    ToastUtils.getInstance(mContext).showMessage("请输入模板名称");
                } else {
                    mPrintTemplate.setName(etName.getText().toString().trim());
                    // onum is not checked, so an empty string is stored as is.
                    mPrintTemplate.setOnum(etOnum.getText().toString().trim());
                    // The callback runs while the popup is still showing; dismiss follows it.
                    onDialogClick.onStringClick(mPrintTemplate);
                    dismiss();
                }

            }
        });
        setContentView(contentView);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x50000000));
        setAnimationStyle(R.style.pupopWindowAnimation);

        showAtLocation(contentView, Gravity.CENTER, 0, 0);

        // Touches that reach the full-screen root, such as those on the dimmed area, close the
        // popup without calling back.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return true;
            }
        });
    }

    /**
     * Receives the same object held in mPrintTemplate, after name and onum have been written into
     * it.
     */
    public interface OnStringClickListener {
        void onStringClick(PrintTemplateBean.ListBean string);
    }
}
