/*
 * Sets PrintTemplateActivity's srl and rv fields from the given root view, which by default is the
 * activity window's decor view, and unbind sets them back to null. Both views are required, so a
 * missing id or a mismatched type fails during binding. A second unbind throws because target has
 * already been cleared.
 */
package com.belvoro.mxj.ui.printtemplate;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PrintTemplateActivity_ViewBinding implements Unbinder {
  private PrintTemplateActivity target;

  public PrintTemplateActivity_ViewBinding(PrintTemplateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrintTemplateActivity_ViewBinding(PrintTemplateActivity target, View source) {
    this.target = target;

    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PrintTemplateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.rv = null;
  }
}
