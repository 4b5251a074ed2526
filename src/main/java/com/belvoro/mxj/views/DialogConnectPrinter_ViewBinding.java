/*
 * Connects DialogConnectPrinter's annotated view fields to views in its inflated layout and later
 * releases them. ButterKnife.bind(target, view) finds this class by the target's class name and
 * calls the constructor, which looks up each id in source. findRequiredViewAsType throws if a view
 * is missing or has the wrong type, so all eight ids must exist in the layout. unbind sets the
 * same eight fields to null and clears its own target, so a second call throws.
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

public class DialogConnectPrinter_ViewBinding implements Unbinder {
  private DialogConnectPrinter target;

  @UiThread
  public DialogConnectPrinter_ViewBinding(DialogConnectPrinter target, View source) {
    this.target = target;

    target.ivCreateShebeiClose = Utils.findRequiredViewAsType(source, R.id.iv_createShebei_close, "field 'ivCreateShebeiClose'", ImageView.class);
    target.rvPrinter = Utils.findRequiredViewAsType(source, R.id.rv_printer, "field 'rvPrinter'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_dialog_connect_printer, "field 'tvTitle'", TextView.class);
    target.ivIncludeNoData = Utils.findRequiredViewAsType(source, R.id.iv_include_noData, "field 'ivIncludeNoData'", ImageView.class);
    target.tvDialogConnectPrinterClear = Utils.findRequiredViewAsType(source, R.id.tv_dialog_connect_printer_clear, "field 'tvDialogConnectPrinterClear'", TextView.class);
    target.tvDialogConnectPrinter1 = Utils.findRequiredViewAsType(source, R.id.tv_dialog_connect_printer_1, "field 'tvDialogConnectPrinter1'", TextView.class);
    target.tvDialogConnectPrinter2 = Utils.findRequiredViewAsType(source, R.id.tv_dialog_connect_printer_2, "field 'tvDialogConnectPrinter2'", TextView.class);
    target.tvDialogConnectPrinter3 = Utils.findRequiredViewAsType(source, R.id.tv_dialog_connect_printer_3, "field 'tvDialogConnectPrinter3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local first lets the check and the field clearing share one reference after
    // this.target is set to null.
    DialogConnectPrinter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCreateShebeiClose = null;
    target.rvPrinter = null;
    target.tvTitle = null;
    target.ivIncludeNoData = null;
    target.tvDialogConnectPrinterClear = null;
    target.tvDialogConnectPrinter1 = null;
    target.tvDialogConnectPrinter2 = null;
    target.tvDialogConnectPrinter3 = null;
  }
}
