/*
 * Looks up six views of DialogPiLiangBd1 by id in the source view and stores them in the target's
 * fields; unbind drops the target and nulls the same six fields.
 */
package com.belvoro.mxj.views;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class DialogPiLiangBd1_ViewBinding implements Unbinder {
  private DialogPiLiangBd1 target;

  public DialogPiLiangBd1_ViewBinding(DialogPiLiangBd1 target, View source) {
    this.target = target;

    // If an id is missing, binding stops with an exception whose message uses the quoted field
    // description.
    target.etDialogMsg = Utils.findRequiredViewAsType(source, R.id.et_dialog_msg, "field 'etDialogMsg'", EditText.class);
    target.tvDialogClearempty = Utils.findRequiredViewAsType(source, R.id.tv_dialog_clearempty, "field 'tvDialogClearempty'", TextView.class);
    target.tvDialogClear = Utils.findRequiredViewAsType(source, R.id.tv_dialog_clear, "field 'tvDialogClear'", TextView.class);
    target.tvDialogCancel = Utils.findRequiredViewAsType(source, R.id.tv_dialog_cancel, "field 'tvDialogCancel'", TextView.class);
    target.tvDialogConfirm = Utils.findRequiredViewAsType(source, R.id.tv_dialog_confirm, "field 'tvDialogConfirm'", TextView.class);
    target.llayoutDialog = Utils.findRequiredViewAsType(source, R.id.llayout_dialog, "field 'llayoutDialog'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DialogPiLiangBd1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call hits the check above and throws
    // instead of nulling the fields twice.
    this.target = null;

    target.etDialogMsg = null;
    target.tvDialogClearempty = null;
    target.tvDialogClear = null;
    target.tvDialogCancel = null;
    target.tvDialogConfirm = null;
    target.llayoutDialog = null;
  }
}
