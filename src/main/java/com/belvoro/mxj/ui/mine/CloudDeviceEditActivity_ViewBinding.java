/*
 * Binds CloudDeviceEditActivity's three input fields by id under the given root. It sends taps on
 * the save button to the activity's onClick(View) with the tapped view, which the activity
 * switches on. unbind() nulls the fields, removes the listener and throws if called a second time.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class CloudDeviceEditActivity_ViewBinding implements Unbinder {
  private CloudDeviceEditActivity target;

  /**
   * Kept only so unbind() can detach the listener, since the activity holds no field for the
   * button.
   */
  private View btnAddclouddeviceSaveView;

  public CloudDeviceEditActivity_ViewBinding(CloudDeviceEditActivity target) {
    // Looks up views from the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public CloudDeviceEditActivity_ViewBinding(final CloudDeviceEditActivity target, View source) {
    this.target = target;

    View view;
    target.etAdddeviceName = Utils.findRequiredViewAsType(source, R.id.et_addclouddevice_name, "field 'etAdddeviceName'", EditText.class);
    target.etAdddeviceSn = Utils.findRequiredViewAsType(source, R.id.et_addclouddevice_sn, "field 'etAdddeviceSn'", EditText.class);
    target.etAddeviceKey = Utils.findRequiredViewAsType(source, R.id.et_addclouddevice_key, "field 'etAddeviceKey'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_addclouddevice_save, "method 'onClick'");
    btnAddclouddeviceSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CloudDeviceEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAdddeviceName = null;
    target.etAdddeviceSn = null;
    target.etAddeviceKey = null;

    btnAddclouddeviceSaveView.setOnClickListener(null);
    btnAddclouddeviceSaveView = null;
  }
}
