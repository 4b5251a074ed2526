/*
 * Connects a DialogTuikuan's widget fields and click handling to views found under a source view,
 * and undoes that in unbind. The constructor looks up each required id, casts it to the field's
 * widget type and stores it on the target. Three of those views also get a click listener that
 * forwards to target.onClick, and they are kept in private fields so unbind can detach the
 * listeners later. unbind works once: it clears the stored target first, so a second call throws.
 */
package com.belvoro.mxj.views;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class DialogTuikuan_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private DialogTuikuan target;

  /**
   * These three fields keep the clickable views so unbind can still reach them after the target's
   * own fields have been nulled.
   */
  private View view7f0a00d4;

  private View view7f0a0bfa;

  private View view7f0a0220;

  public DialogTuikuan_ViewBinding(final DialogTuikuan target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the description string is used
    // only to build that error message.
    view = Utils.findRequiredView(source, R.id.btn_dialog_tk_cancle, "field 'btnDialogTkCancle' and method 'onClick'");
    target.btnDialogTkCancle = Utils.castView(view, R.id.btn_dialog_tk_cancle, "field 'btnDialogTkCancle'", TextView.class);
    view7f0a00d4 = view;
    // All three listeners call the same target.onClick, so that method must tell the views apart
    // by id; the debouncing base class drops repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_tk_sure, "field 'tvDialogTkSure' and method 'onClick'");
    target.tvDialogTkSure = Utils.castView(view, R.id.tv_dialog_tk_sure, "field 'tvDialogTkSure'", TextView.class);
    view7f0a0bfa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one call and need no private field here.
    target.tvDialogTkQkmoney = Utils.findRequiredViewAsType(source, R.id.tv_dialog_tk_qkmoney, "field 'tvDialogTkQkmoney'", TextView.class);
    target.etDialogTkTkmoney = Utils.findRequiredViewAsType(source, R.id.et_dialog_tk_tkmoney, "field 'etDialogTkTkmoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_dialog_tk_time, "field 'etDialogTkTime' and method 'onClick'");
    target.etDialogTkTime = Utils.castView(view, R.id.et_dialog_tk_time, "field 'etDialogTkTime'", TextView.class);
    view7f0a0220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etDialogTkRemark = Utils.findRequiredViewAsType(source, R.id.et_dialog_tk_remark, "field 'etDialogTkRemark'", EditText.class);
    target.rbDialogTkTk = Utils.findRequiredViewAsType(source, R.id.rb_dialog_tk_tk, "field 'rbDialogTkTk'", RadioButton.class);
    target.rbDialogTkBk = Utils.findRequiredViewAsType(source, R.id.rb_dialog_tk_bk, "field 'rbDialogTkBk'", RadioButton.class);
  }

  @Override
  public void unbind() {
    DialogTuikuan target = this.target;
    // Guard against a second unbind, which would otherwise null fields of an already released
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so any later call reaches the guard above.
    this.target = null;

    target.btnDialogTkCancle = null;
    target.tvDialogTkSure = null;
    target.tvDialogTkQkmoney = null;
    target.etDialogTkTkmoney = null;
    target.etDialogTkTime = null;
    target.etDialogTkRemark = null;
    target.rbDialogTkTk = null;
    target.rbDialogTkBk = null;

    // Removing the listeners matters because each anonymous listener captures target and would
    // keep it reachable through the view.
    view7f0a00d4.setOnClickListener(null);
    view7f0a00d4 = null;
    view7f0a0bfa.setOnClickListener(null);
    view7f0a0bfa = null;
    view7f0a0220.setOnClickListener(null);
    view7f0a0220 = null;
  }
}
