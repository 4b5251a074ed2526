/*
 * Looks up the tips dialog's message text, divider, cancel and confirm texts and outer layout in a
 * given view tree and stores them in the dialog's fields. unbind() clears those fields again. No
 * listeners are set here, so the dialog wires its own clicks.
 */
package com.belvoro.mxj.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class CommonTipsDialog_ViewBinding implements Unbinder {
  private CommonTipsDialog target;

  public CommonTipsDialog_ViewBinding(CommonTipsDialog target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type, so a
    // layout change fails at bind time rather than later.
    target.tvDialogMsg = Utils.findRequiredViewAsType(source, R.id.tv_dialog_msg, "field 'tvDialogMsg'", TextView.class);
    target.viewDialogLine = Utils.findRequiredView(source, R.id.view_dialog_line, "field 'viewDialogLine'");
    target.tvDialogCancel = Utils.findRequiredViewAsType(source, R.id.tv_dialog_cancel, "field 'tvDialogCancel'", TextView.class);
    target.tvDialogConfirm = Utils.findRequiredViewAsType(source, R.id.tv_dialog_confirm, "field 'tvDialogConfirm'", TextView.class);
    target.llayoutDialog = Utils.findRequiredViewAsType(source, R.id.llayout_dialog, "field 'llayoutDialog'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommonTipsDialog target = this.target;
    // The stored target is nulled first, so a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogMsg = null;
    target.viewDialogLine = null;
    target.tvDialogCancel = null;
    target.tvDialogConfirm = null;
    target.llayoutDialog = null;
  }
}
