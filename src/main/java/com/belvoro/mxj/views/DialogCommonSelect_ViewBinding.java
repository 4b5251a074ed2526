/*
 * Binds the four views of a DialogCommonSelect to its fields by resource ID and nulls them in
 * unbind. There are no click bindings, so unbind only clears fields. A view that is missing from
 * the layout or has another type makes the constructor throw, and a second unbind throws
 * IllegalStateException.
 */
package com.belvoro.mxj.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class DialogCommonSelect_ViewBinding implements Unbinder {
  private DialogCommonSelect target;

  @UiThread
  public DialogCommonSelect_ViewBinding(DialogCommonSelect target, View source) {
    this.target = target;

    target.ivCreateShebeiClose = Utils.findRequiredViewAsType(source, R.id.iv_createShebei_close, "field 'ivCreateShebeiClose'", ImageView.class);
    target.rvPrinter = Utils.findRequiredViewAsType(source, R.id.rv_printer, "field 'rvPrinter'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_dialog_connect_printer, "field 'tvTitle'", TextView.class);
    target.ivIncludeNoData = Utils.findRequiredViewAsType(source, R.id.iv_include_noData, "field 'ivIncludeNoData'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogCommonSelect target = this.target;
    // A second call sees null here and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the dialog no longer references its views through these fields.
    target.ivCreateShebeiClose = null;
    target.rvPrinter = null;
    target.tvTitle = null;
    target.ivIncludeNoData = null;
  }
}
