/*
 * Fills the four view fields of DialogListCategory from an inflated layout and clears them again
 * on unbind.
 */
package com.belvoro.mxj.views;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class DialogListCategory_ViewBinding implements Unbinder {
  private DialogListCategory target;

  /**
   * Looks up each view by id and casts it. ButterKnife's findRequiredViewAsType throws
   * IllegalStateException, naming the field, if the view is missing or has the wrong type.
   */
  public DialogListCategory_ViewBinding(DialogListCategory target, View source) {
    this.target = target;

    target.tvDialogListBottom = Utils.findRequiredViewAsType(source, R.id.tv_dialogListBottom, "field 'tvDialogListBottom'", TextView.class);
    target.rvDialogListBottom = Utils.findRequiredViewAsType(source, R.id.rv_dialogListBottom, "field 'rvDialogListBottom'", RecyclerView.class);
    target.tvDialogListBottomAdd = Utils.findRequiredViewAsType(source, R.id.tv_dialogListBottom_add, "field 'tvDialogListBottomAdd'", TextView.class);
    target.tvDialogListBottomSure = Utils.findRequiredViewAsType(source, R.id.tv_dialogListBottom_sure, "field 'tvDialogListBottomSure'", TextView.class);
  }

  @Override
  public void unbind() {
    // Works only once: the target is dropped before its fields are nulled, so a second call throws
    // IllegalStateException.
    DialogListCategory target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogListBottom = null;
    target.rvDialogListBottom = null;
    target.tvDialogListBottomAdd = null;
    target.tvDialogListBottomSure = null;
  }
}
