/*
 * Binds the add-template dialog's title, name input, name-clear icon, confirm text and close icon
 * from its view tree into the dialog's fields, and unbind() nulls them again. No click listeners
 * are attached here, so the dialog wires its own.
 */
package com.belvoro.mxj.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class DialogAddPrintTemplate_ViewBinding implements Unbinder {
  private DialogAddPrintTemplate target;

  public DialogAddPrintTemplate_ViewBinding(DialogAddPrintTemplate target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw with the field's name.
    target.tvTitleDialogAddTemplate = Utils.findRequiredViewAsType(source, R.id.tv_title_dialog_add_template, "field 'tvTitleDialogAddTemplate'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.ivNameDel = Utils.findRequiredViewAsType(source, R.id.iv_nameDel, "field 'ivNameDel'", ImageView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    DialogAddPrintTemplate target = this.target;
    // The target is nulled before the fields, so a repeated unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleDialogAddTemplate = null;
    target.etName = null;
    target.ivNameDel = null;
    target.tvConfirm = null;
    target.ivClose = null;
  }
}
