/*
 * Finds the recycler view and refresh layout by id and stores them in the activity's rv and srl
 * fields. unbind nulls both fields and throws if the binding was already cleared.
 */
package com.belvoro.mxj.ui.khgl;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BusCustomerGroupActivity_ViewBinding implements Unbinder {
  private BusCustomerGroupActivity target;

  public BusCustomerGroupActivity_ViewBinding(BusCustomerGroupActivity target) {
    // Uses the decor view, so the layout must be set before binding or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public BusCustomerGroupActivity_ViewBinding(BusCustomerGroupActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BusCustomerGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;
  }
}
