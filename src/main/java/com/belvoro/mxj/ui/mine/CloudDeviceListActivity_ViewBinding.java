/*
 * Binds CloudDeviceListActivity: rv_clouddevice goes into rvDevice, and the title-bar edit view
 * gets a debounced listener calling the activity's no-argument onClick. unbind clears both and may
 * run once.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class CloudDeviceListActivity_ViewBinding implements Unbinder {
  private CloudDeviceListActivity target;

  /**
   * Held only so unbind can remove the listener; the activity has no field for this view.
   */
  private View tvCommonTitleEditView;

  public CloudDeviceListActivity_ViewBinding(CloudDeviceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CloudDeviceListActivity_ViewBinding(final CloudDeviceListActivity target, View source) {
    this.target = target;

    View view;
    target.rvDevice = Utils.findRequiredViewAsType(source, R.id.rv_clouddevice, "field 'rvDevice'", RecyclerView.class);
    // onClick takes no view, so this edit view is its single click source in this binding.
    view = Utils.findRequiredView(source, R.id.tv_commonTitle_edit, "method 'onClick'");
    tvCommonTitleEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CloudDeviceListActivity target = this.target;
    // A second call fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDevice = null;

    tvCommonTitleEditView.setOnClickListener(null);
    tvCommonTitleEditView = null;
  }
}
