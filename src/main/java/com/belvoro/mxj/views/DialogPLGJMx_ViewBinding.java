/*
 * ButterKnife binding for DialogPLGJMx: the constructor looks up the four views by id in the
 * inflated layout and assigns them to the dialog's fields, and unbind clears those fields again.
 */
package com.belvoro.mxj.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class DialogPLGJMx_ViewBinding implements Unbinder {
  private DialogPLGJMx target;

  public DialogPLGJMx_ViewBinding(DialogPLGJMx target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or its view has another
    // type, so a layout change fails at bind time.
    target.ivCloseDialogPlgjmx = Utils.findRequiredViewAsType(source, R.id.iv_close_dialog_plgjmx, "field 'ivCloseDialogPlgjmx'", ImageView.class);
    target.rvDialogPlgjmx = Utils.findRequiredViewAsType(source, R.id.rv_dialog_plgjmx, "field 'rvDialogPlgjmx'", RecyclerView.class);
    target.llDialogPlgjmx = Utils.findRequiredViewAsType(source, R.id.ll_dialog_plgjmx, "field 'llDialogPlgjmx'", LinearLayout.class);
    target.tvDialogPlgjCgj = Utils.findRequiredViewAsType(source, R.id.tv_dialog_plgj_cgj, "field 'tvDialogPlgjCgj'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogPLGJMx target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCloseDialogPlgjmx = null;
    target.rvDialogPlgjmx = null;
    target.llDialogPlgjmx = null;
    target.tvDialogPlgjCgj = null;
  }
}
