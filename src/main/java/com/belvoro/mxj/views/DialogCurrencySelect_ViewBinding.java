/*
 * Assigns four views, found by id under a caller-supplied root view, to a DialogCurrencySelect's
 * fields, and clears those fields again in unbind.
 */
package com.belvoro.mxj.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class DialogCurrencySelect_ViewBinding implements Unbinder {
  private DialogCurrencySelect target;

  /**
   * Each lookup throws if source has no view with that id or the view is not of the requested
   * type, so the root must contain all four views.
   */
  public DialogCurrencySelect_ViewBinding(DialogCurrencySelect target, View source) {
    this.target = target;

    target.ivCreateShebeiClose = Utils.findRequiredViewAsType(source, R.id.iv_createShebei_close, "field 'ivCreateShebeiClose'", ImageView.class);
    target.rvPrinter = Utils.findRequiredViewAsType(source, R.id.rv_printer, "field 'rvPrinter'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_dialog_connect_printer, "field 'tvTitle'", TextView.class);
    target.ivIncludeNoData = Utils.findRequiredViewAsType(source, R.id.iv_include_noData, "field 'ivIncludeNoData'", ImageView.class);
  }

  @Override
  public void unbind() {
    DialogCurrencySelect target = this.target;
    // Because target is nulled before the fields, a second unbind call fails fast here instead of
    // quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCreateShebeiClose = null;
    target.rvPrinter = null;
    target.tvTitle = null;
    target.ivIncludeNoData = null;
  }
}
