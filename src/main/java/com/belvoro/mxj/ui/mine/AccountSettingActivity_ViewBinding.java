/*
 * Binds chb_mine_1 to the activity's chbMine1 as an ImageView, and makes btn_info_safe_save call
 * the no-argument onClick() through a debouncing listener. unbind() clears both, and may run only
 * once.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class AccountSettingActivity_ViewBinding implements Unbinder {
  private AccountSettingActivity target;

  private View btnInfoSafeSaveView;

  public AccountSettingActivity_ViewBinding(AccountSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountSettingActivity_ViewBinding(final AccountSettingActivity target, View source) {
    this.target = target;

    View view;
    target.chbMine1 = Utils.findRequiredViewAsType(source, R.id.chb_mine_1, "field 'chbMine1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_info_safe_save, "method 'onClick'");
    btnInfoSafeSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view argument, so it cannot tell callers apart. Here this one
        // button is its only bound trigger.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AccountSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any repeated unbind() throw at the guard above.
    this.target = null;

    target.chbMine1 = null;

    btnInfoSafeSaveView.setOnClickListener(null);
    btnInfoSafeSaveView = null;
  }
}
