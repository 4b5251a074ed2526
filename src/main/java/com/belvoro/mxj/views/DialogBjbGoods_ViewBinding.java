/*
 * Connects DialogBjbGoods's three annotated view fields to views found by id in dialog_bjbgoods,
 * and nulls them on unbind. ButterKnife.bind in the dialog's constructor creates this binding
 * before any listener is attached.
 */
package com.belvoro.mxj.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class DialogBjbGoods_ViewBinding implements Unbinder {
  private DialogBjbGoods target;

  @UiThread
  public DialogBjbGoods_ViewBinding(DialogBjbGoods target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.ivBjbClose = Utils.findRequiredViewAsType(source, R.id.iv_bjb_close, "field 'ivBjbClose'", ImageView.class);
    target.rvBjb = Utils.findRequiredViewAsType(source, R.id.rv_bjb, "field 'rvBjb'", MaxHeightRecyclerView.class);
    target.tvBjbConfirm = Utils.findRequiredViewAsType(source, R.id.tv_bjb_confirm, "field 'tvBjbConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogBjbGoods target = this.target;
    // A second unbind throws; target is cleared first, so the binding no longer refers to the
    // dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBjbClose = null;
    target.rvBjb = null;
    target.tvBjbConfirm = null;
  }
}
