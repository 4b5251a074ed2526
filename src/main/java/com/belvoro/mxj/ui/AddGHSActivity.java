/*
 * Shows a two-field form for a supplier's name and phone and, once the input passes validation,
 * either creates a supplier or updates an existing one, depending on whether the launching intent
 * carries an "id" extra. onCreate prefills the fields in the edit case, and onViewClicked
 * validates the input and picks addGHS or editGHS. On success, both requests post a
 * "RefreshGHYList" CommonEvent on the default EventBus, show the server's message and close the
 * screen.
 */
package com.belvoro.mxj.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;

import org.greenrobot.eventbus.EventBus;

public class AddGHSActivity extends BaseActivity {
    @BindView(R.id.et_addghs_phone)
    EditText etaddghsPhone;
    @BindView(R.id.et_addghs_name)
    EditText etaddghsName;

    @Override
    public int setBaseView() {
        return R.layout.activity_add_ghs;
    }

    @Override
    public String setTitleText() {
        return "新增供货商";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // A non-empty "id" extra marks edit mode, and onViewClicked makes the same test to route
        // the save to editGHS, so the two checks must stay in step.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            setTvTitle("编辑客户");
            etaddghsName.setText(getIntent().getStringExtra("name"));
            // Moves the cursor to the end of the prefilled name, for example to index 4 for a
            // four-character name.
            etaddghsName.setSelection(etaddghsName.getText().toString().length());
            etaddghsPhone.setText(getIntent().getStringExtra("phone"));
        }
    }

    @OnClick(R.id.btn_add)
    public void onViewClicked() {
        // Returns early when UtilBox.isFastClick() reports true, so a quick double tap does not
        // send two requests.
        if (UtilBox.isFastClick()) return;
        // The checks run in order and stop at the first failure: name present, then phone present
        // on the raw text, then phone format on the trimmed text; the name itself is never
        // trimmed.
        if (TextUtils.isEmpty(etaddghsName.getText().toString())) {
            ToastUtils.getInstance(mContext).showMessage("请输入客户名称");
        } else if (TextUtils.isEmpty(etaddghsPhone.getText().toString())) {
            ToastUtils.getInstance(mContext).showMessage("请输入手机号");
        } else if (!UtilBox.isMobileNO(etaddghsPhone.getText().toString().trim())) {
            ToastUtils.getInstance(mContext).showMessage("请输入正确的手机号");
        } else {
            if (TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
                addGHS();
            } else {
                editGHS();
            }
        }
    }

    private void addGHS() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://api.example/api/bus-supplier/addSupplier");
        // A new supplier is tied to the company id kept in shared preferences, while the edit
        // request sends the record id instead.
        commonOkhttp.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));
        commonOkhttp.putParams("name", etaddghsName.getText().toString());
        commonOkhttp.putParams("supplierPhone", etaddghsPhone.getText().toString().trim());
        commonOkhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccessMessage(int code, String message) {
                super.onSuccessMessage(code, message);
                // The event is posted before finishActivity, so any RefreshGHYList subscriber can
                // reload while this screen closes.
                EventBus.getDefault().post(new CommonEvent("RefreshGHYList"));
                ToastUtils.getInstance(mContext).showMessage(message);
                finishActivity();
            }
        });
        commonOkhttp.Execute();
    }

    private void editGHS() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://api.example/api/bus-supplier/updateSupplier");
        commonOkhttp.putParams("id", getIntent().getStringExtra("id"));
        commonOkhttp.putParams("name", etaddghsName.getText().toString());
        commonOkhttp.putParams("supplierPhone", etaddghsPhone.getText().toString().trim());
        commonOkhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccessMessage(int code, String message) {
                super.onSuccessMessage(code, message);
                EventBus.getDefault().post(new CommonEvent("RefreshGHYList"));
                ToastUtils.getInstance(mContext).showMessage(message);
                finishActivity();
            }
        });
        commonOkhttp.Execute();
    }
}
