/*
 * Binds five views of an inflated layout to the matching fields of a DialogAddOverNew and clears
 * them again on unbind. Each lookup requires the id to exist with a compatible widget type. unbind
 * works only once: it drops its target reference first, so a second call throws
 * IllegalStateException.
 */
package com.belvoro.mxj.views;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class DialogAddOverNew_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null state is the only record that the bindings
   * were cleared.
   */
  private DialogAddOverNew target;

  public DialogAddOverNew_ViewBinding(DialogAddOverNew target, View source) {
    this.target = target;

    target.btnDialogAddovernewClose = Utils.findRequiredViewAsType(source, R.id.btn_dialog_addovernew_close, "field 'btnDialogAddovernewClose'", TextView.class);
    target.tvDialogAddovernewSave = Utils.findRequiredViewAsType(source, R.id.tv_dialog_addovernew_save, "field 'tvDialogAddovernewSave'", TextView.class);
    target.tvDialogAddovernewName = Utils.findRequiredViewAsType(source, R.id.tv_dialog_addovernew_name, "field 'tvDialogAddovernewName'", TextView.class);
    target.tvDialogAddovernewPrice = Utils.findRequiredViewAsType(source, R.id.tv_dialog_addovernew_price, "field 'tvDialogAddovernewPrice'", TextView.class);
    target.etDialogAddovernewNum = Utils.findRequiredViewAsType(source, R.id.et_dialog_addovernew_num, "field 'etDialogAddovernewNum'", EditText.class);
  }

  @Override
  public void unbind() {
    DialogAddOverNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDialogAddovernewClose = null;
    target.tvDialogAddovernewSave = null;
    target.tvDialogAddovernewName = null;
    target.tvDialogAddovernewPrice = null;
    target.etDialogAddovernewNum = null;
  }
}
