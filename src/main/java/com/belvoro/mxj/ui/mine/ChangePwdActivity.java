/*
 * Shows a change-password form with old, new and confirm fields. When save is pressed, it
 * validates the input and posts both passwords to the server through CommonOkhttp. On success it
 * blanks the stored login keys and the printer values in MyApplication, opens LoginActivity and
 * clears the activity stack.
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
import com.belvoro.mxj.base.MyApplication;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.ui.LoginActivity;
import com.belvoro.mxj.utils.ScreenManagerUtils;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;

public class ChangePwdActivity extends BaseActivity{

    @BindView(R.id.et_pwd_old)
    EditText etPwdOld;
    @BindView(R.id.et_pwd_new)
    EditText etPwdNew;
    @BindView(R.id.et_pwd_confirm)
    EditText etPwdConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The annotated fields stay null and the save click is not wired until this bind runs.
        ButterKnife.bind(this);
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_changepwd;
    }

    @Override
    public String setTitleText() {
        return "修改密码";
    }

    @OnClick(R.id.btn_pwd_save)
    public void onClick() {
        // Checked before validation, so a rejected tap shows no toast either.
        if (UtilBox.isFastClick()) {
            return;
        }

        // Checks run in order and stop at the first failure, so at most one toast shows. A field
        // holding only spaces counts as empty.
        if (TextUtils.isEmpty(etPwdOld.getText().toString().trim())) {
            ToastUtils.getInstance(mContext).showMessage("请输入原密码");
            return;
        }

        if (TextUtils.isEmpty(etPwdNew.getText().toString().trim())) {
            ToastUtils.getInstance(mContext).showMessage("请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(etPwdConfirm.getText().toString().trim())) {
            ToastUtils.getInstance(mContext).showMessage("请输入确认密码");
            return;
        }
        // Only the emptiness checks trim. This comparison and the values sent both use the text as
        // typed, so "abc " and "abc" do not match here.
        if (!TextUtils.equals(etPwdNew.getText().toString(), etPwdConfirm.getText().toString())) {
            ToastUtils.getInstance(mContext).showMessage("新密码和确认密码不一致");
            return;
        }

        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/bus-company/user/changePwd");
        okhttp.putParams("oldPwd", etPwdOld.getText().toString());
        okhttp.putParams("newPwd", etPwdNew.getText().toString());
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                // Overwrites the saved session keys and the in-memory printer values so nothing
                // from the old login stays in use before LoginActivity opens.
                SharedPreferenceUtil.SaveData("companyId", "");
                SharedPreferenceUtil.SaveData("userId", "");
                SharedPreferenceUtil.SaveData("AccessToken", "");
                SharedPreferenceUtil.SaveData("businessname", "");
                MyApplication.printerId = "";
                MyApplication.printerName = "";
                MyApplication.printerSN = "";

                goToActivity(LoginActivity.class);
                ScreenManagerUtils.getInstance().clearActivityStack();
            }
        });
        okhttp.Execute();
    }
}
