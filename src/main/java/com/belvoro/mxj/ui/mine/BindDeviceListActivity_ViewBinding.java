/*
 * Binds rv_binddevice_list to rvDevice and makes btn_binddevice_add call the activity's
 * no-argument onClick() through a debouncing listener. unbind() reverses both, once only.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class BindDeviceListActivity_ViewBinding implements Unbinder {
  private BindDeviceListActivity target;

  private View btnBinddeviceAddView;

  public BindDeviceListActivity_ViewBinding(BindDeviceListActivity target) {
    // The decor view must already contain both ids. Called before the content view is set, the
    // lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  public BindDeviceListActivity_ViewBinding(final BindDeviceListActivity target, View source) {
    this.target = target;

    View view;
    target.rvDevice = Utils.findRequiredViewAsType(source, R.id.rv_binddevice_list, "field 'rvDevice'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_binddevice_add, "method 'onClick'");
    btnBinddeviceAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    BindDeviceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDevice = null;

    // Detaching drops the listener's captured reference to the activity before the view reference
    // itself is cleared.
    btnBinddeviceAddView.setOnClickListener(null);
    btnBinddeviceAddView = null;
  }
}
