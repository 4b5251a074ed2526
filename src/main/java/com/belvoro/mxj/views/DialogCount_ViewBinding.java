/*
 * Binds DialogCount's close, title and save text views, its count edit text and its keyboard
 * layout from the source view. findRequiredViewAsType fails if any id is absent or has another
 * type. unbind sets those five fields to null and throws IllegalStateException if it is called
 * again.
 */
package com.belvoro.mxj.views;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class DialogCount_ViewBinding implements Unbinder {
  private DialogCount target;

  @UiThread
  public DialogCount_ViewBinding(DialogCount target, View source) {
    this.target = target;

    target.btnDialogCountClose = Utils.findRequiredViewAsType(source, R.id.btn_dialog_count_close, "field 'btnDialogCountClose'", TextView.class);
    target.tvDialogCountTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_count_title, "field 'tvDialogCountTitle'", TextView.class);
    target.tvDialogCountSave = Utils.findRequiredViewAsType(source, R.id.tv_dialog_count_save, "field 'tvDialogCountSave'", TextView.class);
    target.etDialogCountCount = Utils.findRequiredViewAsType(source, R.id.et_dialog_count_count, "field 'etDialogCountCount'", EditText.class);
    target.llDialogCountKeybord = Utils.findRequiredViewAsType(source, R.id.ll_dialog_count_keybord, "field 'llDialogCountKeybord'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogCount target = this.target;
    // A null target marks an earlier unbind, so a repeated call fails instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDialogCountClose = null;
    target.tvDialogCountTitle = null;
    target.tvDialogCountSave = null;
    target.etDialogCountCount = null;
    target.llDialogCountKeybord = null;
  }
}
