/*
 * Collects a device name, machine code and check code and, on save, posts them to the addPrinter
 * endpoint through CommonOkhttp. Success sets RESULT_OK and then calls finishActivity(), so a
 * caller that started this screen for a result receives RESULT_OK. When the server reports a
 * message, it is shown as a toast.
 */
package com.belvoro.mxj.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;

public class CloudDeviceEditActivity extends BaseActivity {
    @BindView(R.id.et_addclouddevice_name)
    EditText etAdddeviceName;
    @BindView(R.id.et_addclouddevice_sn)
    EditText etAdddeviceSn;
    @BindView(R.id.et_addclouddevice_key)
    EditText etAddeviceKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_addclouddevice_save)
    public void onClick(View view) {
        // Only the save button is routed here, so the switch has a single case and any other id
        // does nothing.
        switch (view.getId()) {
            case R.id.btn_addclouddevice_save:
                // Checked before validation, so a rejected tap shows no toast.
                if (UtilBox.isFastClick()) {
                    return;
                }
                // Each field is trimmed both before this check and before sending. Surrounding
                // spaces therefore never reach the server, and a blank field stops at its own
                // toast.
                if (TextUtils.isEmpty(etAdddeviceName.getText().toString().trim())) {
                    ToastUtils.getInstance(mContext).showMessage("请输入设备名称");
                    return;
                }
                if (TextUtils.isEmpty(etAdddeviceSn.getText().toString().trim())) {
                    ToastUtils.getInstance(mContext).showMessage("请输入机器码");
                    return;
                }
                if (TextUtils.isEmpty(etAddeviceKey.getText().toString().trim())) {
                    ToastUtils.getInstance(mContext).showMessage("请输入校验码");
                    return;
                }
                CommonOkhttp okhttp = new CommonOkhttp();
                okhttp.putUrl(MyUrl.baseUrl + "/api/bus-printer-biaotuoyun/addPrinter");
                okhttp.putParams("name", etAdddeviceName.getText().toString().trim());
                okhttp.putParams("devid", etAdddeviceSn.getText().toString().trim());
                okhttp.putParams("dkey", etAddeviceKey.getText().toString().trim());
                okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
                    @Override
                    public void onSuccess(EmptyBean data) {
                        super.onSuccess(data);
                        // The result is set before finishActivity() is called, so it is already in
                        // place when the screen ends.
                        setResult(RESULT_OK);
                        finishActivity();
                    }

                    @Override
                    public void onSuccessMessage(int code, String message) {
                        // Shows the server's text in a toast in addition to whatever the base
                        // callback does with it.
                        super.onSuccessMessage(code, message);
                        ToastUtils.getInstance(mContext).showMessage(message);
                    }
                });
                okhttp.Execute();
                break;
        }
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_add_clouddevice;
    }

    @Override
    public String setTitleText() {
        return "新增设备";
    }
}
