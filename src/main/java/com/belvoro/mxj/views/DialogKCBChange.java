/*
 * A popup sliding in at the right edge lets the user give a name and a unit, either by typing or
 * by picking from a list fetched from the server. The choose button loads entries and turns each
 * into a CommonBean whose display name joins the product name and unit. It then opens
 * DialogListSearch, and the picked entry fills the two fields. Confirm requires both fields to be
 * non-empty, passes them to the listener and dismisses. Like DialogJErrorGoods, the popup shows
 * itself from the constructor.
 */
package com.belvoro.mxj.views;

import android.app.Activity;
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
import com.belvoro.mxj.bean.CommonBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.http.NetBean;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.click.OnStringClickListener2;
import com.belvoro.mxj.utils.click.OnStringClickListener4;

import java.util.ArrayList;
import java.util.List;

//库存本-转化
public class DialogKCBChange extends PopupWindow {

    @BindView(R.id.iv_dialog_kcbchange_close)
    ImageView ivDialogKcbchangeClose;
    /**
     * Both inputs are EditTexts, so the user can type a name and unit directly as well as fill
     * them from the picker.
     */
    @BindView(R.id.tv_dialog_kcbchange_name)
    EditText tvDialogKcbchangeName;
    @BindView(R.id.tv_dialog_kcbchange_unit)
    EditText tvDialogKcbchangeUnit;
    @BindView(R.id.tv_dialog_kcbchange_confirm)
    TextView tvDialogKcbchangeConfirm;
    @BindView(R.id.tv_dialog_kcbchange_choose)
    TextView tvDialogKcbchangeChoose;

    public DialogKCBChange(Context context, OnStringClickListener2 onStringClickListener) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_kcb_change, null);
        ButterKnife.bind(this, view);

        ivDialogKcbchangeClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvDialogKcbchangeChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                CommonOkhttp okhttp = new CommonOkhttp();
                okhttp.putUrl(MyUrl.baseUrl + "/api/storeGeneralTerm/getDistinctList");
                // The cast means the popup must be created with an Activity context, or a
                // ClassCastException is thrown on this tap.
                okhttp.putCallback(new MyGenericsCallback<NetBean.NameContrastTableEntity>((Activity) context) {
                    @Override
                    public void onSuccess(NetBean.NameContrastTableEntity data) {
                        // The superclass handler runs first, before the entries are turned into
                        // picker rows.
                        super.onSuccess(data);
                        List<CommonBean> list1 = new ArrayList<>();
                        for (int i = 0; i < data.size(); i++) {
                            String id = data.get(i).getId();
                            String productName = data.get(i).getProductName();
                            String unit = data.get(i).getUnit();
                            CommonBean bean = new CommonBean();
                            bean.setId(id);
                            // For product name "apple" and unit "kg" the display name is
                            // "apple(kg)"; the unit is also stored alone in A.
                            bean.setName(productName + "(" + unit + ")");
                            bean.setA(unit);
                            // Every entry starts unselected.
                            bean.setChick(false);
                            list1.add(bean);
                        }
                        new DialogListSearch(context, "选择对应名称", list1, new OnStringClickListener4() {
                            @Override
                            public void onStringClick(String string1, String string2, String string3, String string4) {
                                // Keeps the text before the last "(", e.g. "apple(kg)" gives
                                // "apple"; a product name that itself contains "(" is kept whole.
                                tvDialogKcbchangeName.setText(string2.substring(0, string2.lastIndexOf("(")));
                                // Both fields are overwritten by the picked entry, and the user
                                // can still edit them afterwards.
                                tvDialogKcbchangeUnit.setText(string3);

                            }
                        });
                    }
                });
                // The request starts here; each tap sends a new request and opens a new picker
                // when it returns.
                okhttp.Execute();
            }
        });
        tvDialogKcbchangeConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty name or unit shows a toast and keeps the popup open, so the listener
                // only ever receives non-empty strings.
                if (TextUtils.isEmpty(tvDialogKcbchangeName.getText().toString())) {
                    ToastUtils.getInstance(context).showMessage("请输入转换名称");
                    return;
                }
                if (TextUtils.isEmpty(tvDialogKcbchangeUnit.getText().toString())) {
                    ToastUtils.getInstance(context).showMessage("请输入转换单位");
                    return;
                }

                // The listener runs before dismiss, while the fields still hold the values.
                onStringClickListener.onStringClick(tvDialogKcbchangeName.getText().toString(), tvDialogKcbchangeUnit.getText().toString());
                dismiss();
            }
        });

        this.setContentView(view);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        // The animation style is set before showAtLocation so that it applies when the popup opens
        // at the right edge.
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        showAtLocation(view, Gravity.RIGHT, 0, 0);
        // Any touch on the root that no child consumes closes the popup and is consumed; since the
        // popup fills the screen, this is how tapping the dimmed area dismisses it.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                DialogKCBChange.this.dismiss();
                return true;
            }
        });
    }

}
