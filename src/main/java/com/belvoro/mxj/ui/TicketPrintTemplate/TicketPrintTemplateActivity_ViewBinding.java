/*
 * Finds the activity's refresh layout and recycler view by id and stores them in its srl and rv
 * fields, then clears both fields on unbind. Binding throws IllegalStateException if either id is
 * missing or the view has another type.
 */
package com.belvoro.mxj.ui.TicketPrintTemplate;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TicketPrintTemplateActivity_ViewBinding implements Unbinder {
  private TicketPrintTemplateActivity target;

  public TicketPrintTemplateActivity_ViewBinding(TicketPrintTemplateActivity target) {
    // Searches the window's decor view, so the content view must already be set or both required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public TicketPrintTemplateActivity_ViewBinding(TicketPrintTemplateActivity target, View source) {
    this.target = target;

    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TicketPrintTemplateActivity target = this.target;
    // The member is null after the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.rv = null;
  }
}
