/*
 * Binds the single RecyclerView of DialogListTop2 from a source view into its rv field, and clears
 * that field again on unbind.
 */
package com.belvoro.mxj.views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class DialogListTop2_ViewBinding implements Unbinder {
  private DialogListTop2 target;

  public DialogListTop2_ViewBinding(DialogListTop2 target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_dialogListTop, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DialogListTop2 target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
