/*
 * Fills the three view fields of DialogRealOfferBuDan from the inflated layout, and unbind sets
 * them back to null.
 */
package com.belvoro.mxj.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class DialogRealOfferBuDan_ViewBinding implements Unbinder {
  private DialogRealOfferBuDan target;

  public DialogRealOfferBuDan_ViewBinding(DialogRealOfferBuDan target, View source) {
    this.target = target;

    target.ivBdClose = Utils.findRequiredViewAsType(source, R.id.iv_bd_close, "field 'ivBdClose'", ImageView.class);
    target.rvBd = Utils.findRequiredViewAsType(source, R.id.rv_bd, "field 'rvBd'", MaxHeightRecyclerView.class);
    target.tvBdConfirm = Utils.findRequiredViewAsType(source, R.id.tv_bd_confirm, "field 'tvBdConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogRealOfferBuDan target = this.target;
    // The target reference is cleared before the fields, so a second unbind call throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBdClose = null;
    target.rvBd = null;
    target.tvBdConfirm = null;
  }
}
