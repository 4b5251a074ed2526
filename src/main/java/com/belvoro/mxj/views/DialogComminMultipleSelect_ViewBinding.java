/*
 * Fills the five view fields of a DialogComminMultipleSelect from an inflated layout, looking each
 * one up by id and casting it to its declared type. unbind clears those fields and drops the
 * target, so it can run only once.
 */
package com.belvoro.mxj.views;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class DialogComminMultipleSelect_ViewBinding implements Unbinder {
  private DialogComminMultipleSelect target;

  public DialogComminMultipleSelect_ViewBinding(DialogComminMultipleSelect target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // naming the field in the message.
    target.tvDialogCommonDxCancle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_common_dx_cancle, "field 'tvDialogCommonDxCancle'", TextView.class);
    target.tvDialogCommonDxTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_common_dx_title, "field 'tvDialogCommonDxTitle'", TextView.class);
    target.tvDialogCommonDxSure = Utils.findRequiredViewAsType(source, R.id.tv_dialog_common_dx_sure, "field 'tvDialogCommonDxSure'", TextView.class);
    target.rvDialogCommonDx = Utils.findRequiredViewAsType(source, R.id.rv_dialog_common_dx, "field 'rvDialogCommonDx'", RecyclerView.class);
    target.etDialogCommonSearch = Utils.findRequiredViewAsType(source, R.id.et_dialog_common_search, "field 'etDialogCommonSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    DialogComminMultipleSelect target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogCommonDxCancle = null;
    target.tvDialogCommonDxTitle = null;
    target.tvDialogCommonDxSure = null;
    target.rvDialogCommonDx = null;
    target.etDialogCommonSearch = null;
  }
}
