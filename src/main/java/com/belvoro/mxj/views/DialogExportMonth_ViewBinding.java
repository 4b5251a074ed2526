/*
 * Connects DialogExportMonth to its inflated layout: the constructor finds each view by id, stores
 * the five view fields on the dialog, and gives six views debouncing click listeners that all
 * forward to the dialog's onClick, which then branches on the view id. It keeps its own reference
 * to each clicked view so unbind can detach those listeners later. unbind nulls the dialog's
 * fields and listeners and may run only once.
 */
package com.belvoro.mxj.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class DialogExportMonth_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and doubles as the marker that bindings were already removed.
   */
  private DialogExportMonth target;

  /**
   * Kept only so unbind can remove this view's listener.
   */
  private View closeView;
  private View startView;
  private View endView;
  private View dchView;
  private View dcsView;
  private View dysView;

  public DialogExportMonth_ViewBinding(final DialogExportMonth target, View source) {
    this.target = target;

    // A missing id makes the lookup fail with the quoted description instead of returning null.
    View view =
        Utils.findRequiredView(
            source, R.id.iv_dialog_exportmonth_close, "field 'ivDialogExportmonthClose' and method 'onClick'");
    target.ivDialogExportmonthClose = Utils.castView(view, R.id.iv_dialog_exportmonth_close, "field 'ivDialogExportmonthClose'", ImageView.class);
    closeView = view;
    // Drops further clicks until the main thread re-enables it, a guard separate from the dialog's
    // own fast-click check.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    // The radio buttons get fields but no listener; onClick only reads whether the first one is
    // checked.
    target.rbDialogExportmonthXd =
        Utils.findRequiredViewAsType(source, R.id.rb_dialog_exportmonth_xd, "field 'rbDialogExportmonthXd'", RadioButton.class);
    target.rbDialogExportmonthSd =
        Utils.findRequiredViewAsType(source, R.id.rb_dialog_exportmonth_sd, "field 'rbDialogExportmonthSd'", RadioButton.class);
    view =
        Utils.findRequiredView(
            source, R.id.tv_dialog_exportmonth_start, "field 'tvDialogExportmonthStart' and method 'onClick'");
    target.tvDialogExportmonthStart = Utils.castView(view, R.id.tv_dialog_exportmonth_start, "field 'tvDialogExportmonthStart'", TextView.class);
    startView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    view =
        Utils.findRequiredView(
            source, R.id.tv_dialog_exportmonth_end, "field 'tvDialogExportmonthEnd' and method 'onClick'");
    target.tvDialogExportmonthEnd = Utils.castView(view, R.id.tv_dialog_exportmonth_end, "field 'tvDialogExportmonthEnd'", TextView.class);
    endView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    // The three action views are not stored on the dialog; they only get a listener, and onClick
    // tells them apart by id.
    view = Utils.findRequiredView(source, R.id.tv_dialog_exportmonth_dch, "method 'onClick'");
    dchView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    view = Utils.findRequiredView(source, R.id.tv_dialog_exportmonth_dcs, "method 'onClick'");
    dcsView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    view = Utils.findRequiredView(source, R.id.tv_dialog_exportmonth_dys, "method 'onClick'");
    dysView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
  }

  @Override
  public void unbind() {
    DialogExportMonth target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the dialog's view fields are null, so its click and export code must not run on
    // it again.
    target.ivDialogExportmonthClose = null;
    target.rbDialogExportmonthXd = null;
    target.rbDialogExportmonthSd = null;
    target.tvDialogExportmonthStart = null;
    target.tvDialogExportmonthEnd = null;

    // Each listener is removed before the reference is dropped so the views no longer call back
    // into the dialog.
    closeView.setOnClickListener(null);
    closeView = null;
    startView.setOnClickListener(null);
    startView = null;
    endView.setOnClickListener(null);
    endView = null;
    dchView.setOnClickListener(null);
    dchView = null;
    dcsView.setOnClickListener(null);
    dcsView = null;
    dysView.setOnClickListener(null);
    dysView = null;
  }
}
