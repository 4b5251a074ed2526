/*
 * Assigns the three view fields of a DialogCGJSearch from its inflated layout and clears them
 * again on unbind. Each lookup finds the view by id under source and checks its type. The quoted
 * field name appears in the exception thrown when a view is absent or of another type.
 */
package com.belvoro.mxj.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class DialogCGJSearch_ViewBinding implements Unbinder {
  private DialogCGJSearch target;

  public DialogCGJSearch_ViewBinding(DialogCGJSearch target, View source) {
    this.target = target;

    target.tvDialogCgdsearchTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_cgdsearch_title, "field 'tvDialogCgdsearchTitle'", TextView.class);
    target.ivDialogCgdsearchClose = Utils.findRequiredViewAsType(source, R.id.iv_dialog_cgdsearch_close, "field 'ivDialogCgdsearchClose'", ImageView.class);
    target.rvDialogCgdsearch = Utils.findRequiredViewAsType(source, R.id.rv_dialog_cgdsearch, "field 'rvDialogCgdsearch'", MaxHeightRecyclerView.class);
  }

  @Override
  public void unbind() {
    DialogCGJSearch target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail at the null check above.
    this.target = null;

    target.tvDialogCgdsearchTitle = null;
    target.ivDialogCgdsearchClose = null;
    target.rvDialogCgdsearch = null;
  }
}
