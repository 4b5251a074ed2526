/*
 * Connects RegisterActivity's annotated fields to views in its layout and routes clicks on three
 * of those views to its onClick method. The constructor looks up each required view by id, assigns
 * it to the activity's field, and keeps the clickable views so that unbind can detach their
 * listeners later. unbind clears every field and listener, and a second call throws.
 */
package com.belvoro.mxj.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    private View tvRegisterVcodeView;

    private View tvRegisterView;

    /**
     * ll_register_xieyi has no activity field, so this is the only reference through which its
     * listener can be removed.
     */
    private View llRegisterXieyiView;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Searches the window's decor view, so this constructor only finds the views after the
        // activity's content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws, naming the field in the message, when the id is missing or has
        // the wrong type, instead of leaving the field null.
        target.etRegisterCompany = Utils.findRequiredViewAsType(source, R.id.et_register_company, "field 'etRegisterCompany'", EditText.class);
        target.etRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'etRegisterPhone'", EditText.class);
        target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
        target.etRegisterVcode = Utils.findRequiredViewAsType(source, R.id.et_register_vcode, "field 'etRegisterVcode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_register_vcode, "field 'tvRegisterVcode' and method 'onClick'");
        target.tvRegisterVcode = Utils.castView(view, R.id.tv_register_vcode, "field 'tvRegisterVcode'", TextView.class);
        tvRegisterVcodeView = view;
        // Clicks pass through DebouncingOnClickListener, which filters rapid repeats, and then
        // reach target.onClick with the clicked view, whose id that method switches on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
        target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
        tvRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivRegisterXieyi = Utils.findRequiredViewAsType(source, R.id.iv_register_xieyi, "field 'ivRegisterXieyi'", ImageView.class);
        target.tvRegisterXieyi = Utils.findRequiredViewAsType(source, R.id.tv_register_xieyi, "field 'tvRegisterXieyi'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_register_xieyi, "method 'onClick'");
        llRegisterXieyiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterActivity target = this.target;
        // Clearing this.target before anything else makes a repeated unbind fail here instead of
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etRegisterCompany = null;
        target.etRegisterPhone = null;
        target.etLoginPassword = null;
        target.etRegisterVcode = null;
        target.tvRegisterVcode = null;
        target.tvRegister = null;
        target.ivRegisterXieyi = null;
        target.tvRegisterXieyi = null;

        // Removing each listener drops the anonymous listener's reference to the activity along
        // with it.
        tvRegisterVcodeView.setOnClickListener(null);
        tvRegisterVcodeView = null;
        tvRegisterView.setOnClickListener(null);
        tvRegisterView = null;
        llRegisterXieyiView.setOnClickListener(null);
        llRegisterXieyiView = null;
    }
}
