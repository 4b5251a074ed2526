/*
 * Form for creating or editing a supplier record with a name and a phone number. An "id" intent
 * extra switches the screen into edit mode: the fields are prefilled from the "name" and "phone"
 * extras, and saving calls the update endpoint instead of the add endpoint. On success, both
 * requests post a "RefreshGHYList" event, show the server message and close the screen.
 */
package com.belvoro.mxj.ui.mine;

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
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;

import org.greenrobot.eventbus.EventBus;

public class AddGHSActivity extends BaseActivity {

    @BindView(R.id.et_addghs_name)
    EditText etaddghsName;
    @BindView(R.id.et_addghs_phone)
    EditText etaddghsPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Edit mode is chosen by a non-empty "id" extra; the same test in onViewClicked picks the
        // endpoint, so both must agree.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))){
            setTvTitle("编辑客户");
            etaddghsName.setText(getIntent().getStringExtra("name"));
            // Puts the cursor after the prefilled name.
            etaddghsName.setSelection(etaddghsName.getText().toString().length());
            etaddghsPhone.setText(getIntent().getStringExtra("phone"));
        }
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_add_ghs;
    }

    @Override
    public String setTitleText() {
        return "新增供货商";
    }

    @OnClick(R.id.btn_addghs_save)
    public void onViewClicked() {
        // Drops taps that UtilBox reports as too fast, so one quick double tap cannot send two
        // requests.
        if (UtilBox.isFastClick()) {
            return;
        }
        // Checks run in order and stop at the first failure: empty name, empty phone, then phone
        // format, each with its own toast.
        if (TextUtils.isEmpty(etaddghsName.getText().toString().trim())) {
            ToastUtils.getInstance(mContext).showMessage("请输入客户名称");
            return;
        }
        if (TextUtils.isEmpty(etaddghsPhone.getText().toString().trim())) {
            ToastUtils.getInstance(mContext).showMessage("请输入手机号");
            return;
        }
        // The format check reads the trimmed text, matching the empty check above.
        if (!UtilBox.isMobileNO(etaddghsPhone.getText().toString().trim())) {
            ToastUtils.getInstance(mContext).showMessage("请输入正确的手机号");
            return;
        }

        if (TextUtils.isEmpty(getIntent().getStringExtra("id"))){
            addGHS();
        }else {
            editGHS();
        }
    }

    /**
     * 添加供货商
     */
    private void addGHS() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/bus-supplier/addSupplier");
        // The company comes from the saved "companyId" preference; the edit request sends only the
        // record id instead.
        okhttp.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));
        // The name is sent as typed, untrimmed, while the phone is trimmed.
        okhttp.putParams("name", etaddghsName.getText().toString());
        okhttp.putParams("supplierPhone", etaddghsPhone.getText().toString().trim());
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccessMessage(int code, String message) {
                super.onSuccessMessage(code, message);
                // Posted only on success; other screens subscribed to CommonEvent can match this
                // key to reload the supplier list.
                EventBus.getDefault().post(new CommonEvent("RefreshGHYList"));
                ToastUtils.getInstance(mContext).showMessage(message);
                finishActivity();
            }

        });
        okhttp.Execute();
    }


    /**
     * 编辑供货商
     */
    private void editGHS() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/bus-supplier/updateSupplier");
        // The update targets the id passed in by the caller rather than a company id.
        okhttp.putParams("id", getIntent().getStringExtra("id"));
        okhttp.putParams("name", etaddghsName.getText().toString());
        okhttp.putParams("supplierPhone", etaddghsPhone.getText().toString().trim());
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccessMessage(int code, String message) {
                super.onSuccessMessage(code, message);
                EventBus.getDefault().post(new CommonEvent("RefreshGHYList"));
                ToastUtils.getInstance(mContext).showMessage(message);
                finishActivity();
            }

        });
        okhttp.Execute();
    }

}
