/*
 * Connects the activity's four input fields and its save view to the views in the given root. A
 * tap on the save view calls the activity's onClick. unbind reverses all of it.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class FJAcountAddActivity_ViewBinding implements Unbinder {
  private FJAcountAddActivity target;

  private View view7f0a0c13;

  public FJAcountAddActivity_ViewBinding(FJAcountAddActivity target) {
    // The window's decor view serves as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public FJAcountAddActivity_ViewBinding(final FJAcountAddActivity target, View source) {
    this.target = target;

    View view;
    target.etFjaccountAccount = Utils.findRequiredViewAsType(source, R.id.et_fjaccount_account, "field 'etFjaccountAccount'", EditText.class);
    target.etFjaccountName = Utils.findRequiredViewAsType(source, R.id.et_fjaccount_name, "field 'etFjaccountName'", EditText.class);
    target.etFjaccountPhone = Utils.findRequiredViewAsType(source, R.id.et_fjaccount_phone, "field 'etFjaccountPhone'", EditText.class);
    target.etFjaccountPwd = Utils.findRequiredViewAsType(source, R.id.et_fjaccount_pwd, "field 'etFjaccountPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_fjaccount_save, "method 'onClick'");
    // The save view is kept so unbind can detach its listener.
    view7f0a0c13 = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first is handled, which
    // limits double saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    FJAcountAddActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFjaccountAccount = null;
    target.etFjaccountName = null;
    target.etFjaccountPhone = null;
    target.etFjaccountPwd = null;

    view7f0a0c13.setOnClickListener(null);
    view7f0a0c13 = null;
  }
}
