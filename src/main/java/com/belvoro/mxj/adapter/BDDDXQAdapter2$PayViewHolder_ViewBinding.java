package com.belvoro.mxj.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class BDDDXQAdapter2$PayViewHolder_ViewBinding implements Unbinder {
  private BDDDXQAdapter2.PayViewHolder target;

  @UiThread
  public BDDDXQAdapter2$PayViewHolder_ViewBinding(BDDDXQAdapter2.PayViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing under source or the view is not a
    // RecyclerView.
    target.rvBdddxqPay = Utils.findRequiredViewAsType(source, R.id.rv_bdddxq_pay, "field 'rvBdddxqPay'", RecyclerView.class);
    target.llBdddxqPay = Utils.findRequiredViewAsType(source, R.id.ll_bdddxq_pay, "field 'llBdddxqPay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BDDDXQAdapter2.PayViewHolder target = this.target;
    // A second unbind() throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBdddxqPay = null;
    target.llBdddxqPay = null;
  }
}
