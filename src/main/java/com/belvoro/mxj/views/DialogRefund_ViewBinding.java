/*
 * Fills the six view fields of DialogRefund from the inflated layout and sends clicks on the
 * cancel and confirm views to DialogRefund.onClick, which tells them apart by view id. unbind
 * reverses this by nulling the fields and detaching both click listeners.
 */
package com.belvoro.mxj.views;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class DialogRefund_ViewBinding implements Unbinder {
  private DialogRefund target;

  /**
   * Kept only so unbind can remove the listener from this view later.
   */
  private View btnDialogCzCancle;

  private View tvDialogCzSure;

  public DialogRefund_ViewBinding(final DialogRefund target, View source) {
    this.target = target;

    View view;
    target.tvDialogCzQiankuan = Utils.findRequiredViewAsType(source, R.id.tv_dialog_cz_qiankuan, "field 'tvDialogCzQiankuan'", TextView.class);
    target.etDialogCzMoney = Utils.findRequiredViewAsType(source, R.id.et_dialog_cz_money, "field 'etDialogCzMoney'", EditText.class);
    target.tvDialogCzTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_cz_title, "field 'tvDialogCzTitle'", TextView.class);
    target.tvDialogCzText1 = Utils.findRequiredViewAsType(source, R.id.tv_dialog_cz_text1, "field 'tvDialogCzText1'", TextView.class);
    target.tvDialogCzText2 = Utils.findRequiredViewAsType(source, R.id.tv_dialog_cz_text2, "field 'tvDialogCzText2'", TextView.class);
    target.rvDialogCz = Utils.findRequiredViewAsType(source, R.id.rv_dialog_cz, "field 'rvDialogCz'", RecyclerView.class);
    // A required view: a missing id fails here while binding, not on the first click.
    view = Utils.findRequiredView(source, R.id.btn_dialog_cz_cancle, "method 'onClick'");
    btnDialogCzCancle = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap on
    // confirm reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_cz_sure, "method 'onClick'");
    tvDialogCzSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DialogRefund target = this.target;
    // The target reference is cleared first, so a second unbind call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogCzQiankuan = null;
    target.etDialogCzMoney = null;
    target.tvDialogCzTitle = null;
    target.tvDialogCzText1 = null;
    target.tvDialogCzText2 = null;
    target.rvDialogCz = null;

    // Detaching the listeners stops these views from keeping the dialog reachable through the
    // click callbacks.
    btnDialogCzCancle.setOnClickListener(null);
    btnDialogCzCancle = null;
    tvDialogCzSure.setOnClickListener(null);
    tvDialogCzSure = null;
  }
}
