/*
 * Popup for entering a floating value and choosing how it applies: difference ("1") or percentage
 * ("2"), as the field comment says. The type starts from fdtype, can be changed through an options
 * picker, and is returned with the entered text through OnStringClickListener2 when the user
 * confirms. Text that starts with a dot has its dots removed. Blank input is rejected with a
 * toast. The popup fills the screen, is shown with right gravity, and appears as soon as it is
 * constructed.
 */
package com.belvoro.mxj.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.CommonBean;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.click.OnStringClickListener2;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置浮动值
 */
public class DialogSetFloatingValue extends PopupWindow {
    @BindView(R.id.iv_setfdz_close)
    ImageView ivSetfdzClose;
    @BindView(R.id.tv_setfdz_start)
    TextView tvSetfdzStart;
    @BindView(R.id.et_setfdz)
    EditText etSetfdz;
    @BindView(R.id.tv_setfdz_confirm)
    TextView tvSetfdzConfirm;
    @BindView(R.id.tv_setfdz)
    TextView tvSetfdz;
    @BindView(R.id.ll_setfdz_name)
    LinearLayout llSetfdzName;
    //1差值2百分比
    private String type = "1";

    public DialogSetFloatingValue(Context context, String name, String fdtype, String fdz, OnStringClickListener2 onStringClickListener2) {
        super(context);
        final View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_set_fdz, null);
        ButterKnife.bind(this, view);

        // An empty name hides the whole name row instead of showing a blank label.
        if (TextUtils.isEmpty(name)) {
            llSetfdzName.setVisibility(View.GONE);
        } else {
            tvSetfdz.setText(name);
        }
        // fdtype is copied as it is. Only "2" relabels the type view; any other value keeps the
        // label from the layout.
        type = fdtype;
        if ("2".equals(fdtype)) {
            tvSetfdzStart.setText("百分比");
        }
        etSetfdz.setText(fdz);

        etSetfdz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // All dots are removed, not just the leading one: ".5" becomes "5" and ".5.2"
                // becomes "52". The new text no longer starts with a dot, so the watcher call that
                // setText triggers does not loop.
                if (editable.toString().startsWith(".")) {
                    etSetfdz.setText(editable.toString().replace(".", ""));
                }
            }
        });

        ivSetfdzClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvSetfdzStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Maps the type code to a picker row, so "1" gives 0 and "2" gives 1. The current
                // type is preselected.
                int index = Integer.parseInt(type) - 1;
                // Rebuilt on every tap. Each id equals the type code it selects.
                List<CommonBean> listType = new ArrayList<>();
                listType.add(new CommonBean("差值", "1"));
                listType.add(new CommonBean("百分比", "2"));
                OptionsPickerView pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // The chosen row's id becomes the type and its name becomes the label. The
                        // entered value is left unchanged.
                        type = listType.get(options1).getId();
                        tvSetfdzStart.setText(listType.get(options1).getName());
                    }
                }).setTitleText("调整类型")
                        .setSubCalSize(15)
                        .setSubmitColor(ContextCompat.getColor(context, R.color.themeColor))
                        .setCancelColor(ContextCompat.getColor(context, R.color.themeColor))
                        .setSelectOptions(index)
                        .isDialog(true).build();
                pickerView.setPicker(listType);//添加数据源
                pickerView.show();
            }
        });
        tvSetfdzConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check uses trimmed text, so whitespace-only input is rejected. The value
                // passed on is the untrimmed text.
                if (TextUtils.isEmpty(etSetfdz.getText().toString().trim())) {
                    ToastUtils.getInstance(context).showMessage("请输入数值");
                    return;
                }
                // The listener gets the type code first, then the text, before the popup closes.
                onStringClickListener2.onStringClick(type, etSetfdz.getText().toString());
                dismiss();
            }
        });

        setContentView(view);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x50000000));
        setAnimationStyle(R.style.pupopWindowAnimation);
        showAtLocation(view, Gravity.RIGHT, 0, 0);

    }
}
