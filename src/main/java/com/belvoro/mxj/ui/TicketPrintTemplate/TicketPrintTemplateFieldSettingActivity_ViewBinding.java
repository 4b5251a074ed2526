/*
 * Binds the activity's RecyclerView and LinearLayout by looking them up by id under a root view
 * and assigning them to its fields; unbind clears those fields and may run only once.
 */
package com.belvoro.mxj.ui.TicketPrintTemplate;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class TicketPrintTemplateFieldSettingActivity_ViewBinding implements Unbinder {
  private TicketPrintTemplateFieldSettingActivity target;

  @UiThread
  public TicketPrintTemplateFieldSettingActivity_ViewBinding(
      TicketPrintTemplateFieldSettingActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketPrintTemplateFieldSettingActivity_ViewBinding(
      TicketPrintTemplateFieldSettingActivity target, View source) {
    this.target = target;

    target.rvZdydyZdset = Utils.findRequiredViewAsType(source, R.id.rv_printtemplate_fieldsetting_ticket, "field 'rvZdydyZdset'", RecyclerView.class);
    target.llZdydyZdset = Utils.findRequiredViewAsType(source, R.id.ll_printtemplate_fieldsetting_ticket, "field 'llZdydyZdset'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TicketPrintTemplateFieldSettingActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvZdydyZdset = null;
    target.llZdydyZdset = null;
  }
}
