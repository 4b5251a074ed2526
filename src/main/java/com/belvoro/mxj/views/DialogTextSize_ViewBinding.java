/*
 * Fills the six view fields of a DialogTextSize from a source view and nulls them again on unbind.
 * ButterKnife.bind(this, view) in DialogTextSize reaches the constructor with the freshly inflated
 * layout root. Because the lookups happen there, before any listener is set, the dialog can use
 * its fields straight after bind returns.
 */
package com.belvoro.mxj.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class DialogTextSize_ViewBinding implements Unbinder {
  private DialogTextSize target;

  /**
   * Only this two-argument form exists, so source must be a view that contains all six ids; a
   * missing or wrongly typed view stops construction with an error naming the field.
   */
  public DialogTextSize_ViewBinding(DialogTextSize target, View source) {
    this.target = target;

    target.tvDialogTextSizeX = Utils.findRequiredViewAsType(source, R.id.tv_dialogTextSize_x, "field 'tvDialogTextSizeX'", TextView.class);
    target.viewDialogTextSizeX = Utils.findRequiredViewAsType(source, R.id.view_dialogTextSize_x, "field 'viewDialogTextSizeX'", ImageView.class);
    target.viewDialogTextSizeD = Utils.findRequiredViewAsType(source, R.id.view_dialogTextSize_d, "field 'viewDialogTextSizeD'", ImageView.class);
    target.tvDialogTextSizeD = Utils.findRequiredViewAsType(source, R.id.tv_dialogTextSize_d, "field 'tvDialogTextSizeD'", TextView.class);
    target.tvDialogTextSizeCancel = Utils.findRequiredViewAsType(source, R.id.tv_dialogTextSize_cancel, "field 'tvDialogTextSizeCancel'", TextView.class);
    target.tvDialogTextSizeConfirm = Utils.findRequiredViewAsType(source, R.id.tv_dialogTextSize_confirm, "field 'tvDialogTextSizeConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogTextSize target = this.target;
    // unbind() works once; the cleared target reference makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogTextSizeX = null;
    target.viewDialogTextSizeX = null;
    target.viewDialogTextSizeD = null;
    target.tvDialogTextSizeD = null;
    target.tvDialogTextSizeCancel = null;
    target.tvDialogTextSizeConfirm = null;
  }
}
