/*
 * Binds the four view fields of an OtherExpenseXQAdapter.ViewHolder by looking up their ids under
 * a source view, and clears them again on unbind. Each field is matched to one layout id and
 * checked against its expected view type.
 */
package com.belvoro.mxj.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.belvoro.mxj.views.CustomHorizontalScrollView;

public class OtherExpenseXQAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OtherExpenseXQAdapter.ViewHolder target;

  @UiThread
  public OtherExpenseXQAdapter$ViewHolder_ViewBinding(OtherExpenseXQAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing under source or has a different view type;
    // the quoted field name goes into that error message.
    target.tvItemQtfyxq = Utils.findRequiredViewAsType(source, R.id.tv_item_qtfyxq, "field 'tvItemQtfyxq'", TextView.class);
    target.llItemCghz2Counts = Utils.findRequiredViewAsType(source, R.id.ll_item_cghz2_counts, "field 'llItemCghz2Counts'", LinearLayout.class);
    target.hvItemQtfyxq = Utils.findRequiredViewAsType(source, R.id.hv_item_qtfyxq, "field 'hvItemQtfyxq'", CustomHorizontalScrollView.class);
    target.llItemQtfyxq = Utils.findRequiredViewAsType(source, R.id.ll_item_qtfyxq, "field 'llItemQtfyxq'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherExpenseXQAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped first, and then each bound field is set to null, so that no
    // views stay reachable through this binding.
    this.target = null;

    target.tvItemQtfyxq = null;
    target.llItemCghz2Counts = null;
    target.hvItemQtfyxq = null;
    target.llItemQtfyxq = null;
  }
}
