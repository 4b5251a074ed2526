package com.belvoro.mxj.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class BDDDXQAdapter2$RefundViewHolder_ViewBinding implements Unbinder {
  private BDDDXQAdapter2.RefundViewHolder target;

  @UiThread
  public BDDDXQAdapter2$RefundViewHolder_ViewBinding(BDDDXQAdapter2.RefundViewHolder target,
      View source) {
    this.target = target;

    target.rvBdddxqRefund = Utils.findRequiredViewAsType(source, R.id.rv_bdddxq_refund, "field 'rvBdddxqRefund'", RecyclerView.class);
    // Throws, naming the field, if ll_bdddxq_refund is missing under source or is not a
    // LinearLayout.
    target.llBdddxqRefund = Utils.findRequiredViewAsType(source, R.id.ll_bdddxq_refund, "field 'llBdddxqRefund'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BDDDXQAdapter2.RefundViewHolder target = this.target;
    // target is the bound flag, so a repeated unbind() fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBdddxqRefund = null;
    target.llBdddxqRefund = null;
  }
}
