/*
 * Binds MallOrderFragment's fourteen fields and routes six clickable views to onViewClicked(View)
 * through debouncing listeners. The fields are a search field, five TextViews each paired with a
 * plain View from a matching line_ id, the list, a no-data image and the refresh layout. Only the
 * two-argument constructor exists, so the caller supplies the root view to search. unbind() may be
 * called once: it nulls the fourteen fields, then detaches and drops the six listener views.
 */
package com.belvoro.mxj.ui.mall;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MallOrderFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind(); a second call sees that and throws.
   */
  private MallOrderFragment target;

  /**
   * None of these six clickable views has a field on the fragment. These references exist only so
   * unbind() can detach their listeners.
   */
  private View tvMallOrderSanlianView;
  private View llAllOrderMallView;
  private View llDaifahuoOrderMallView;
  private View llDaiqianshouOrderMallView;
  private View llYiwanchengOrderMallView;
  private View llCancelOrderMallView;

  /**
   * source must contain every id below, or the first missing one throws IllegalStateException and
   * leaves earlier assignments set. There is no decor-view constructor, so the fragment must pass
   * its own root.
   */
  public MallOrderFragment_ViewBinding(final MallOrderFragment target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_mall_order_search, "field 'etSearch'", EditText.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all_order_mall, "field 'tvAll'", TextView.class);
    // The line views use findRequiredView without a cast because their fields are plain View. Any
    // view class under these ids is accepted.
    target.lineAll = Utils.findRequiredView(source, R.id.line_all_order_mall, "field 'lineAll'");
    target.tvDaifahuo = Utils.findRequiredViewAsType(source, R.id.tv_daifahuo_order_mall, "field 'tvDaifahuo'", TextView.class);
    target.lineDaifahuo = Utils.findRequiredView(source, R.id.line_daifahuo_order_mall, "field 'lineDaifahuo'");
    target.tvDaiqianshou = Utils.findRequiredViewAsType(source, R.id.tv_daiqianshou_order_mall, "field 'tvDaiqianshou'", TextView.class);
    target.lineDaiqianshou = Utils.findRequiredView(source, R.id.line_daiqianshou_order_mall, "field 'lineDaiqianshou'");
    target.tvYiwancheng = Utils.findRequiredViewAsType(source, R.id.tv_yiwancheng_order_mall, "field 'tvYiwancheng'", TextView.class);
    target.lineYiwancheng = Utils.findRequiredView(source, R.id.line_yiwancheng_order_mall, "field 'lineYiwancheng'");
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel_order_mall, "field 'tvCancel'", TextView.class);
    target.lineCancel = Utils.findRequiredView(source, R.id.line_cancel_order_mall, "field 'lineCancel'");
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ivIncludeNoData = Utils.findRequiredViewAsType(source, R.id.iv_include_noData, "field 'ivIncludeNoData'", ImageView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // All six listeners call the same onViewClicked(View). The fragment must identify which of
    // tv_mall_order_sanlian or the five ll_*_order_mall views was tapped from the passed view.
    view = Utils.findRequiredView(source, R.id.tv_mall_order_sanlian, "method 'onViewClicked'");
    tvMallOrderSanlianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_order_mall, "method 'onViewClicked'");
    llAllOrderMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_daifahuo_order_mall, "method 'onViewClicked'");
    llDaifahuoOrderMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_daiqianshou_order_mall, "method 'onViewClicked'");
    llDaiqianshouOrderMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yiwancheng_order_mall, "method 'onViewClicked'");
    llYiwanchengOrderMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cancel_order_mall, "method 'onViewClicked'");
    llCancelOrderMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MallOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the guard above rejects every later call.
    this.target = null;

    target.etSearch = null;
    target.tvAll = null;
    target.lineAll = null;
    target.tvDaifahuo = null;
    target.lineDaifahuo = null;
    target.tvDaiqianshou = null;
    target.lineDaiqianshou = null;
    target.tvYiwancheng = null;
    target.lineYiwancheng = null;
    target.tvCancel = null;
    target.lineCancel = null;
    target.rv = null;
    target.ivIncludeNoData = null;
    target.refresh = null;

    // Each anonymous listener holds the final target. Removing it stops the views from keeping the
    // fragment reachable.
    tvMallOrderSanlianView.setOnClickListener(null);
    tvMallOrderSanlianView = null;
    llAllOrderMallView.setOnClickListener(null);
    llAllOrderMallView = null;
    llDaifahuoOrderMallView.setOnClickListener(null);
    llDaifahuoOrderMallView = null;
    llDaiqianshouOrderMallView.setOnClickListener(null);
    llDaiqianshouOrderMallView = null;
    llYiwanchengOrderMallView.setOnClickListener(null);
    llYiwanchengOrderMallView = null;
    llCancelOrderMallView.setOnClickListener(null);
    llCancelOrderMallView = null;
  }
}
