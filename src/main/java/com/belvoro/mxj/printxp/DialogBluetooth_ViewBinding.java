/*
 * ButterKnife view binding for DialogBluetooth. The constructor looks up four views by id in the
 * inflated layout and stores them in the dialog's package-private fields, and unbind clears them.
 * ButterKnife.bind in DialogBluetooth creates this class and discards the returned Unbinder.
 */
package com.belvoro.mxj.printxp;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class DialogBluetooth_ViewBinding implements Unbinder {
  private DialogBluetooth target;

  public DialogBluetooth_ViewBinding(DialogBluetooth target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or has another view type; the quoted field
    // name appears in that error.
    target.rvDevices = Utils.findRequiredViewAsType(source, R.id.rv_devices, "field 'rvDevices'", RecyclerView.class);
    target.rvDevicesNew = Utils.findRequiredViewAsType(source, R.id.rv_devices_new, "field 'rvDevicesNew'", RecyclerView.class);
    target.llayoutDevicesNew = Utils.findRequiredViewAsType(source, R.id.llayout_devices_new, "field 'llayoutDevicesNew'", LinearLayout.class);
    target.tvDevicesSearch = Utils.findRequiredViewAsType(source, R.id.tv_devices_search, "field 'tvDevicesSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogBluetooth target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDevices = null;
    target.rvDevicesNew = null;
    target.llayoutDevicesNew = null;
    target.tvDevicesSearch = null;
  }
}
