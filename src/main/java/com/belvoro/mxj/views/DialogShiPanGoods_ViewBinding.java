/*
 * Wires a DialogShiPanGoods instance to the views of its layout by storing each looked-up view in
 * the matching target field, and clears those fields again on unbind. Either constructor fills all
 * seven fields in one pass. unbind() may run only once per binding; after it the target's view
 * fields are null and must not be used.
 */
package com.belvoro.mxj.views;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class DialogShiPanGoods_ViewBinding implements Unbinder {
  private DialogShiPanGoods target;

  /**
   * Uses the target's window decor view as the search root, so the target's window must already
   * hold its content views when this runs; otherwise the required lookups fail.
   */
  public DialogShiPanGoods_ViewBinding(DialogShiPanGoods target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches under source for the id and casts the view to the given class; the quoted
   * field text only labels the error raised when a view is missing or has another type.
   */
  public DialogShiPanGoods_ViewBinding(DialogShiPanGoods target, View source) {
    this.target = target;

    target.etDialogDjbdName = Utils.findRequiredViewAsType(source, R.id.et_dialog_shipan_name, "field 'etDialogDjbdName'", EditText.class);
    target.etDialogDjbdNum = Utils.findRequiredViewAsType(source, R.id.et_dialog_shipan_num, "field 'etDialogDjbdNum'", EditText.class);
    target.etDialogDjbdUnit = Utils.findRequiredViewAsType(source, R.id.et_dialog_shipan_unit, "field 'etDialogDjbdUnit'", EditText.class);
    target.btnDialogDjbdClose = Utils.findRequiredViewAsType(source, R.id.btn_dialog_shipan_close, "field 'btnDialogDjbdClose'", TextView.class);
    target.tvDialogDjbdSave = Utils.findRequiredViewAsType(source, R.id.tv_dialog_shipan_save, "field 'tvDialogDjbdSave'", TextView.class);
    target.etDialogDjbdBz = Utils.findRequiredViewAsType(source, R.id.et_dialog_shipan_bz, "field 'etDialogDjbdBz'", EditText.class);
    target.llDialogDjbdBz = Utils.findRequiredViewAsType(source, R.id.ll_dialog_shipan_bz, "field 'llDialogDjbdBz'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DialogShiPanGoods target = this.target;
    // A second unbind() throws instead of silently doing nothing, because the first call set
    // this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDialogDjbdName = null;
    target.etDialogDjbdNum = null;
    target.etDialogDjbdUnit = null;
    target.btnDialogDjbdClose = null;
    target.tvDialogDjbdSave = null;
    target.etDialogDjbdBz = null;
    target.llDialogDjbdBz = null;
  }
}
