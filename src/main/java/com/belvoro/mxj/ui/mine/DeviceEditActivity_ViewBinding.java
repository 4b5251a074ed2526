/*
 * Links the edit form's fields to views in a layout and sends clicks on the type label and the
 * save button to the same onClick(View). onClick tells the two apart by view id. The one-argument
 * constructor takes the window's decor view as the source. unbind clears the fields and detaches
 * both listeners. Each clickable view is held in its own field so its listener can be removed
 * later.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class DeviceEditActivity_ViewBinding implements Unbinder {
  private DeviceEditActivity target;

  private View tvAdddeviceTypeView;

  private View btnAdddeviceSaveView;

  public DeviceEditActivity_ViewBinding(DeviceEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceEditActivity_ViewBinding(final DeviceEditActivity target, View source) {
    this.target = target;

    target.etAdddeviceName = Utils.findRequiredViewAsType(source, R.id.et_adddevice_name, "field 'etAdddeviceName'", EditText.class);
    target.etAdddeviceSn = Utils.findRequiredViewAsType(source, R.id.et_adddevice_sn, "field 'etAdddeviceSn'", EditText.class);
    target.etAddeviceKey = Utils.findRequiredViewAsType(source, R.id.et_addevice_key, "field 'etAddeviceKey'", EditText.class);
    View view;
    // The type label is both a bound field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_adddevice_type, "field 'tvAdddeviceType' and method 'onClick'");
    target.tvAdddeviceType = Utils.castView(view, R.id.tv_adddevice_type, "field 'tvAdddeviceType'", TextView.class);
    tvAdddeviceTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The save button has no field in the activity, so only its view is stored, for unbind.
    view = Utils.findRequiredView(source, R.id.btn_adddevice_save, "method 'onClick'");
    btnAdddeviceSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onClick can switch on its id.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceEditActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAdddeviceName = null;
    target.etAdddeviceSn = null;
    target.etAddeviceKey = null;
    target.tvAdddeviceType = null;

    tvAdddeviceTypeView.setOnClickListener(null);
    tvAdddeviceTypeView = null;
    btnAdddeviceSaveView.setOnClickListener(null);
    btnAdddeviceSaveView = null;
  }
}
