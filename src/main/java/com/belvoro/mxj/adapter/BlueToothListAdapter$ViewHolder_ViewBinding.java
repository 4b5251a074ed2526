/*
 * Connects the Bluetooth device row holder's three view fields to views found by id in the row,
 * and clears those fields again on unbind.
 */
package com.belvoro.mxj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class BlueToothListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BlueToothListAdapter.ViewHolder target;

  public BlueToothListAdapter$ViewHolder_ViewBinding(BlueToothListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not of the given class.
    // The quoted field name appears in that error.
    target.tvItemDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_item_device_name, "field 'tvItemDeviceName'", TextView.class);
    target.ivItemDeviceSelector = Utils.findRequiredViewAsType(source, R.id.iv_item_device_selector, "field 'ivItemDeviceSelector'", ImageView.class);
    target.btnItemDevice = Utils.findRequiredViewAsType(source, R.id.btn_item_device, "field 'btnItemDevice'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BlueToothListAdapter.ViewHolder target = this.target;
    // Unbind works once: it nulls the target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemDeviceName = null;
    target.ivItemDeviceSelector = null;
    target.btnItemDevice = null;
  }
}
