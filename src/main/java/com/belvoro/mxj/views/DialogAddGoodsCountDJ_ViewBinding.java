/*
 * Sets the view fields of DialogAddGoodsCountDJ from its inflated layout when ButterKnife.bind is
 * called on that dialog, and clears them again on unbind.
 */
package com.belvoro.mxj.views;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class DialogAddGoodsCountDJ_ViewBinding implements Unbinder {
  private DialogAddGoodsCountDJ target;

  @UiThread
  public DialogAddGoodsCountDJ_ViewBinding(DialogAddGoodsCountDJ target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in source and be of the given type; the quoted field
    // name appears in the error when it is not.
    target.btnDialogCountClose = Utils.findRequiredViewAsType(source, R.id.btn_dialog_countdj_close, "field 'btnDialogCountClose'", TextView.class);
    target.tvDialogCountTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_countdj_title, "field 'tvDialogCountTitle'", TextView.class);
    target.tvDialogCountSave = Utils.findRequiredViewAsType(source, R.id.tv_dialog_countdj_save, "field 'tvDialogCountSave'", TextView.class);
    target.etDialogCountCount = Utils.findRequiredViewAsType(source, R.id.et_dialog_countdj_count, "field 'etDialogCountCount'", EditText.class);
    target.llDialogCountKeybord = Utils.findRequiredViewAsType(source, R.id.ll_dialog_countdj_keybord, "field 'llDialogCountKeybord'", LinearLayout.class);
    target.etDialogCountdjPrice = Utils.findRequiredViewAsType(source, R.id.et_dialog_countdj_price, "field 'etDialogCountdjPrice'", EditText.class);
  }

  @Override
  public void unbind() {
    DialogAddGoodsCountDJ target = this.target;
    // Unbinding twice throws, because the first call clears target; after that, every bound field
    // on the dialog is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDialogCountClose = null;
    target.tvDialogCountTitle = null;
    target.tvDialogCountSave = null;
    target.etDialogCountCount = null;
    target.llDialogCountKeybord = null;
    target.etDialogCountdjPrice = null;
  }
}
