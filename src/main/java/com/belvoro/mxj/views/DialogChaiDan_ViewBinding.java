/*
 * Assigns each view field of a DialogChaiDan from its inflated layout and sets them all back to
 * null on unbind.
 */
package com.belvoro.mxj.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class DialogChaiDan_ViewBinding implements Unbinder {
  private DialogChaiDan target;

  /**
   * Lookups run in field order. Each one throws if its id is missing under source or the view has
   * another type, so one bad id stops the constructor and the fields after it stay unassigned. The
   * quoted name identifies the field in that exception message.
   */
  public DialogChaiDan_ViewBinding(DialogChaiDan target, View source) {
    this.target = target;

    target.tvDialogChaidanTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_chaidan_title, "field 'tvDialogChaidanTitle'", TextView.class);
    target.ivDialogChaidanClose = Utils.findRequiredViewAsType(source, R.id.iv_dialog_chaidan_close, "field 'ivDialogChaidanClose'", ImageView.class);
    target.tvDialogChaidanName = Utils.findRequiredViewAsType(source, R.id.tv_dialog_chaidan_name, "field 'tvDialogChaidanName'", TextView.class);
    target.etDialogChaidan = Utils.findRequiredViewAsType(source, R.id.et_dialog_chaidan, "field 'etDialogChaidan'", EditText.class);
    target.etDialogChaidan2 = Utils.findRequiredViewAsType(source, R.id.et_dialog_chaidan_2, "field 'etDialogChaidan2'", EditText.class);
    target.tvDialogChaidan2 = Utils.findRequiredViewAsType(source, R.id.tv_dialog_chaidan_2, "field 'tvDialogChaidan2'", TextView.class);
    target.llDialogChaidan2 = Utils.findRequiredViewAsType(source, R.id.ll_dialog_chaidan_2, "field 'llDialogChaidan2'", LinearLayout.class);
    target.etDialogChaidan3 = Utils.findRequiredViewAsType(source, R.id.et_dialog_chaidan_3, "field 'etDialogChaidan3'", EditText.class);
    target.etDialogChaidan4 = Utils.findRequiredViewAsType(source, R.id.et_dialog_chaidan_4, "field 'etDialogChaidan4'", EditText.class);
    target.llDialogChaidan4 = Utils.findRequiredViewAsType(source, R.id.ll_dialog_chaidan_4, "field 'llDialogChaidan4'", LinearLayout.class);
    target.tvDialogChaidanConfirm = Utils.findRequiredViewAsType(source, R.id.tv_dialog_chaidan_confirm, "field 'tvDialogChaidanConfirm'", TextView.class);
  }

  /**
   * unbind may run once per binding; afterwards the dialog's fields no longer reference the views.
   */
  @Override
  public void unbind() {
    DialogChaiDan target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat call hits the IllegalStateException above
    // instead of nulling the fields twice.
    this.target = null;

    // All eleven bound fields are reset, matching the constructor assignments one for one.
    target.tvDialogChaidanTitle = null;
    target.ivDialogChaidanClose = null;
    target.tvDialogChaidanName = null;
    target.etDialogChaidan = null;
    target.etDialogChaidan2 = null;
    target.tvDialogChaidan2 = null;
    target.llDialogChaidan2 = null;
    target.etDialogChaidan3 = null;
    target.etDialogChaidan4 = null;
    target.llDialogChaidan4 = null;
    target.tvDialogChaidanConfirm = null;
  }
}
