/*
 * Binds the views of a DialogCommonGoods to its fields and sends clicks on the close button and on
 * the action button to the dialog's one onClick method. Both listeners extend
 * DebouncingOnClickListener, so rapid repeat taps are ignored. onClick must tell the two buttons
 * apart by the view it receives. The two clickable views are also kept in this object so that
 * unbind can detach their listeners, and unbind throws if called twice.
 */
package com.belvoro.mxj.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class DialogCommonGoods_ViewBinding implements Unbinder {
  private DialogCommonGoods target;

  /**
   * Kept apart from the dialog's own field so unbind can still reach the view and remove its
   * listener after that field is nulled.
   */
  private View ibtnCloseView;
  private View btnCyqdView;

  @UiThread
  public DialogCommonGoods_ViewBinding(final DialogCommonGoods target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView are used instead of findRequiredViewAsType because the plain
    // View is needed again below to attach the listener.
    view = Utils.findRequiredView(source, R.id.ibtn_dialog_cyqd_close, "field 'ibtnDialogCyqdClose' and method 'onClick'");
    target.ibtnDialogCyqdClose = Utils.castView(view, R.id.ibtn_dialog_cyqd_close, "field 'ibtnDialogCyqdClose'", ImageButton.class);
    ibtnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so the dialog's onClick can switch on its ID to tell close from
        // the action button.
        target.onClick(p0);
      }
    });
    target.rvDialogCyqd = Utils.findRequiredViewAsType(source, R.id.rv_dialog_cyqd, "field 'rvDialogCyqd'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_dialog_cyqd, "field 'btnDialogCyqd' and method 'onClick'");
    target.btnDialogCyqd = Utils.castView(view, R.id.btn_dialog_cyqd, "field 'btnDialogCyqd'", TextView.class);
    btnCyqdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivDialogCyqd = Utils.findRequiredViewAsType(source, R.id.iv_dialog_cyqd, "field 'ivDialogCyqd'", ImageView.class);
    target.etDialogCyqdSearch = Utils.findRequiredViewAsType(source, R.id.et_dialog_cyqd_search, "field 'etDialogCyqdSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogCommonGoods target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnDialogCyqdClose = null;
    target.rvDialogCyqd = null;
    target.btnDialogCyqd = null;
    target.ivDialogCyqd = null;
    target.etDialogCyqdSearch = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // dialog reachable.
    ibtnCloseView.setOnClickListener(null);
    ibtnCloseView = null;
    btnCyqdView.setOnClickListener(null);
    btnCyqdView = null;
  }
}
