/*
 * Adds one floating-value entry (a product name, unit, adjustment type and value) for the customer
 * whose id arrives in the intent extra "khid". The type row opens a single-level picker that
 * writes the chosen id into the shared type field and shows its label. The save row checks the
 * three inputs, posts them to the save endpoint, and on success broadcasts a refresh event and
 * closes the screen.
 */
package com.belvoro.mxj.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.CommonBean;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SetFloatingValueAddActivity extends BaseActivity {
    @BindView(R.id.et_name_addsetfdz)
    EditText etNameAddsetfdz;
    @BindView(R.id.et_unit_addsetfdz)
    EditText etUnitAddsetfdz;
    @BindView(R.id.tv_type_addsetfdz)
    TextView tvTypeAddsetfdz;
    @BindView(R.id.et_value_addsetfdz)
    EditText etValueAddsetfdz;
    /**
     * Holds the id of the chosen adjustment type, only ever "1" or "2". It starts as "1" so that
     * it matches the "差值" label set in onCreate.
     */
    private String type = "1";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // This label has to agree with the default type, because the picker works out its starting
        // row from type and not from this text.
        tvTypeAddsetfdz.setText("差值");
    }


    @OnClick({R.id.tv_type_addsetfdz, R.id.tv_save_addsetfdz})
    public void onClick(View view) {
        // A rapid second tap on either row is dropped here before the switch, so a double tap
        // cannot open two pickers or send two saves.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_type_addsetfdz:
                // Turns the id into a list index for the preselected row: "1" gives 0 and "2"
                // gives 1. type is only set from listType ids, so parseInt always gets one of
                // those two.
                int mypossition = Integer.parseInt(type) - 1;
                final List<CommonBean> listType = new ArrayList<>();
                listType.add(new CommonBean("差值", "1"));
                listType.add(new CommonBean("百分比", "2"));
                //条件选择器
                OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        type = listType.get(options1).getId();
                        tvTypeAddsetfdz.setText(listType.get(options1).getName());

                    }
                }).setTitleText("调整类型").setSubCalSize(15).setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor)).setCancelColor(ContextCompat.getColor(mContext, R.color.themeColor)).setSelectOptions(mypossition).isDialog(true).build();
                pvOptions.setPicker(listType);//条件选择器
                pvOptions.show();
                break;
            case R.id.tv_save_addsetfdz:
                // Each input is checked in turn: name, then unit, then value. The first blank one
                // shows its toast and stops the save. Text that is only spaces counts as blank,
                // but the values sent below are not trimmed.
                if (TextUtils.isEmpty(etNameAddsetfdz.getText().toString().trim())) {
                    ToastUtils.getInstance(mContext).showMessage("请输入商品名称");
                    return;
                }
                if (TextUtils.isEmpty(etUnitAddsetfdz.getText().toString().trim())) {
                    ToastUtils.getInstance(mContext).showMessage("请输入单位");
                    return;
                }
                if (TextUtils.isEmpty(etValueAddsetfdz.getText().toString().trim())) {
                    ToastUtils.getInstance(mContext).showMessage("请输入浮动值");
                    return;
                }
                CommonOkhttp save = new CommonOkhttp();
                save.putUrl(MyUrl.baseUrl + "/api/busCustomerProductPrice/save");
                // If the extra is absent, getStringExtra returns null and that is what gets passed
                // as customerId.
                save.putParams("customerId", getIntent().getStringExtra("khid"));
                save.putParams("productName", etNameAddsetfdz.getText().toString());
                save.putParams("unit", etUnitAddsetfdz.getText().toString());
                save.putParams("type", type);
                // The value goes out under "price", and the server reads it with the type sent
                // above, either a difference or a percentage.
                save.putParams("price", etValueAddsetfdz.getText().toString());
                save.putCallback(new MyGenericsCallback<EmptyBean>(this) {
                    @Override
                    public void onSuccess(EmptyBean data) {
                        super.onSuccess(data);
                        ToastUtils.getInstance(mContext).showMessage("保存成功");
                        // A CommonEvent carrying "RefreshFDZList" is posted before the screen
                        // closes, so a subscriber that listens for that text can reload its list.
                        EventBus.getDefault().post(new CommonEvent("RefreshFDZList"));
                        finishActivity();
                    }
                });
                // The request is only sent once the URL, params and callback are set. The screen
                // stays open unless the save succeeds.
                save.Execute();
                break;
        }
    }


    @Override
    public int setBaseView() {
        return R.layout.activity_add_set_floatingvalue;
    }

    @Override
    public String setTitleText() {
        return "添加";
    }
}
