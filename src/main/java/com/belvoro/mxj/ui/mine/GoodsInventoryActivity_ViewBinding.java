/*
 * Connects GoodsInventoryActivity's list and refresh-layout fields to the views with matching ids,
 * and clears them again. The constructor assigns both fields, and unbind nulls them once.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsInventoryActivity_ViewBinding implements Unbinder {
  private GoodsInventoryActivity target;

  public GoodsInventoryActivity_ViewBinding(GoodsInventoryActivity target) {
    // Uses the window's decor view as the search root, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsInventoryActivity_ViewBinding(GoodsInventoryActivity target, View source) {
    this.target = target;

    // Throws if either id is absent under source. The description string names the field in the
    // error message.
    target.rvGoodsinventory = Utils.findRequiredViewAsType(source, R.id.rv_goodsinventory, "field 'rvGoodsinventory'", RecyclerView.class);
    target.srlGoodsinventory = Utils.findRequiredViewAsType(source, R.id.srl_goodsinventory, "field 'srlGoodsinventory'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GoodsInventoryActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGoodsinventory = null;
    target.srlGoodsinventory = null;
  }
}
