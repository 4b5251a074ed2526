/*
 * Shows a full-screen popup where the user picks an entry from a server-supplied list and enters a
 * quantity, then reports the entry's id, name, price text and quantity through a four-string
 * callback. The constructor does all setup and shows the popup at once. Tapping the name view
 * calls getListData, which requests the list for the stored supplierId and builds an options
 * picker from the response. Choosing in the picker writes the entry's id into ywid and fills the
 * name and price views. ywid is the state shared between picker and save button: save refuses to
 * proceed until ywid is non-empty and a quantity is entered.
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
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.http.NetBean;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnStringClickListener4;

import java.util.ArrayList;
import java.util.List;

public class DialogAddOverNew extends PopupWindow {
    @BindView(R.id.btn_dialog_addovernew_close)
    TextView btnDialogAddovernewClose;
    @BindView(R.id.tv_dialog_addovernew_save)
    TextView tvDialogAddovernewSave;
    @BindView(R.id.tv_dialog_addovernew_name)
    TextView tvDialogAddovernewName;
    @BindView(R.id.tv_dialog_addovernew_price)
    TextView tvDialogAddovernewPrice;
    @BindView(R.id.et_dialog_addovernew_num)
    EditText etDialogAddovernewNum;
    /**
     * Empty until an id arrives from the constructor or the picker. Save checks this field, not
     * the name text, to decide whether a choice has been made.
     */
    private String ywid = "";
    private String supplierId = "";
    private Context mContext;

    /**
     * A non-empty id preloads an existing choice. With an empty or null id, the name and price
     * views keep their layout text and only the quantity is filled. context is later cast to
     * Activity when the list loads.
     */
    public DialogAddOverNew(final Context context, String supplierId, String id, String ywname, String ywprice, String count, OnStringClickListener4 onStringClickListener) {
        super(context);
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_add_over_new, null);
        ButterKnife.bind(this, view);
        UtilBox.setTwoPoint(etDialogAddovernewNum);
        this.supplierId = supplierId;

        if (!TextUtils.isEmpty(id)) {
            this.ywid = id;
            tvDialogAddovernewName.setText(ywname);
            tvDialogAddovernewPrice.setText(ywprice);
            etDialogAddovernewNum.setText(count);
        }
        // Runs whether or not an id was given, so count always becomes the quantity text before
        // the cursor is moved to its end.
        etDialogAddovernewNum.setText(count);
        etDialogAddovernewNum.setSelection(etDialogAddovernewNum.getText().toString().length());
        tvDialogAddovernewName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap sends a new request and, on success, opens a fresh picker.
                getListData();
            }
        });
        btnDialogAddovernewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling still calls back, passing four empty strings. A caller can tell this
                // apart from a save, because save never passes an empty id.
                onStringClickListener.onStringClick("", "", "", "");
                UtilBox.hintKeyboard(context, view);
                dismiss();
            }
        });
        tvDialogAddovernewSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(ywid)) {
                    ToastUtils.getInstance(mContext).showMessage("请选择押物");
                    return;
                }
                if (TextUtils.isEmpty(etDialogAddovernewNum.getText().toString().trim())) {
                    ToastUtils.getInstance(context).showMessage("请输入数量");
                    return;
                }

                // Arguments go in the order id, name text, price text, quantity text. The quantity
                // is passed untrimmed.
                onStringClickListener.onStringClick(ywid, tvDialogAddovernewName.getText().toString(), tvDialogAddovernewPrice.getText().toString(),
                        etDialogAddovernewNum.getText().toString());
                UtilBox.hintKeyboard(context, view);
                dismiss();
            }
        });
        // 设置弹出窗口的View
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        UtilBox.fitPopupWindowOverStatusBar(this, true);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.pupopWindowAnimation);

        this.showAtLocation(view, Gravity.CENTER, 0, 0);
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                UtilBox.hintKeyboard(context, v);
                dismiss();
                return true;
            }
        });
    }

    /**
     * 获取押物列表
     */
    private void getListData() {
        // Requests the whole list, filtered by isShow=1 and the dialog's supplierId. URL,
        // parameters and callback are all set before Execute, which starts the call.
        CommonOkhttp mOkHttp = new CommonOkhttp();
        mOkHttp.putUrl(MyUrl.baseUrl + "/api/busCollateral/all");
        mOkHttp.putParams("isShow", "1");
        mOkHttp.putParams("supplierId", supplierId);
        // The callback is built with mContext cast to Activity. If the dialog was created with any
        // other context, the cast throws ClassCastException on the first tap.
        mOkHttp.putCallback(new MyGenericsCallback<NetBean.OverListEntity2>((Activity) mContext) {
            @Override
            public void onSuccess(NetBean.OverListEntity2 bean) {
                super.onSuccess(bean);
                //条件选择器
                final List<CommonBean> listGroup = new ArrayList<>();
                // Preselects the entry whose id equals the current ywid. With no match the index
                // stays 0; with duplicate ids the last match wins. For example, ids ["3","7","9"]
                // with ywid "7" give index 1.
                int selectedIndex = 0;
                for (int i = 0; i < bean.size(); i++) {
                    String id = bean.get(i).getId();
                    if (id.equals(ywid)) {
                        selectedIndex = i;
                    }
                    // listGroup keeps the response order, so a picker index maps straight back to
                    // the same entry.
                    listGroup.add(new CommonBean(bean.get(i).getName(), id, bean.get(i).getPrice()));
                }
                OptionsPickerView mOptionsGroup = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // options1 indexes listGroup. Only the first picker column matters,
                        // because setPicker receives a single list. The price view is filled from
                        // getA of the chosen entry.
                        ywid = listGroup.get(options1).getId();
                        tvDialogAddovernewName.setText(listGroup.get(options1).getName());
                        tvDialogAddovernewPrice.setText(listGroup.get(options1).getA());
                    }
                }).setTitleText("选择押物")
                        .setSubCalSize(15)//提交按钮字号
                        .setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor))//确定按钮文字颜色
                        .setCancelColor(ContextCompat.getColor(mContext, R.color.themeColor))//取消按钮文字颜色
                        .setSelectOptions(selectedIndex) //设置默认选中项
                        .isDialog(true)//是否显示为对话框样式
                        .build();
                // The selected index is set on the builder before the data is attached; the picker
                // is then shown as a dialog.
                mOptionsGroup.setPicker(listGroup);
                mOptionsGroup.show();
            }
        });
        mOkHttp.Execute();
    }
}
