/*
 * Runs the login screen. On start it either jumps straight to the main screen when a company id is
 * already saved, or stays on this screen and, after layout, shows the agreement dialog or checks
 * whether registration is offered. The confirm button checks that all three inputs are filled and
 * that the agreement box is ticked, then posts the credentials. A successful response saves the
 * session values to shared preferences and opens the main screen. The isAgree and companyId
 * preferences link launches: companyId skips login, and isAgree skips the agreement dialog.
 */
package com.belvoro.mxj.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.base.MyApplication;
import com.belvoro.mxj.bean.LoginBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.views.DialogCommonTip;
import com.belvoro.mxj.views.DialogXieyi;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.ibtn_login_close)
    ImageButton ibtnLoginClose;
    @BindView(R.id.tv_login_change)
    TextView tvLoginChange;
    @BindView(R.id.et_login_company)
    EditText etLoginCompany;
    @BindView(R.id.et_login_accept)
    EditText etLoginAccept;
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;
    @BindView(R.id.tv_login_confirm)
    TextView tvLoginConfirm;
    @BindView(R.id.tv_login_register)
    TextView tvLoginRegister;
    @BindView(R.id.iv_login_xieyi)
    ImageView ivLoginXieyi;
    @BindView(R.id.tv_login_xieyi)
    TextView tvLoginXieyi;
    @BindView(R.id.ll_login_xieyi)
    LinearLayout llLoginXieyi;

    /**
     * Loaded from the "isAgree" preference in onCreate. When false, the agreement dialog is shown
     * before the registration check.
     */
    private boolean isAgree = false;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;

    /**
     * Starts as true and is not reassigned in this class. While true, the agreement row is
     * visible, login requires the box to be ticked, and the registration check runs.
     */
    private boolean isGrounding = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Builds the agreement sentence from four pieces. Only the two bracketed titles, s1 and
        // s3, become clickable.
        SpannableString s0 = new SpannableString("我已阅读并同意");
        SpannableString s1 = new SpannableString("《服务政策》");
        SpannableString s2 = new SpannableString("和");
        SpannableString s3 = new SpannableString("《隐私协议》");
        // A tap opens the web view screen with "title" and "url" extras for the service policy
        // page. The span covers all of s1, from 0 to its length.
        s1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                mContext.startActivity(new Intent(mContext, CommonWebViewActivity.class)
                        .putExtra("title", "服务政策")
                        .putExtra("url", "https://api.shop.example/url?m=busRichText&a=busRichText-app&code=fuwu_zhengce"));
            }

            // Draws the link in the primary colour without the default underline.
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(mContext.getResources().getColor(R.color.colorPrimary));
            }
        }, 0, s1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        s3.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                mContext.startActivity(new Intent(mContext, CommonWebViewActivity.class)
                        .putExtra("title", "隐私协议")
                        .putExtra("url", "https://api.shop.example/url?m=busRichText&a=busRichText-app&code=yinsi_xieyi"));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(mContext.getResources().getColor(R.color.colorPrimary));
            }
        }, 0, s3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLoginXieyi.append(s0);
        tvLoginXieyi.append(s1);
        tvLoginXieyi.append(s2);
        tvLoginXieyi.append(s3);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        tvLoginXieyi.setMovementMethod(LinkMovementMethod.getInstance());

        if (isGrounding) {
            llLoginXieyi.setVisibility(View.VISIBLE);
        }
        isAgree = SharedPreferenceUtil.getBooleanData("isAgree");
        // An empty saved companyId means no saved session, so the user stays here.
        if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData("companyId"))) {
            // Deferred through the view's queue so it runs after onCreate returns and the layout
            // is attached, which is when a dialog or network callback can safely update this
            // screen.
            llLogin.post(new Runnable() {
                @Override
                public void run() {
                    if (!isAgree) {
                        showXieyi();
                    } else {
                        isHaveRegister();
                    }
                }
            });
        } else {
            // A saved session skips login. finish() does not return early, so the fields below are
            // still filled.
            startActivity(new Intent(mContext, MainActivity.class));
            finish();
        }

        // Prefills the inputs from the values the last successful login saved.
        etLoginCompany.setText(SharedPreferenceUtil.getStringData("companyName"));
        etLoginAccept.setText(SharedPreferenceUtil.getStringData("account"));
        etLoginPassword.setText(SharedPreferenceUtil.getStringData("password"));
    }

    private void showXieyi() {
        // The listener runs when the agreement dialog is confirmed. It saves isAgree as true so
        // later launches skip the dialog, and then performs the registration check.
        new DialogXieyi(mContext, new DialogCommonTip.OnDialogClickListener() {
            @Override
            public void onDialogClick() {
                SharedPreferenceUtil.SaveData("isAgree", true);
                if (!isGrounding) {
                    MyApplication.getApp().initUMInit();
                }
                isHaveRegister();
            }
        });
    }

    /**
     * Asks the platform settings endpoint whether self-registration is open and shows or hides the
     * register link to match. It does nothing while isGrounding is false.
     */
    private void isHaveRegister() {
        if (!isGrounding) {
            return;
        }
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://api.shop.example/api/busSettingPlatform/get-d");
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                // Writing the comparison as "1".equals keeps a null isRegister from throwing.
                // Anything other than "1", including null, hides the link.
                if("1".equals(data.getIsRegister())){
                    tvLoginRegister.setVisibility(View.VISIBLE);
                }else{
                    tvLoginRegister.setVisibility(View.GONE);
                }
            }
        });
        okhttp.Execute();
    }

    @OnClick({R.id.ibtn_login_close, R.id.tv_login_change, R.id.tv_login_confirm,
            R.id.tv_login_register, R.id.ll_login_xieyi})
    public void OnClick(View v) {
        // The keyboard is hidden before the fast-click check, so even a click that gets ignored
        // still dismisses it.
        UtilBox.hintKeyboard(this);
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ibtn_login_close:
                // Ends the whole process, not just this activity.
                System.exit(0);
                break;
            case R.id.tv_login_change:
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:12345678901"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.tv_login_confirm:
                // Checks run in the order company, user name, password. The first empty trimmed
                // field shows its toast and stops, so a blank company with a blank password only
                // reports the company.
                if (TextUtils.isEmpty(etLoginCompany.getText().toString().trim())) {
                    ToastUtils.getInstance(mContext).showMessage("请输入公司名称");
                    return;
                }
                if (TextUtils.isEmpty(etLoginAccept.getText().toString().trim())) {
                    ToastUtils.getInstance(mContext).showMessage("请输入用户名");
                    return;
                }
                if (TextUtils.isEmpty(etLoginPassword.getText().toString().trim())) {
                    ToastUtils.getInstance(mContext).showMessage("请输入密码");
                    return;
                }
                // With the box unticked, login is refused. With it ticked, the application's
                // initUMInit runs before the request is sent.
                if (isGrounding) {
                    if (!ivLoginXieyi.isSelected()) {
                        ToastUtils.getInstance(mContext).showMessage("请勾选同意后再进行登录");
                        return;
                    } else {
                        MyApplication.getApp().initUMInit();
                    }
                }

                login();
                break;
            case R.id.tv_login_register:
                goToActivity(RegisterActivity.class);
                break;
            case R.id.ll_login_xieyi:
                // Flips the tick and saves the new state as isAgree, so unticking here also brings
                // the agreement dialog back on the next launch.
                if (ivLoginXieyi.isSelected()) {
                    ivLoginXieyi.setSelected(false);
                    SharedPreferenceUtil.SaveData("isAgree", false);
                } else {
                    ivLoginXieyi.setSelected(true);
                    SharedPreferenceUtil.SaveData("isAgree", true);
                }
                break;
        }
    }

    /**
     * Posts the trimmed company, account and password. Results arrive through the callback's
     * onSuccessRole override.
     */
    private void login() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://api.shop.example/api/bus-company/release/login");
        okhttp.putParams("companyName", etLoginCompany.getText().toString().trim());
        okhttp.putParams("account", etLoginAccept.getText().toString().trim());
        okhttp.putParams("password", etLoginPassword.getText().toString().trim());
        okhttp.putCallback(new MyGenericsCallback<LoginBean>(this) {
            @Override
            public void onSuccessRole(LoginBean data, JsonResult.HasRoleMapBean hasRoleMap) {
                // Stores the raw field text, not the trimmed text that was sent. For example, "
                // acme " is sent as "acme" but saved and prefilled as " acme ".
                SharedPreferenceUtil.SaveData("companyName", etLoginCompany.getText().toString());
                SharedPreferenceUtil.SaveData("account", etLoginAccept.getText().toString());
                SharedPreferenceUtil.SaveData("password", etLoginPassword.getText().toString());
                // A saved companyId is what makes onCreate skip this screen on the next launch.
                SharedPreferenceUtil.SaveData("companyId", data.getCompanyId());
                SharedPreferenceUtil.SaveData("userId", data.getUserId());
                SharedPreferenceUtil.SaveData("AccessToken", data.getAccessToken());
                SharedPreferenceUtil.SaveData("businessname", data.getBusinessname());
                SharedPreferenceUtil.SaveData("phone", data.getPhone());
                // TextUtils.isEmpty treats null and "" alike, so either one falls back to the
                // default base URL.
                if(TextUtils.isEmpty(data.getTargetServer())){
                    SharedPreferenceUtil.SaveData("baseUrl","https://api.shop.example");
                }else{
                    SharedPreferenceUtil.SaveData("baseUrl",data.getTargetServer());
                }

                goToActivity(MainActivity.class);
                finish();
            }
        });
        okhttp.Execute();
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_login;
    }

    @Override
    public String setTitleText() {
        return null;
    }


}
