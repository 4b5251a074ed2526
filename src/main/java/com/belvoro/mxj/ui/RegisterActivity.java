/*
 * Shows a registration form, builds a consent sentence with two tappable policy links, and checks
 * the input before sending either a verification-code request or a registration request through
 * CommonOkhttp. onCreate binds the views and builds the consent text. A single onClick handler
 * dispatches by view id to toggle consent, request a code or register. getCode and register read
 * the form fields at the moment they are called, so they only work after binding. register closes
 * the screen from its onSuccessMessage callback.
 */
package com.belvoro.mxj.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.utils.CountDownTimerUtils;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.et_register_company)
    EditText etRegisterCompany;
    @BindView(R.id.et_register_phone)
    EditText etRegisterPhone;
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;
    @BindView(R.id.et_register_vcode)
    EditText etRegisterVcode;
    @BindView(R.id.tv_register_vcode)
    TextView tvRegisterVcode;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    /**
     * The image's selected flag is the only record of consent: the consent row's click flips it
     * and the register branch refuses to proceed while it is false.
     */
    @BindView(R.id.iv_register_xieyi)
    ImageView ivRegisterXieyi;
    @BindView(R.id.tv_register_xieyi)
    TextView tvRegisterXieyi;


    private String codeString = "";

    @Override
    public int setBaseView() {
        return R.layout.activity_register;
    }

    @Override
    public String setTitleText() {
        return "注册";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before any use of the annotated fields below; until it runs they are
        // null.
        ButterKnife.bind(this);

        // The four pieces are appended in order to form one sentence; only the second and fourth
        // get click spans, so the connecting text stays plain.
        SpannableString spannableString = new SpannableString("我已阅读并同意");
        SpannableString spannableString2 = new SpannableString("《服务政策》");
        SpannableString spannableString3 = new SpannableString("和");
        SpannableString spannableString4 = new SpannableString("《隐私协议》");

        // The span covers the whole piece, from 0 to its length, and SPAN_EXCLUSIVE_EXCLUSIVE
        // keeps it from growing over text added after its end, so the following 和 is not
        // clickable.
        spannableString2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Opens the shared web-view screen with a title and a URL passed as extras; the
                // two links differ only in the title and in the code value inside the URL.
                mContext.startActivity(new Intent(mContext, CommonWebViewActivity.class)
                        .putExtra("title", "服务政策")
                        .putExtra("url", "https://portal.example/url?m=busRichText&a=busRichText-app&code=fuwu_zhengce"));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super applies the default link look first; the two overrides after it must stay
                // after this call or the default styling would replace them.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);//去掉文本下划线
                //设置文本颜色
                ds.setColor(mContext.getResources().getColor(R.color.colorPrimary));
            }
        }, 0, spannableString2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Same span setup as the first link, opening the second policy page.
        spannableString4.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                mContext.startActivity(new Intent(mContext, CommonWebViewActivity.class)
                        .putExtra("title", "隐私协议")
                        .putExtra("url", "https://portal.example/url?m=busRichText&a=busRichText-app&code=yinsi_xieyi"));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);//去掉文本下划线
                //设置文本颜色
                ds.setColor(mContext.getResources().getColor(R.color.colorPrimary));

            }
        }, 0, spannableString4.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        // append keeps the spans of each SpannableString, whereas joining the pieces as plain
        // strings would drop the click spans.
        tvRegisterXieyi.append(spannableString);
        tvRegisterXieyi.append(spannableString2);
        tvRegisterXieyi.append(spannableString3);
        tvRegisterXieyi.append(spannableString4);

        // Without a link movement method the TextView does not route touches to
        // ClickableSpan.onClick, so the links would be coloured but would not respond.
        tvRegisterXieyi.setMovementMethod(LinkMovementMethod.getInstance());

        etLoginPassword.setText("123456");

    }

    /**
     * One handler serves three ids; the view binding attaches the listeners that call it, and the
     * switch below tells the views apart by id.
     */
    @OnClick({R.id.tv_register, R.id.tv_register_vcode, R.id.ll_register_xieyi})
    public void onClick(View view) {
        // When UtilBox.isFastClick reports a fast click, the tap is ignored before any branch, so
        // it neither flips consent nor sends a second request.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_register_xieyi:
                if (ivRegisterXieyi.isSelected()) {
                    ivRegisterXieyi.setSelected(false);
                } else {
                    ivRegisterXieyi.setSelected(true);
                }
                break;
            case R.id.tv_register:
                // Checks run in a fixed order and stop at the first failure, so only one message
                // shows; e.g. with consent unchecked and every field empty, the user sees only the
                // consent prompt.
                if (!ivRegisterXieyi.isSelected()) {
                    ToastUtils.getInstance(mContext).showMessage("请勾选同意后再进行注册");
                    return;
                }
                if (TextUtils.isEmpty(etRegisterCompany.getText().toString())) {
                    ToastUtils.getInstance(mContext).showMessage("请输入公司名称");
                    return;
                }
                if (TextUtils.isEmpty(etRegisterPhone.getText().toString())) {
                    ToastUtils.getInstance(mContext).showMessage("请输入手机号");
                    return;
                }
                // Emptiness is checked before format, so an empty number gets the plainer prompt
                // instead of the format error.
                if (!UtilBox.isMobileNO(etRegisterPhone.getText().toString())) {
                    ToastUtils.getInstance(mContext).showMessage("请输入正确格式的手机号");
                    return;
                }

                if (TextUtils.isEmpty(etRegisterVcode.getText().toString())) {
                    ToastUtils.getInstance(mContext).showMessage("请输入验证码");
                    return;
                }

                if (TextUtils.isEmpty(etLoginPassword.getText().toString())) {
                    ToastUtils.getInstance(mContext).showMessage("请输入密码");
                    return;
                }

                // The toast states the expected format as 6 to 10 digits or letters; the check
                // that decides it is UtilBox.isPsw.
                if (!UtilBox.isPsw(etLoginPassword.getText().toString())) {
                    ToastUtils.getInstance(mContext).showMessage("密码格式：6~10位数字、字母或组合");
                    return;
                }

                register();


                break;
            case R.id.tv_register_vcode:
                // Requesting a code needs only a valid phone number; company, password and consent
                // are not checked on this path.
                if (TextUtils.isEmpty(etRegisterPhone.getText().toString())) {
                    ToastUtils.getInstance(mContext).showMessage("请输入手机号");
                    return;
                }
                if (!UtilBox.isMobileNO(etRegisterPhone.getText().toString())) {
                    ToastUtils.getInstance(mContext).showMessage("请输入正确格式的手机号");
                    return;
                }
                getCode();
                break;

        }


    }

    private void getCode() {

        CommonOkhttp commonOkhttp = new CommonOkhttp(mContext);
        commonOkhttp.putUrl("https://portal.example/api/goOnline/getCode-d");
        commonOkhttp.putParams("phone", etRegisterPhone.getText().toString().trim());
        commonOkhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
            }

            @Override
            public void onSuccessMessage(int resultCode, String resultMsg) {
                super.onSuccessMessage(resultCode, resultMsg);
                // The countdown on the code button starts only inside onSuccessMessage, passing
                // 60000 and 1000 to the timer helper; a request that never reaches this callback
                // starts no countdown.
                new CountDownTimerUtils(tvRegisterVcode, 60000, 1000).start();


                // Shows the text returned with the response rather than a fixed string.
                ToastUtils.getInstance(mContext).showMessage(resultMsg);

            }
        });

        commonOkhttp.Execute();
    }

    private void register() {
        CommonOkhttp commonOkhttp = new CommonOkhttp(mContext);
        commonOkhttp.putUrl("https://portal.example/api/goOnline/addCompany-d");
        // Phone, code and password are trimmed, but the company name is sent exactly as typed,
        // including any leading or trailing spaces.
        commonOkhttp.putParams("phone", etRegisterPhone.getText().toString().trim());
        commonOkhttp.putParams("code", etRegisterVcode.getText().toString().trim());
        commonOkhttp.putParams("password", etLoginPassword.getText().toString().trim());
        commonOkhttp.putParams("businessname", etRegisterCompany.getText().toString());
        commonOkhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccessMessage(int resultCode, String resultMsg) {
                super.onSuccessMessage(resultCode, resultMsg);

                ToastUtils.getInstance(mContext).showMessage(resultMsg);

                // This callback is the only place that closes the screen; any other outcome leaves
                // the form open with its input intact.
                finishActivity();

            }
        });

        commonOkhttp.Execute();
    }
}
