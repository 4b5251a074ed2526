/*
 * Binds the three views used by DialogAddOver to its fields and nulls them on unbind. unbind may
 * run only once, because the cleared target makes any repeat call throw.
 */
package com.belvoro.mxj.views;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class DialogAddOver_ViewBinding implements Unbinder {
  private DialogAddOver target;

  public DialogAddOver_ViewBinding(DialogAddOver target, View source) {
    this.target = target;

    // The text field is looked up first. Order matters only when an id is missing: the first
    // failing lookup throws, and the fields after it stay unset.
    target.etDialogAddoverUnitprice = Utils.findRequiredViewAsType(source, R.id.et_dialog_addover_unitprice, "field 'etDialogAddoverUnitprice'", EditText.class);
    target.btnDialogAddoverClose = Utils.findRequiredViewAsType(source, R.id.btn_dialog_addover_close, "field 'btnDialogAddoverClose'", TextView.class);
    target.tvDialogAddoverSave = Utils.findRequiredViewAsType(source, R.id.tv_dialog_addover_save, "field 'tvDialogAddoverSave'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogAddOver target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDialogAddoverUnitprice = null;
    target.btnDialogAddoverClose = null;
    target.tvDialogAddoverSave = null;
  }
}
