/*
 * Binds eleven LoginActivity fields to views looked up by id under a root view, and sends clicks
 * on five of them to the activity's OnClick. The constructor assigns the fields and keeps its own
 * references to the five clickable views. unbind later clears both the fields and those listeners,
 * and it may run only once per binding. Every lookup is required, so a layout missing any of these
 * ids fails at construction rather than on first use.
 */
package com.belvoro.mxj.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how a repeated unbind is detected.
   */
  private LoginActivity target;

  /**
   * These five fields hold only the views that got a click listener, so unbind can detach them;
   * views without listeners are not kept here.
   */
  private View ibtnLoginCloseView;
  private View tvLoginConfirmView;
  private View tvLoginChangeView;
  private View tvLoginRegisterView;
  private View llLoginXieyiView;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set, or
   * the required lookups throw.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException quoting this description if the id is
    // absent; castView then throws if the view is not an ImageButton.
    view = Utils.findRequiredView(source, R.id.ibtn_login_close, "field 'ibtnLoginClose' and method 'OnClick'");
    target.ibtnLoginClose = Utils.castView(view, R.id.ibtn_login_close, "field 'ibtnLoginClose'", ImageButton.class);
    ibtnLoginCloseView = view;
    // The debouncing listener ignores a click that arrives before the re-enable posted by the
    // previous click has run, so a fast double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same OnClick with the clicked view, which is the only thing
        // that tells them apart.
        target.OnClick(p0);
      }
    });
    target.etLoginCompany = Utils.findRequiredViewAsType(source, R.id.et_login_company, "field 'etLoginCompany'", EditText.class);
    target.etLoginAccept = Utils.findRequiredViewAsType(source, R.id.et_login_accept, "field 'etLoginAccept'", EditText.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_confirm, "field 'tvLoginConfirm' and method 'OnClick'");
    target.tvLoginConfirm = Utils.castView(view, R.id.tv_login_confirm, "field 'tvLoginConfirm'", TextView.class);
    tvLoginConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login_change, "field 'tvLoginChange' and method 'OnClick'");
    target.tvLoginChange = Utils.castView(view, R.id.tv_login_change, "field 'tvLoginChange'", TextView.class);
    tvLoginChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ivLoginXieyi = Utils.findRequiredViewAsType(source, R.id.iv_login_xieyi, "field 'ivLoginXieyi'", ImageView.class);
    target.tvLoginXieyi = Utils.findRequiredViewAsType(source, R.id.tv_login_xieyi, "field 'tvLoginXieyi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login_register, "field 'tvLoginRegister' and method 'OnClick'");
    target.tvLoginRegister = Utils.castView(view, R.id.tv_login_register, "field 'tvLoginRegister'", TextView.class);
    tvLoginRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login_xieyi, "field 'llLoginXieyi' and method 'OnClick'");
    target.llLoginXieyi = Utils.castView(view, R.id.ll_login_xieyi, "field 'llLoginXieyi'", LinearLayout.class);
    llLoginXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling the field before clearing means a second call fails the guard and throws instead of
    // clearing again.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnLoginClose = null;
    target.etLoginCompany = null;
    target.etLoginAccept = null;
    target.etLoginPassword = null;
    target.tvLoginConfirm = null;
    target.llLogin = null;
    target.tvLoginChange = null;
    target.ivLoginXieyi = null;
    target.tvLoginXieyi = null;
    target.tvLoginRegister = null;
    target.llLoginXieyi = null;

    // The anonymous listeners capture the activity, so detaching them stops a view that outlives
    // it from keeping it reachable.
    ibtnLoginCloseView.setOnClickListener(null);
    ibtnLoginCloseView = null;
    tvLoginConfirmView.setOnClickListener(null);
    tvLoginConfirmView = null;
    tvLoginChangeView.setOnClickListener(null);
    tvLoginChangeView = null;
    tvLoginRegisterView.setOnClickListener(null);
    tvLoginRegisterView = null;
    llLoginXieyiView.setOnClickListener(null);
    llLoginXieyiView = null;
  }
}
