/*
 * Binds the six views of an OtherExpenseXQActivity: the header and footer rows, their horizontal
 * scroll views, the detail list and the refresh layout. The constructor looks up each id under the
 * source view and assigns it to the target. unbind nulls the same six fields once and throws if
 * called again.
 */
package com.belvoro.mxj.ui.mine.data;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.belvoro.mxj.views.CustomHorizontalScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OtherExpenseXQActivity_ViewBinding implements Unbinder {
  private OtherExpenseXQActivity target;

  public OtherExpenseXQActivity_ViewBinding(OtherExpenseXQActivity target) {
    // The one-argument form searches the activity's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OtherExpenseXQActivity_ViewBinding(OtherExpenseXQActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // message includes the field name.
    target.llQtfyxqTop = Utils.findRequiredViewAsType(source, R.id.ll_qtfyxq_top, "field 'llQtfyxqTop'", LinearLayout.class);
    target.hvQtfyxqTop = Utils.findRequiredViewAsType(source, R.id.hv_qtfyxq_top, "field 'hvQtfyxqTop'", CustomHorizontalScrollView.class);
    target.rvQtfyxq = Utils.findRequiredViewAsType(source, R.id.rv_qtfyxq, "field 'rvQtfyxq'", RecyclerView.class);
    target.srlQtfyxq = Utils.findRequiredViewAsType(source, R.id.srl_qtfyxq, "field 'srlQtfyxq'", SmartRefreshLayout.class);
    target.llQtfyxqBottom = Utils.findRequiredViewAsType(source, R.id.ll_qtfyxq_bottom, "field 'llQtfyxqBottom'", LinearLayout.class);
    target.hvQtfyxqBottom = Utils.findRequiredViewAsType(source, R.id.hv_qtfyxq_bottom, "field 'hvQtfyxqBottom'", CustomHorizontalScrollView.class);
  }

  @Override
  public void unbind() {
    OtherExpenseXQActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail fast instead of nulling the fields twice.
    this.target = null;

    target.llQtfyxqTop = null;
    target.hvQtfyxqTop = null;
    target.rvQtfyxq = null;
    target.srlQtfyxq = null;
    target.llQtfyxqBottom = null;
    target.hvQtfyxqBottom = null;
  }
}
