/*
 * Binds two views of a CGDGoodsHZXQActivity, a RecyclerView and a SmartRefreshLayout, into its
 * fields by resource ID, and sets both fields back to null on unbind.
 */
package com.belvoro.mxj.ui.mine.inventory;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CGDGoodsHZXQActivity_ViewBinding implements Unbinder {
  private CGDGoodsHZXQActivity target;

  public CGDGoodsHZXQActivity_ViewBinding(CGDGoodsHZXQActivity target) {
    // The views are looked up under the window's decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CGDGoodsHZXQActivity_ViewBinding(CGDGoodsHZXQActivity target, View source) {
    this.target = target;

    target.rvCgdgoodshzXq = Utils.findRequiredViewAsType(source, R.id.rv_cgdgoodshz_xq, "field 'rvCgdgoodshzXq'", RecyclerView.class);
    target.srlCgdgoodshzXq = Utils.findRequiredViewAsType(source, R.id.srl_cgdgoodshz_xq, "field 'srlCgdgoodshzXq'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CGDGoodsHZXQActivity target = this.target;
    // A second unbind fails here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCgdgoodshzXq = null;
    target.srlCgdgoodshzXq = null;
  }
}
