/*
 * Binds a DialogInventoryOrderBudan to its layout by finding four views by ID and storing them in
 * target's fields; rvBd must be a MaxHeightRecyclerView. No click listeners are set here, because
 * that dialog wires its own. unbind sets the four fields to null and throws IllegalStateException
 * if it is called a second time.
 */
package com.belvoro.mxj.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class DialogInventoryOrderBudan_ViewBinding implements Unbinder {
  private DialogInventoryOrderBudan target;

  public DialogInventoryOrderBudan_ViewBinding(DialogInventoryOrderBudan target, View source) {
    this.target = target;

    target.ivBdClose = Utils.findRequiredViewAsType(source, R.id.iv_bd_close, "field 'ivBdClose'", ImageView.class);
    target.rvBd = Utils.findRequiredViewAsType(source, R.id.rv_bd, "field 'rvBd'", MaxHeightRecyclerView.class);
    target.tvBdConfirm = Utils.findRequiredViewAsType(source, R.id.tv_bd_confirm, "field 'tvBdConfirm'", TextView.class);
    target.tvBdDj = Utils.findRequiredViewAsType(source, R.id.tv_bd_dj, "field 'tvBdDj'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogInventoryOrderBudan target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBdClose = null;
    target.rvBd = null;
    target.tvBdConfirm = null;
    target.tvBdDj = null;
  }
}
