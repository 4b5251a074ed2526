/*
 * Finds the eight views of a DialogDJBDGoods by id and assigns them to its fields, then sets those
 * fields back to null in unbind.
 */
package com.belvoro.mxj.views;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class DialogDJBDGoods_ViewBinding implements Unbinder {
  private DialogDJBDGoods target;

  public DialogDJBDGoods_ViewBinding(DialogDJBDGoods target) {
    // Searches from the dialog's window decor view, so the dialog's content has to be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public DialogDJBDGoods_ViewBinding(DialogDJBDGoods target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with the id or the view has a different type; the
    // string names the field in that error.
    target.etDialogDjbdName = Utils.findRequiredViewAsType(source, R.id.et_dialog_djbd_name, "field 'etDialogDjbdName'", EditText.class);
    target.etDialogDjbdNum = Utils.findRequiredViewAsType(source, R.id.et_dialog_djbd_num, "field 'etDialogDjbdNum'", EditText.class);
    target.etDialogDjbdUnit = Utils.findRequiredViewAsType(source, R.id.et_dialog_djbd_unit, "field 'etDialogDjbdUnit'", EditText.class);
    target.etDialogDjbdPrice = Utils.findRequiredViewAsType(source, R.id.et_dialog_djbd_price, "field 'etDialogDjbdPrice'", EditText.class);
    target.btnDialogDjbdClose = Utils.findRequiredViewAsType(source, R.id.btn_dialog_djbd_close, "field 'btnDialogDjbdClose'", TextView.class);
    target.tvDialogDjbdSave = Utils.findRequiredViewAsType(source, R.id.tv_dialog_djbd_save, "field 'tvDialogDjbdSave'", TextView.class);
    target.etDialogDjbdBz = Utils.findRequiredViewAsType(source, R.id.et_dialog_djbd_bz, "field 'etDialogDjbdBz'", EditText.class);
    target.llDialogDjbdBz = Utils.findRequiredViewAsType(source, R.id.ll_dialog_djbd_bz, "field 'llDialogDjbdBz'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DialogDJBDGoods target = this.target;
    // Nulling target first makes a second unbind throw instead of repeating. The field resets drop
    // the dialog's references to its views.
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
  }
}
