/*
 * Fills the view fields of DialogDJBDQPGoods by looking up each id in a root view and casting it
 * to the field's type, and nulls them again on unbind. The one-argument constructor uses the
 * dialog window's decor view as that root, so the dialog's content must already be set when it
 * runs.
 */
package com.belvoro.mxj.views;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class DialogDJBDQPGoods_ViewBinding implements Unbinder {
  private DialogDJBDQPGoods target;

  public DialogDJBDQPGoods_ViewBinding(DialogDJBDQPGoods target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: findRequiredViewAsType fails with an exception if source lacks the
   * id or the view has another type, and the text argument names the field in that error.
   */
  public DialogDJBDQPGoods_ViewBinding(DialogDJBDQPGoods target, View source) {
    this.target = target;

    target.etDialogDjbdName = Utils.findRequiredViewAsType(source, R.id.et_dialog_djbd_qp_name, "field 'etDialogDjbdName'", EditText.class);
    target.etDialogDjbdNum = Utils.findRequiredViewAsType(source, R.id.et_dialog_djbd_qp_num, "field 'etDialogDjbdNum'", EditText.class);
    target.etDialogDjbdUnit = Utils.findRequiredViewAsType(source, R.id.et_dialog_djbd_qp_unit, "field 'etDialogDjbdUnit'", EditText.class);
    target.etDialogDjbdPrice = Utils.findRequiredViewAsType(source, R.id.et_dialog_djbd_qp_price, "field 'etDialogDjbdPrice'", EditText.class);
    target.btnDialogDjbdClose = Utils.findRequiredViewAsType(source, R.id.btn_dialog_djbd_qp_close, "field 'btnDialogDjbdClose'", TextView.class);
    target.tvDialogDjbdSave = Utils.findRequiredViewAsType(source, R.id.tv_dialog_djbd_qp_save, "field 'tvDialogDjbdSave'", TextView.class);
    target.etDialogDjbdBz = Utils.findRequiredViewAsType(source, R.id.et_dialog_djbd_qp_bz, "field 'etDialogDjbdBz'", EditText.class);
    target.llDialogDjbdBz = Utils.findRequiredViewAsType(source, R.id.ll_dialog_djbd_qp_bz, "field 'llDialogDjbdBz'", LinearLayout.class);
    target.etDialogDjbdQpPweight = Utils.findRequiredViewAsType(source, R.id.et_dialog_djbd_qp_pweight, "field 'etDialogDjbdQpPweight'", EditText.class);
    target.etDialogDjbdQpJweight = Utils.findRequiredViewAsType(source, R.id.et_dialog_djbd_qp_jweight, "field 'etDialogDjbdQpJweight'", EditText.class);
    target.llDialogDjbdQpKeybord = Utils.findRequiredViewAsType(source, R.id.ll_dialog_djbd_qp_keybord, "field 'llDialogDjbdQpKeybord'", LinearLayout.class);
    target.llDialogDjbdQpPrice = Utils.findRequiredViewAsType(source, R.id.ll_dialog_djbd_qp_price, "field 'llDialogDjbdQpPrice'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Unbind works once. target is cleared first, so a second call finds null and throws. After
    // that every bound field is null, so the dialog must not touch them.
    DialogDJBDQPGoods target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDialogDjbdName = null;
    target.etDialogDjbdNum = null;
    target.etDialogDjbdUnit = null;
    target.etDialogDjbdPrice = null;
    target.btnDialogDjbdClose = null;
    target.tvDialogDjbdSave = null;
    target.etDialogDjbdBz = null;
    target.llDialogDjbdBz = null;
    target.etDialogDjbdQpPweight = null;
    target.etDialogDjbdQpJweight = null;
    target.llDialogDjbdQpKeybord = null;
    target.llDialogDjbdQpPrice = null;
  }
}
