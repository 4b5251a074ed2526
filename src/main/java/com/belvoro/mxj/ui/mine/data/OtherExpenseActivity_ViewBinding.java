/*
 * Binds the list and the refresh layout of an OtherExpenseActivity by id and clears both in
 * unbind. A second unbind throws because target is already null.
 */
package com.belvoro.mxj.ui.mine.data;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OtherExpenseActivity_ViewBinding implements Unbinder {
  private OtherExpenseActivity target;

  public OtherExpenseActivity_ViewBinding(OtherExpenseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OtherExpenseActivity_ViewBinding(OtherExpenseActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws during construction, and the message names the
    // field.
    target.rvQtfi = Utils.findRequiredViewAsType(source, R.id.rv_qtfi, "field 'rvQtfi'", RecyclerView.class);
    target.srlQtfi = Utils.findRequiredViewAsType(source, R.id.srl_qtfi, "field 'srlQtfi'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OtherExpenseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvQtfi = null;
    target.srlQtfi = null;
  }
}
