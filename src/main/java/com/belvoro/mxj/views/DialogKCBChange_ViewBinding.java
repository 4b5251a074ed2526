/*
 * Finds the five views in the inflated layout and assigns them to the target's fields, failing if
 * any view is missing or of the wrong type. unbind clears those fields and may be called once. No
 * click listeners are set here; DialogKCBChange sets its own in its constructor.
 */
package com.belvoro.mxj.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

//库存本-转化
public class DialogKCBChange_ViewBinding implements Unbinder {
  private DialogKCBChange target;

  public DialogKCBChange_ViewBinding(DialogKCBChange target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view is of
    // another class.
    target.ivDialogKcbchangeClose = Utils.findRequiredViewAsType(source, R.id.iv_dialog_kcbchange_close, "field 'ivDialogKcbchangeClose'", ImageView.class);
    target.tvDialogKcbchangeName = Utils.findRequiredViewAsType(source, R.id.tv_dialog_kcbchange_name, "field 'tvDialogKcbchangeName'", EditText.class);
    target.tvDialogKcbchangeUnit = Utils.findRequiredViewAsType(source, R.id.tv_dialog_kcbchange_unit, "field 'tvDialogKcbchangeUnit'", EditText.class);
    target.tvDialogKcbchangeConfirm = Utils.findRequiredViewAsType(source, R.id.tv_dialog_kcbchange_confirm, "field 'tvDialogKcbchangeConfirm'", TextView.class);
    target.tvDialogKcbchangeChoose = Utils.findRequiredViewAsType(source, R.id.tv_dialog_kcbchange_choose, "field 'tvDialogKcbchangeChoose'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogKCBChange target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the popup stop holding the views once unbound.
    target.ivDialogKcbchangeClose = null;
    target.tvDialogKcbchangeName = null;
    target.tvDialogKcbchangeUnit = null;
    target.tvDialogKcbchangeConfirm = null;
    target.tvDialogKcbchangeChoose = null;
  }
}
