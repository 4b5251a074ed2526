/*
 * Fills and later clears DialogListTop's two bound view fields. The plain findRequiredView call
 * leaves viewDialogListTop typed as View, while rv is checked as a RecyclerView.
 */
package com.belvoro.mxj.views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

/**
 * ButterKnife binding for DialogListTop, which sets the viewDialogListTop and rv fields from the layout.
 */
public class DialogListTop_ViewBinding implements Unbinder {
  private DialogListTop target;

  public DialogListTop_ViewBinding(DialogListTop target, View source) {
    this.target = target;

    target.viewDialogListTop = Utils.findRequiredView(source, R.id.view_dialogListTop, "field 'viewDialogListTop'");
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_dialogListTop, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DialogListTop target = this.target;
    // unbind works once; calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewDialogListTop = null;
    target.rv = null;
  }
}
