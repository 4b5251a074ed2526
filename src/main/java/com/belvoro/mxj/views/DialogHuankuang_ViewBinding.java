/*
 * Connects a DialogHuankuang to its inflated layout. The constructor finds seven views by ID in
 * source and stores each one in the matching field of target. unbind later clears those fields and
 * its own reference to target. Binding must happen before target reads any of those fields, and
 * unbind works only once.
 */
package com.belvoro.mxj.views;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class DialogHuankuang_ViewBinding implements Unbinder {
  private DialogHuankuang target;

  /**
   * Each lookup is required: a missing ID, or a view of another type, stops binding with an
   * exception whose message names the field in the quoted string.
   */
  public DialogHuankuang_ViewBinding(DialogHuankuang target, View source) {
    this.target = target;

    target.btnDialogHuankuangClose = Utils.findRequiredViewAsType(source, R.id.btn_dialog_huankuang_close, "field 'btnDialogHuankuangClose'", TextView.class);
    target.tvDialogHuankuangSave = Utils.findRequiredViewAsType(source, R.id.tv_dialog_huankuang_save, "field 'tvDialogHuankuangSave'", TextView.class);
    target.tvDialogHuankuangName = Utils.findRequiredViewAsType(source, R.id.tv_dialog_huankuang_name, "field 'tvDialogHuankuangName'", TextView.class);
    target.etDialogHuankuangNum = Utils.findRequiredViewAsType(source, R.id.et_dialog_huankuang_num, "field 'etDialogHuankuangNum'", EditText.class);
    target.tvDialogHuankuangPrice = Utils.findRequiredViewAsType(source, R.id.tv_dialog_huankuang_price, "field 'tvDialogHuankuangPrice'", TextView.class);
    target.etDialogHuankuangRemark = Utils.findRequiredViewAsType(source, R.id.et_dialog_huankuang_remark, "field 'etDialogHuankuangRemark'", EditText.class);
    target.llDialogHuankuangRemark = Utils.findRequiredViewAsType(source, R.id.ll_dialog_huankuang_remark, "field 'llDialogHuankuangRemark'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DialogHuankuang target = this.target;
    // Clearing this.target first makes a second unbind call fail here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDialogHuankuangClose = null;
    target.tvDialogHuankuangSave = null;
    target.tvDialogHuankuangName = null;
    target.etDialogHuankuangNum = null;
    target.tvDialogHuankuangPrice = null;
    target.etDialogHuankuangRemark = null;
    target.llDialogHuankuangRemark = null;
  }
}
