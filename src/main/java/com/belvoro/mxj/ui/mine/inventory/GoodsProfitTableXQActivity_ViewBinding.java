/*
 * Binds the detail screen's list, refresh layout and three summary labels to fields of a
 * GoodsProfitTableXQActivity. There are no click handlers, so unbind() only clears the fields.
 * Each lookup is required and fails with IllegalStateException if an id is missing or has the
 * wrong view type.
 */
package com.belvoro.mxj.ui.mine.inventory;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsProfitTableXQActivity_ViewBinding implements Unbinder {
  private GoodsProfitTableXQActivity target;

  public GoodsProfitTableXQActivity_ViewBinding(GoodsProfitTableXQActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsProfitTableXQActivity_ViewBinding(GoodsProfitTableXQActivity target, View source) {
    this.target = target;

    target.rvGoodsprofittableXq = Utils.findRequiredViewAsType(source, R.id.rv_goodsprofittable_xq, "field 'rvGoodsprofittableXq'", RecyclerView.class);
    target.srlGoodsprofittableXq = Utils.findRequiredViewAsType(source, R.id.srl_goodsprofittable_xq, "field 'srlGoodsprofittableXq'", SmartRefreshLayout.class);
    target.tvGoodsprofittableXqXse = Utils.findRequiredViewAsType(source, R.id.tv_goodsprofittable_xq_xse, "field 'tvGoodsprofittableXqXse'", TextView.class);
    target.tvGoodsprofittableXqCb = Utils.findRequiredViewAsType(source, R.id.tv_goodsprofittable_xq_cb, "field 'tvGoodsprofittableXqCb'", TextView.class);
    target.tvGoodsprofittableXqLr = Utils.findRequiredViewAsType(source, R.id.tv_goodsprofittable_xq_lr, "field 'tvGoodsprofittableXqLr'", TextView.class);
  }

  /**
   * The target is nulled before the fields are cleared, so a second call throws. After this, the
   * activity's callbacks see null views, which is why its refresh-layout calls check for null.
   */
  @Override
  public void unbind() {
    GoodsProfitTableXQActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGoodsprofittableXq = null;
    target.srlGoodsprofittableXq = null;
    target.tvGoodsprofittableXqXse = null;
    target.tvGoodsprofittableXqCb = null;
    target.tvGoodsprofittableXqLr = null;
  }
}
