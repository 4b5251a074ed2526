/*
 * Binds nine views from a custom-item dialog layout into fields of a DialogBDDDAddCustom, and
 * clears those fields again on unbind. The constructor does every lookup at once, so a layout that
 * lacks any of the ids fails at construction rather than later. The binding is single-use: unbind
 * detaches the target and throws if it is called a second time.
 */
package com.belvoro.mxj.views;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class DialogBDDDAddCustom_ViewBinding implements Unbinder {
  /**
   * Holds the bound dialog until unbind; null afterwards marks the bindings as cleared.
   */
  private DialogBDDDAddCustom target;

  public DialogBDDDAddCustom_ViewBinding(DialogBDDDAddCustom target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class.
    // The quoted string only names the field in that error message.
    target.btnDialogBdddzdyClose = Utils.findRequiredViewAsType(source, R.id.btn_dialog_bdddzdy_close, "field 'btnDialogBdddzdyClose'", TextView.class);
    target.tvDialogBdddzdySave = Utils.findRequiredViewAsType(source, R.id.tv_dialog_bdddzdy_save, "field 'tvDialogBdddzdySave'", TextView.class);
    target.etDialogBdddzdyName = Utils.findRequiredViewAsType(source, R.id.et_dialog_bdddzdy_name, "field 'etDialogBdddzdyName'", EditText.class);
    target.etDialogBdddzdyCount = Utils.findRequiredViewAsType(source, R.id.et_dialog_bdddzdy_count, "field 'etDialogBdddzdyCount'", EditText.class);
    target.etDialogBdddzdyUnit = Utils.findRequiredViewAsType(source, R.id.et_dialog_bdddzdy_unit, "field 'etDialogBdddzdyUnit'", EditText.class);
    target.llDialogBdddzdyKeybord = Utils.findRequiredViewAsType(source, R.id.ll_dialog_bdddzdy_keybord, "field 'llDialogBdddzdyKeybord'", LinearLayout.class);
    target.etDialogBdddzdyUnitprice = Utils.findRequiredViewAsType(source, R.id.et_dialog_bdddzdy_unitprice, "field 'etDialogBdddzdyUnitprice'", EditText.class);
    target.llDialogBdddzdyUnitprice = Utils.findRequiredViewAsType(source, R.id.ll_dialog_bdddzdy_unitprice, "field 'llDialogBdddzdyUnitprice'", LinearLayout.class);
    target.tvDialogBdddzdyTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_bdddzdy_title, "field 'tvDialogBdddzdyTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogBDDDAddCustom target = this.target;
    // Guards against a second unbind, which would otherwise null fields on a dialog that may have
    // been rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call hits the guard above.
    this.target = null;

    target.btnDialogBdddzdyClose = null;
    target.tvDialogBdddzdySave = null;
    target.etDialogBdddzdyName = null;
    target.etDialogBdddzdyCount = null;
    target.etDialogBdddzdyUnit = null;
    target.llDialogBdddzdyKeybord = null;
    target.etDialogBdddzdyUnitprice = null;
    target.llDialogBdddzdyUnitprice = null;
    target.tvDialogBdddzdyTitle = null;
  }
}
