/*
 * Connects a DialogAddCGHZShare to its inflated layout during ButterKnife.bind. The constructor
 * finds each required view by id, casts it into the dialog's package-private fields, and wires the
 * four clickable ones to the dialog's onClick through DebouncingOnClickListener. Those four views
 * are also kept here so that unbind can detach their listeners. unbind works once: it clears the
 * dialog's fields and listeners, and a second call throws.
 */
package com.belvoro.mxj.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class DialogAddCGHZShare_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private DialogAddCGHZShare target;

  /**
   * These four view fields are kept only so unbind can remove their click listeners after the
   * dialog's fields are nulled.
   */
  private View closeView;
  private View startView;
  private View endView;
  private View confirmView;

  public DialogAddCGHZShare_ViewBinding(final DialogAddCGHZShare target, View source) {
    this.target = target;

    // The local variable of the same name shadows the field, and this.closeView = closeView copies
    // it out. The same pattern repeats for start, end and confirm.
    View closeView;
    // Fails with an error built from this description if the id is missing from the layout, so the
    // layout ids and the dialog's annotations must match.
    closeView = Utils.findRequiredView(source, R.id.iv_dialog_addcghzshare_close, "field 'ivDialogAddcghzshareClose' and method 'onClick'");
    target.ivDialogAddcghzshareClose = Utils.castView(closeView, R.id.iv_dialog_addcghzshare_close, "field 'ivDialogAddcghzshareClose'", ImageView.class);
    this.closeView = closeView;
    // Suppresses rapid repeat clicks before doClick forwards the view to the dialog's single
    // onClick, which switches on the view id.
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The radio buttons are bound as fields only; the checked-change listener goes on the group
    // and is set by the dialog after bind returns.
    target.rbDialogAddcghzshareXd = Utils.findRequiredViewAsType(source, R.id.rb_dialog_addcghzshare_xd, "field 'rbDialogAddcghzshareXd'", RadioButton.class);
    target.rbDialogAddcghzshareSd = Utils.findRequiredViewAsType(source, R.id.rb_dialog_addcghzshare_sd, "field 'rbDialogAddcghzshareSd'", RadioButton.class);
    View startView;
    startView = Utils.findRequiredView(source, R.id.tv_dialog_addcghzshare_start, "field 'tvDialogAddcghzshareStart' and method 'onClick'");
    target.tvDialogAddcghzshareStart = Utils.castView(startView, R.id.tv_dialog_addcghzshare_start, "field 'tvDialogAddcghzshareStart'", TextView.class);
    this.startView = startView;
    startView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View endView;
    endView = Utils.findRequiredView(source, R.id.tv_dialog_addcghzshare_end, "field 'tvDialogAddcghzshareEnd' and method 'onClick'");
    target.tvDialogAddcghzshareEnd = Utils.castView(endView, R.id.tv_dialog_addcghzshare_end, "field 'tvDialogAddcghzshareEnd'", TextView.class);
    this.endView = endView;
    endView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View confirmView;
    confirmView = Utils.findRequiredView(source, R.id.tv_dialog_addcghzshare_confirm, "field 'tvDialogAddcghzshareConfirm' and method 'onClick'");
    target.tvDialogAddcghzshareConfirm = Utils.castView(confirmView, R.id.tv_dialog_addcghzshare_confirm, "field 'tvDialogAddcghzshareConfirm'", TextView.class);
    this.confirmView = confirmView;
    confirmView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rgDialogAddcghzshare stays null until this line, so the dialog can attach its listener only
    // after bind completes.
    target.rgDialogAddcghzshare = Utils.findRequiredViewAsType(source, R.id.rg_dialog_addcghzshare, "field 'rgDialogAddcghzshare'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    DialogAddCGHZShare target = this.target;
    // Because target was nulled by the first call, a second call throws instead of clearing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDialogAddcghzshareClose = null;
    target.rbDialogAddcghzshareXd = null;
    target.rbDialogAddcghzshareSd = null;
    target.tvDialogAddcghzshareStart = null;
    target.tvDialogAddcghzshareEnd = null;
    target.tvDialogAddcghzshareConfirm = null;
    target.rgDialogAddcghzshare = null;

    // Removing the listeners drops the references each anonymous listener holds back to the dialog
    // through target.
    closeView.setOnClickListener(null);
    closeView = null;
    startView.setOnClickListener(null);
    startView = null;
    endView.setOnClickListener(null);
    endView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
