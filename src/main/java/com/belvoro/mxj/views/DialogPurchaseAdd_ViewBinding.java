/*
 * Binds the four @BindView fields of DialogPurchaseAdd from a view tree and clears them again. The
 * constructor looks up each id with findRequiredViewAsType, which throws if a view is missing or
 * has the wrong type. unbind nulls the fields and can be called only once.
 */
package com.belvoro.mxj.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class DialogPurchaseAdd_ViewBinding implements Unbinder {
  private DialogPurchaseAdd target;

  @UiThread
  public DialogPurchaseAdd_ViewBinding(DialogPurchaseAdd target, View source) {
    this.target = target;

    target.ivBdClose = Utils.findRequiredViewAsType(source, R.id.iv_bd_close, "field 'ivBdClose'", ImageView.class);
    target.rvBd = Utils.findRequiredViewAsType(source, R.id.rv_bd, "field 'rvBd'", MaxHeightRecyclerView.class);
    target.tvBdConfirm = Utils.findRequiredViewAsType(source, R.id.tv_bd_confirm, "field 'tvBdConfirm'", TextView.class);
    target.tvBdDj = Utils.findRequiredViewAsType(source, R.id.tv_bd_dj, "field 'tvBdDj'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogPurchaseAdd target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBdClose = null;
    target.rvBd = null;
    target.tvBdConfirm = null;
    target.tvBdDj = null;
  }
}
