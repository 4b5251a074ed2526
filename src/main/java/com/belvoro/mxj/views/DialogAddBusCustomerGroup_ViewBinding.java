/*
 * Binds the add-group dialog's close icon, title, name-clear icon, name and number inputs and
 * confirm text from its view tree into the dialog's fields. unbind() nulls them again. Clicks are
 * not wired here, so the dialog sets its own listeners after binding.
 */
package com.belvoro.mxj.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class DialogAddBusCustomerGroup_ViewBinding implements Unbinder {
  private DialogAddBusCustomerGroup target;

  public DialogAddBusCustomerGroup_ViewBinding(DialogAddBusCustomerGroup target, View source) {
    this.target = target;

    // Every lookup throws with the field name if the id is missing or the view is of another type.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // The title is found under the tv_title_dialog_add_template id, so this dialog's layout must
    // carry that id as well.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_dialog_add_template, "field 'tvTitle'", TextView.class);
    target.ivNameDel = Utils.findRequiredViewAsType(source, R.id.iv_nameDel, "field 'ivNameDel'", ImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etOnum = Utils.findRequiredViewAsType(source, R.id.et_onum, "field 'etOnum'", EditText.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogAddBusCustomerGroup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is nulled first, so any later unbind() throws instead of clearing twice.
    this.target = null;

    target.ivClose = null;
    target.tvTitle = null;
    target.ivNameDel = null;
    target.etName = null;
    target.etOnum = null;
    target.tvConfirm = null;
  }
}
