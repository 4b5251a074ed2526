/*
 * A form screen that either creates an account or edits an existing one, then saves it to the
 * server. When the launching intent carries an "itemData" AccountListBean, onCreate switches to
 * edit mode: it keeps the bean's id, fills the fields, locks the account field and replaces the
 * title. onClick validates the fields in order, stopping at the first failure with a toast. It
 * then posts every field plus the id to the save endpoint. On success it broadcasts a refresh
 * event and closes the screen.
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
import com.belvoro.mxj.bean.AccountListBean;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;

import org.greenrobot.eventbus.EventBus;

public class FJAcountAddActivity extends BaseActivity {
    @BindView(R.id.et_fjaccount_account)
    EditText etFjaccountAccount;
    @BindView(R.id.et_fjaccount_name)
    EditText etFjaccountName;
    @BindView(R.id.et_fjaccount_phone)
    EditText etFjaccountPhone;
    @BindView(R.id.et_fjaccount_pwd)
    EditText etFjaccountPwd;

    /**
     * An empty id means create mode and a non-empty one means edit mode. The same id is also sent
     * with every save, so a new account goes out with an empty id.
     */
    private AccountListBean itemBean;
    private String id="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Only edit mode fills the form. The account field is disabled because an existing account
        // name is shown but never edited.
        if (getIntent().getSerializableExtra("itemData")!=null) {
            itemBean = (AccountListBean) getIntent().getSerializableExtra("itemData");
            id=itemBean.getId();
            etFjaccountAccount.setText(itemBean.getAccount());
            etFjaccountAccount.setEnabled(false);
            etFjaccountName.setText(itemBean.getRealname());
            etFjaccountPhone.setText(itemBean.getPhone());
            setTvTitle("编辑账号");
        }
    }

    @OnClick(R.id.tv_fjaccount_save)
    public void onClick() {
        // The account name is required only when creating. In edit mode it is prefilled and
        // disabled, so the check is skipped.
        if (TextUtils.isEmpty(id)&&TextUtils.isEmpty(etFjaccountAccount.getText().toString().trim())){
            ToastUtils.getInstance(mContext).showMessage("请输入用户名");
            return;
        }
        if (TextUtils.isEmpty(etFjaccountName.getText().toString().trim())){
            ToastUtils.getInstance(mContext).showMessage("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(etFjaccountPhone.getText().toString().trim())){
            ToastUtils.getInstance(mContext).showMessage("请输入手机号");
            return;
        }
        // The format check reads the trimmed text, matching the empty check above.
        if (!UtilBox.isMobileNO(etFjaccountPhone.getText().toString().trim())) {
            ToastUtils.getInstance(mContext).showMessage("请输入正确格式的手机号");
            return;
        }

        // The password is checked only when creating, so an edit may leave it blank. The emptiness
        // test trims the text, but isPsw receives the raw text, spaces included.
        if (TextUtils.isEmpty(id)){
            if (TextUtils.isEmpty(etFjaccountPwd.getText().toString().trim())){
                ToastUtils.getInstance(mContext).showMessage("请输入密码");
                return;
            }

            if (!UtilBox.isPsw(etFjaccountPwd.getText().toString())) {
                ToastUtils.getInstance(mContext).showMessage("密码格式：6~10位数字、字母或组合");
                return;
            }
        }

        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/account/save");
        okhttp.putParams("id",id);
        // Fields other than the phone are sent untrimmed, so values go to the server exactly as
        // typed, unlike the trimmed emptiness checks. The phone is sent as it was checked.
        okhttp.putParams("account",etFjaccountAccount.getText().toString());
        okhttp.putParams("realname",etFjaccountName.getText().toString());
        okhttp.putParams("phone",etFjaccountPhone.getText().toString().trim());
        okhttp.putParams("password",etFjaccountPwd.getText().toString());
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccessMessage(int code, String message) {
                super.onSuccessMessage(code, message);
                // Subscribers matching the "refreshFJAccountList" tag reload their data. Only then
                // is the server's message shown and the screen closed.
                EventBus.getDefault().post(new CommonEvent("refreshFJAccountList"));
                ToastUtils.getInstance(mContext).showMessage(message);
                finishActivity();
            }
        });
        okhttp.Execute();
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_fjaccount_edit;
    }

    @Override
    public String setTitleText() {
        // This is the default "add" title. onCreate overrides it with the edit title when item
        // data is present.
        return "新增分拣账号";
    }
}
