/*
 * Connects NoOrderStatisticActivity's view fields to views in the layout and routes taps on five
 * TextViews to the activity's single onClick. Each clickable view is also kept in a field so that
 * unbind can detach its listener. unbind sets the activity's view fields back to null, which is
 * why the activity's network callbacks check srlXdltj for null. A second call to unbind throws
 * IllegalStateException.
 */
package com.belvoro.mxj.ui.xdltj;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NoOrderStatisticActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private NoOrderStatisticActivity target;

  private View startClickView;

  private View endClickView;

  private View searchClickView;

  private View zuoriClickView;

  private View jinriClickView;

  public NoOrderStatisticActivity_ViewBinding(NoOrderStatisticActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public NoOrderStatisticActivity_ViewBinding(final NoOrderStatisticActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, naming the field and method
    // from this description in its message.
    view = Utils.findRequiredView(source, R.id.tv_noorder_start, "field 'tvXdltjStart' and method 'onClick'");
    target.tvXdltjStart = Utils.castView(view, R.id.tv_noorder_start, "field 'tvXdltjStart'", TextView.class);
    startClickView = view;
    // The debouncing listener filters repeated clicks before calling onClick, in addition to the
    // activity's own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_noorder_end, "field 'tvXdltjEnd' and method 'onClick'");
    target.tvXdltjEnd = Utils.castView(view, R.id.tv_noorder_end, "field 'tvXdltjEnd'", TextView.class);
    endClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list and the refresh layout are bound without click handlers, so no view field is kept
    // for them.
    target.rvXdltj = Utils.findRequiredViewAsType(source, R.id.rv_xdltj, "field 'rvXdltj'", RecyclerView.class);
    target.srlXdltj = Utils.findRequiredViewAsType(source, R.id.srl_xdltj, "field 'srlXdltj'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_noorder_search, "field 'tvXdltjSearch' and method 'onClick'");
    target.tvXdltjSearch = Utils.castView(view, R.id.tv_noorder_search, "field 'tvXdltjSearch'", TextView.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_noorder_zuori, "field 'tvZuori' and method 'onClick'");
    target.tvZuori = Utils.castView(view, R.id.tv_noorder_zuori, "field 'tvZuori'", TextView.class);
    zuoriClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_noorder_jinri, "field 'tvJinri' and method 'onClick'");
    target.tvJinri = Utils.castView(view, R.id.tv_noorder_jinri, "field 'tvJinri'", TextView.class);
    jinriClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NoOrderStatisticActivity target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvXdltjStart = null;
    target.tvXdltjEnd = null;
    target.rvXdltj = null;
    target.srlXdltj = null;
    target.tvXdltjSearch = null;
    target.tvZuori = null;
    target.tvJinri = null;

    // Removing each listener drops the views' reference back to the activity through the anonymous
    // listener.
    startClickView.setOnClickListener(null);
    startClickView = null;
    endClickView.setOnClickListener(null);
    endClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    zuoriClickView.setOnClickListener(null);
    zuoriClickView = null;
    jinriClickView.setOnClickListener(null);
    jinriClickView = null;
  }
}
