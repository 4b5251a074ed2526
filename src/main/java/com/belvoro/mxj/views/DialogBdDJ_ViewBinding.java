/*
 * Connects DialogBdDJ's four annotated view fields to views found by id in the inflated layout,
 * and clears them again on unbind. ButterKnife.bind(this, view) in the dialog's constructor
 * creates this binding, which is why those fields can be used right after that call.
 */
package com.belvoro.mxj.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class DialogBdDJ_ViewBinding implements Unbinder {
  private DialogBdDJ target;

  @UiThread
  public DialogBdDJ_ViewBinding(DialogBdDJ target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // hold all four ids with these types; the quoted text names the field in that error.
    target.ivBdClose = Utils.findRequiredViewAsType(source, R.id.iv_bd_close, "field 'ivBdClose'", ImageView.class);
    target.rvBd = Utils.findRequiredViewAsType(source, R.id.rv_bd, "field 'rvBd'", MaxHeightRecyclerView.class);
    target.tvBdConfirm = Utils.findRequiredViewAsType(source, R.id.tv_bd_confirm, "field 'tvBdConfirm'", TextView.class);
    target.tvBdDj = Utils.findRequiredViewAsType(source, R.id.tv_bd_dj, "field 'tvBdDj'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogBdDJ target = this.target;
    // A second unbind throws; target is cleared before the fields are nulled, so the binding keeps
    // no reference to the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBdClose = null;
    target.rvBd = null;
    target.tvBdConfirm = null;
    target.tvBdDj = null;
  }
}
