/*
 * Connects DialogBd's three annotated view fields to views found by id in the inflated layout, and
 * nulls them on unbind. It does not look up tv_bd_dj, so DialogBd does not need that view, even
 * though it uses the same layout as DialogBdDJ.
 */
package com.belvoro.mxj.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class DialogBd_ViewBinding implements Unbinder {
  private DialogBd target;

  @UiThread
  public DialogBd_ViewBinding(DialogBd target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw; the quoted text names the
    // field in that error.
    target.ivBdClose = Utils.findRequiredViewAsType(source, R.id.iv_bd_close, "field 'ivBdClose'", ImageView.class);
    target.rvBd = Utils.findRequiredViewAsType(source, R.id.rv_bd, "field 'rvBd'", MaxHeightRecyclerView.class);
    target.tvBdConfirm = Utils.findRequiredViewAsType(source, R.id.tv_bd_confirm, "field 'tvBdConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogBd target = this.target;
    // A second unbind throws; clearing target first means the binding drops its reference to the
    // dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBdClose = null;
    target.rvBd = null;
    target.tvBdConfirm = null;
  }
}
