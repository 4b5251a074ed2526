/*
 * Binds DeviceListActivity: rv_device goes into rvDevice, and btn_device_add gets a debounced
 * listener calling the activity's no-argument onClick. unbind clears the field and listener and
 * can run once.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class DeviceListActivity_ViewBinding implements Unbinder {
  private DeviceListActivity target;

  /**
   * Stored only so unbind can detach the add button's listener.
   */
  private View btnDeviceAddView;

  public DeviceListActivity_ViewBinding(DeviceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceListActivity_ViewBinding(final DeviceListActivity target, View source) {
    this.target = target;

    View view;
    target.rvDevice = Utils.findRequiredViewAsType(source, R.id.rv_device, "field 'rvDevice'", RecyclerView.class);
    // Required lookup: a layout without btn_device_add makes construction throw, naming method
    // 'onClick'.
    view = Utils.findRequiredView(source, R.id.btn_device_add, "method 'onClick'");
    btnDeviceAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceListActivity target = this.target;
    // Fails on a second call, as target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDevice = null;

    btnDeviceAddView.setOnClickListener(null);
    btnDeviceAddView = null;
  }
}
