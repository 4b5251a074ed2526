/*
 * Fills each @BindView field of a DialogAddSupplier with the view that has the matching id in the
 * inflated layout, and clears those fields again on unbind; ButterKnife.bind in the dialog's
 * constructor creates it.
 */
package com.belvoro.mxj.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class DialogAddSupplier_ViewBinding implements Unbinder {
  private DialogAddSupplier target;

  /**
   * Each lookup throws IllegalStateException naming the field when the id is absent from source or
   * the view is not of the given class, so a layout missing any of the seven ids fails at
   * construction.
   */
  public DialogAddSupplier_ViewBinding(DialogAddSupplier target, View source) {
    this.target = target;

    target.tvTitleDialogAddSupplier = Utils.findRequiredViewAsType(source, R.id.tv_title_dialog_add_supplier, "field 'tvTitleDialogAddSupplier'", TextView.class);
    target.ivCloseDialogAddSupplier = Utils.findRequiredViewAsType(source, R.id.iv_close_dialog_add_supplier, "field 'ivCloseDialogAddSupplier'", ImageView.class);
    target.etDialogAddSupplier1 = Utils.findRequiredViewAsType(source, R.id.et_dialog_add_supplier_1, "field 'etDialogAddSupplier1'", EditText.class);
    target.etDialogAddSupplier2 = Utils.findRequiredViewAsType(source, R.id.et_dialog_add_supplier_2, "field 'etDialogAddSupplier2'", EditText.class);
    target.etDialogAddSupplier3 = Utils.findRequiredViewAsType(source, R.id.et_dialog_add_supplier_3, "field 'etDialogAddSupplier3'", EditText.class);
    target.etDialogAddSupplier4 = Utils.findRequiredViewAsType(source, R.id.et_dialog_add_supplier_4, "field 'etDialogAddSupplier4'", EditText.class);
    target.tvDialogAddSupplierConfirm = Utils.findRequiredViewAsType(source, R.id.tv_dialog_add_supplier_confirm, "field 'tvDialogAddSupplierConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogAddSupplier target = this.target;
    // A second unbind fails here, because the first call sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the dialog's references to the views after unbinding.
    target.tvTitleDialogAddSupplier = null;
    target.ivCloseDialogAddSupplier = null;
    target.etDialogAddSupplier1 = null;
    target.etDialogAddSupplier2 = null;
    target.etDialogAddSupplier3 = null;
    target.etDialogAddSupplier4 = null;
    target.tvDialogAddSupplierConfirm = null;
  }
}
