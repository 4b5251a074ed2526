/*
 * Looks up the eleven views DialogAddZHS declares with @BindView, assigns them to its
 * package-private fields, and sets them to null on unbind; the dialog's ButterKnife.bind call
 * creates it.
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

public class DialogAddZHS_ViewBinding implements Unbinder {
  private DialogAddZHS target;

  /**
   * findRequiredViewAsType throws IllegalStateException, quoting the field description string,
   * when an id is missing from source or the view has another class, so every listed id must exist
   * in the inflated layout.
   */
  public DialogAddZHS_ViewBinding(DialogAddZHS target, View source) {
    this.target = target;

    target.tvDialogAddzhsTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_addzhs_title, "field 'tvDialogAddzhsTitle'", TextView.class);
    target.ivDialogAddzhsClose = Utils.findRequiredViewAsType(source, R.id.iv_dialog_addzhs_close, "field 'ivDialogAddzhsClose'", ImageView.class);
    target.tvDialogAddzhsName = Utils.findRequiredViewAsType(source, R.id.tv_dialog_addzhs_name, "field 'tvDialogAddzhsName'", TextView.class);
    target.etDialogAddzhs = Utils.findRequiredViewAsType(source, R.id.et_dialog_addzhs, "field 'etDialogAddzhs'", EditText.class);
    target.etDialogAddzhsUnit = Utils.findRequiredViewAsType(source, R.id.et_dialog_addzhs_unit, "field 'etDialogAddzhsUnit'", EditText.class);
    // The containers are cast to LinearLayout, so these ids must point at a LinearLayout or a
    // subclass, or the cast check throws.
    target.llDialogAddzhsUnit = Utils.findRequiredViewAsType(source, R.id.ll_dialog_addzhs_unit, "field 'llDialogAddzhsUnit'", LinearLayout.class);
    target.etDialogAddzhsZhs = Utils.findRequiredViewAsType(source, R.id.et_dialog_addzhs_zhs, "field 'etDialogAddzhsZhs'", EditText.class);
    target.tvDialogAddzhs2 = Utils.findRequiredViewAsType(source, R.id.tv_dialog_addzhs_2, "field 'tvDialogAddzhs2'", TextView.class);
    target.etDialogAddzhsZhunit = Utils.findRequiredViewAsType(source, R.id.et_dialog_addzhs_zhunit, "field 'etDialogAddzhsZhunit'", EditText.class);
    target.llDialogAddzhs2 = Utils.findRequiredViewAsType(source, R.id.ll_dialog_addzhs_2, "field 'llDialogAddzhs2'", LinearLayout.class);
    target.tvDialogAddzhsConfirm = Utils.findRequiredViewAsType(source, R.id.tv_dialog_addzhs_confirm, "field 'tvDialogAddzhsConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogAddZHS target = this.target;
    // target is read and cleared before the fields, so a repeated unbind throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is set to null so the dialog no longer refers to the inflated views.
    target.tvDialogAddzhsTitle = null;
    target.ivDialogAddzhsClose = null;
    target.tvDialogAddzhsName = null;
    target.etDialogAddzhs = null;
    target.etDialogAddzhsUnit = null;
    target.llDialogAddzhsUnit = null;
    target.etDialogAddzhsZhs = null;
    target.tvDialogAddzhs2 = null;
    target.etDialogAddzhsZhunit = null;
    target.llDialogAddzhs2 = null;
    target.tvDialogAddzhsConfirm = null;
  }
}
