/*
 * ButterKnife binding that fills DialogOrderAgine's seven view fields when the popup calls
 * ButterKnife.bind, throwing if any id is missing or has the wrong type, and nulls them on unbind.
 */
package com.belvoro.mxj.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class DialogOrderAgine_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private DialogOrderAgine target;

  public DialogOrderAgine_ViewBinding(DialogOrderAgine target, View source) {
    this.target = target;

    target.ivOrderagineClose = Utils.findRequiredViewAsType(source, R.id.iv_orderagine_close, "field 'ivOrderagineClose'", ImageView.class);
    target.tvOrderagineXdsj = Utils.findRequiredViewAsType(source, R.id.tv_orderagine_xdsj, "field 'tvOrderagineXdsj'", TextView.class);
    target.tvOrderagineSdsj = Utils.findRequiredViewAsType(source, R.id.tv_orderagine_sdsj, "field 'tvOrderagineSdsj'", TextView.class);
    target.tvOrderagineChoose = Utils.findRequiredViewAsType(source, R.id.tv_orderagine_choose, "field 'tvOrderagineChoose'", TextView.class);
    target.tvOrderagineConfirm = Utils.findRequiredViewAsType(source, R.id.tv_orderagine_confirm, "field 'tvOrderagineConfirm'", TextView.class);
    target.rbOrderagineCopyall = Utils.findRequiredViewAsType(source, R.id.rb_orderagine_copyall, "field 'rbOrderagineCopyall'", RadioButton.class);
    target.rbOrderagineCopypart = Utils.findRequiredViewAsType(source, R.id.rb_orderagine_copypart, "field 'rbOrderagineCopypart'", RadioButton.class);
  }

  /**
   * The target is cleared before the fields, so a second call throws before any field is touched.
   */
  @Override
  public void unbind() {
    DialogOrderAgine target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards the popup holds no view references, and reading any of these fields gives null.
    target.ivOrderagineClose = null;
    target.tvOrderagineXdsj = null;
    target.tvOrderagineSdsj = null;
    target.tvOrderagineChoose = null;
    target.tvOrderagineConfirm = null;
    target.rbOrderagineCopyall = null;
    target.rbOrderagineCopypart = null;
  }
}
