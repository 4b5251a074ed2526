/*
 * Connects BindDeviceEditActivity's annotated fields and click handler to its layout. The
 * constructor finds the name EditText and the address TextView by id, then attaches click
 * listeners to the address view and the save button that both forward to target.onClick. unbind
 * undoes this by clearing the fields, the listeners and the saved view references.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class BindDeviceEditActivity_ViewBinding implements Unbinder {
  private BindDeviceEditActivity target;

  private View tvMacView;
  private View btnSaveView;

  /**
   * The one-argument form looks up views under the activity window's decor view.
   */
  public BindDeviceEditActivity_ViewBinding(BindDeviceEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindDeviceEditActivity_ViewBinding(final BindDeviceEditActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // message names the field.
    target.etAdddeviceName = Utils.findRequiredViewAsType(source, R.id.et_addbinddevice_name, "field 'etAdddeviceName'", EditText.class);
    View view;
    // One lookup serves both the tvAddeviceMac field and its click listener, so that view is kept
    // in tvMacView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_addbinddevice_mac, "field 'tvAddeviceMac' and method 'onClick'");
    target.tvAddeviceMac = Utils.castView(view, R.id.tv_addbinddevice_mac, "field 'tvAddeviceMac'", TextView.class);
    tvMacView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The save button has no field, so it is looked up only to attach the listener and is kept in
    // btnSaveView for unbind.
    view = Utils.findRequiredView(source, R.id.btn_addbinddevice_save, "method 'onClick'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindDeviceEditActivity target = this.target;
    // target is cleared right after this check, so calling unbind a second time throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAdddeviceName = null;
    target.tvAddeviceMac = null;

    tvMacView.setOnClickListener(null);
    tvMacView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
