package com.belvoro.mxj.views;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

/**
 * Binds the top-up dialog's list, amount input, title, debt text and two check boxes into its
 * fields, and routes its cancel and confirm views to the dialog's onClick. unbind() nulls the
 * fields and takes the listeners off both views. The constructor must run on the inflated layout,
 * and unbind() may run only once.
 */
public class DialogChonzhi_ViewBinding implements Unbinder {
  private DialogChonzhi target;

  /**
   * The two clickable views are kept here, not in the dialog, only so unbind() can remove their
   * listeners.
   */
  private View btnDialogCzCancleView;
  private View tvDialogCzSureView;

  public DialogChonzhi_ViewBinding(final DialogChonzhi target, View source) {
    this.target = target;

    View view;
    target.rvDialogCz = Utils.findRequiredViewAsType(source, R.id.rv_dialog_cz, "field 'rvDialogCz'", RecyclerView.class);
    target.etDialogCzMoney = Utils.findRequiredViewAsType(source, R.id.et_dialog_cz_money, "field 'etDialogCzMoney'", EditText.class);
    target.tvDialogCzTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_cz_title, "field 'tvDialogCzTitle'", TextView.class);
    target.tvDialogCzQiankuan = Utils.findRequiredViewAsType(source, R.id.tv_dialog_cz_qiankuan, "field 'tvDialogCzQiankuan'", TextView.class);
    target.chbDialogCz = Utils.findRequiredViewAsType(source, R.id.chb_dialog_cz, "field 'chbDialogCz'", CheckBox.class);
    target.chbDialogCzShare = Utils.findRequiredViewAsType(source, R.id.chb_dialog_cz_share, "field 'chbDialogCzShare'", CheckBox.class);
    // Cancel and confirm both call the same onClick, which receives the clicked view and so can
    // tell them apart by its id.
    view = Utils.findRequiredView(source, R.id.btn_dialog_cz_cancle, "method 'onClick'");
    btnDialogCzCancleView = view;
    // The debouncing listener drops quick repeat taps before they reach the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_cz_sure, "method 'onClick'");
    tvDialogCzSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DialogChonzhi target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, so any second unbind() throws.
    this.target = null;

    target.rvDialogCz = null;
    target.etDialogCzMoney = null;
    target.tvDialogCzTitle = null;
    target.tvDialogCzQiankuan = null;
    target.chbDialogCz = null;
    target.chbDialogCzShare = null;

    // Removing the listeners as well as the references means neither button calls into the dialog
    // after unbind().
    btnDialogCzCancleView.setOnClickListener(null);
    btnDialogCzCancleView = null;
    tvDialogCzSureView.setOnClickListener(null);
    tvDialogCzSureView = null;
  }
}
