/*
 * A ButterKnife binding that looks up the popup's two views by id in the inflated layout and
 * assigns them to its fields. Binding fails if a view is missing or has another type, and unbind
 * clears the fields again.
 */
package com.belvoro.mxj.printbiaotuo;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class DialogBluetoothBiaoTuo_ViewBinding implements Unbinder {
  private DialogBluetoothBiaoTuo target;

  public DialogBluetoothBiaoTuo_ViewBinding(DialogBluetoothBiaoTuo target, View source) {
    this.target = target;

    target.rvDevices = Utils.findRequiredViewAsType(source, R.id.rv_devices, "field 'rvDevices'", RecyclerView.class);
    target.tvDevicesSearch = Utils.findRequiredViewAsType(source, R.id.tv_devices_search, "field 'tvDevicesSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogBluetoothBiaoTuo target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDevices = null;
    target.tvDevicesSearch = null;
  }
}
