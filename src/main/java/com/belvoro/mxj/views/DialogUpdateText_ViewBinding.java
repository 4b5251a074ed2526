/*
 * Binder that ButterKnife.bind(this, view) uses for DialogUpdateText: it finds four required views
 * by id, casts each to its field type and assigns it to the target. No listeners are set here
 * because the dialog wires its own. unbind nulls the fields and may be called only once.
 */
package com.belvoro.mxj.views;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class DialogUpdateText_ViewBinding implements Unbinder {
  private DialogUpdateText target;

  public DialogUpdateText_ViewBinding(DialogUpdateText target, View source) {
    this.target = target;

    target.btnDialogTextClose = Utils.findRequiredViewAsType(source, R.id.btn_dialog_text_close, "field 'btnDialogTextClose'", TextView.class);
    target.tvDialogTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_text_title, "field 'tvDialogTextTitle'", TextView.class);
    target.tvDialogTextSave = Utils.findRequiredViewAsType(source, R.id.tv_dialog_text_save, "field 'tvDialogTextSave'", TextView.class);
    target.etDialogTextContent = Utils.findRequiredViewAsType(source, R.id.et_dialog_text_content, "field 'etDialogTextContent'", EditText.class);
  }

  @Override
  public void unbind() {
    DialogUpdateText target = this.target;
    // A repeat call throws because the target reference was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDialogTextClose = null;
    target.tvDialogTextTitle = null;
    target.tvDialogTextSave = null;
    target.etDialogTextContent = null;
  }
}
