/*
 * Connects GoodsSaleStatisticsDetailActivity's annotated fields and click handler to views in its
 * layout, and undoes that on unbind. The constructor finds six views by id and assigns them to the
 * activity's fields, then routes clicks on three header containers to the activity's onClick
 * through debouncing listeners. It keeps those three containers so unbind can remove their
 * listeners, and unbind may run only once per binding.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsSaleStatisticsDetailActivity_ViewBinding implements Unbinder {
  private GoodsSaleStatisticsDetailActivity target;

  private View llSpxstjxqChl;

  private View llSpxstjxqPjdj;

  private View llSpxstjxqZje;

  /**
   * For an activity, the window's decor view serves as the root, so lookups search the whole
   * content.
   */
  public GoodsSaleStatisticsDetailActivity_ViewBinding(GoodsSaleStatisticsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsSaleStatisticsDetailActivity_ViewBinding(final GoodsSaleStatisticsDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with the given description if the id is absent or the view has another
    // type.
    target.ivSpxstjxqChl = Utils.findRequiredViewAsType(source, R.id.iv_spxstjxq_chl, "field 'ivSpxstjxqChl'", ImageView.class);
    target.ivSpxstjxqPjdj = Utils.findRequiredViewAsType(source, R.id.iv_spxstjxq_pjdj, "field 'ivSpxstjxqPjdj'", ImageView.class);
    target.ivSpxstjxqZje = Utils.findRequiredViewAsType(source, R.id.iv_spxstjxq_zje, "field 'ivSpxstjxqZje'", ImageView.class);
    target.rvSpxstjXq = Utils.findRequiredViewAsType(source, R.id.rv_spxstj_xq, "field 'rvSpxstjXq'", RecyclerView.class);
    target.srlSpxstjXq = Utils.findRequiredViewAsType(source, R.id.srl_spxstj_xq, "field 'srlSpxstjXq'", SmartRefreshLayout.class);
    target.tvSpxstjxqMoney = Utils.findRequiredViewAsType(source, R.id.tv_spxstjxq_money, "field 'tvSpxstjxqMoney'", TextView.class);
    // All three headers share one onClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_spxstjxq_chl, "method 'onClick'");
    llSpxstjxqChl = view;
    // The debouncing listener ignores a click that arrives too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_spxstjxq_pjdj, "method 'onClick'");
    llSpxstjxqPjdj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_spxstjxq_zje, "method 'onClick'");
    llSpxstjxqZje = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsSaleStatisticsDetailActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSpxstjxqChl = null;
    target.ivSpxstjxqPjdj = null;
    target.ivSpxstjxqZje = null;
    target.rvSpxstjXq = null;
    target.srlSpxstjXq = null;
    target.tvSpxstjxqMoney = null;

    // Removing the listeners stops the views from holding references to the activity.
    llSpxstjxqChl.setOnClickListener(null);
    llSpxstjxqChl = null;
    llSpxstjxqPjdj.setOnClickListener(null);
    llSpxstjxqPjdj = null;
    llSpxstjxqZje.setOnClickListener(null);
    llSpxstjxqZje = null;
  }
}
