/*
 * Binds the four views that KHProfitTableXQActivity marks with @BindView. The constructor finds
 * each view under the source view, checks its class and stores it in the activity's field,
 * throwing if any view is missing or of another type. None of them get listeners, so unbind only
 * clears the target reference and the four fields.
 */
package com.belvoro.mxj.ui.mine.inventory;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class KHProfitTableXQActivity_ViewBinding implements Unbinder {
  private KHProfitTableXQActivity target;

  /**
   * Searches the window's decor view, so the content view has to be set first.
   */
  public KHProfitTableXQActivity_ViewBinding(KHProfitTableXQActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KHProfitTableXQActivity_ViewBinding(KHProfitTableXQActivity target, View source) {
    this.target = target;

    target.rvKhprofittableXq = Utils.findRequiredViewAsType(source, R.id.rv_khprofittable_xq, "field 'rvKhprofittableXq'", RecyclerView.class);
    target.srlKhprofittableXq = Utils.findRequiredViewAsType(source, R.id.srl_khprofittable_xq, "field 'srlKhprofittableXq'", SmartRefreshLayout.class);
    target.tvKhprofittableXqXse = Utils.findRequiredViewAsType(source, R.id.tv_khprofittable_xq_xse, "field 'tvKhprofittableXqXse'", TextView.class);
    target.tvKhprofittableXqLr = Utils.findRequiredViewAsType(source, R.id.tv_khprofittable_xq_lr, "field 'tvKhprofittableXqLr'", TextView.class);
  }

  /**
   * A second call throws because target is already null.
   */
  @Override
  public void unbind() {
    KHProfitTableXQActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvKhprofittableXq = null;
    target.srlKhprofittableXq = null;
    target.tvKhprofittableXqXse = null;
    target.tvKhprofittableXqLr = null;
  }
}
