/*
 * Binds the views of the goods-list screen from the inflated layout to GoodsListActivity fields,
 * and wires five clickable views to the activity's single onViewClicked handler. The constructor
 * resolves every required id against the source view, casts it to the declared widget type and
 * stores it on the target. It also keeps each clicked view locally. unbind() later releases both
 * the widget fields and the click listeners, and it may run only once.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsListActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound flag: non-null from construction until unbind() clears it, and a
   * second unbind() fails on the null.
   */
  private GoodsListActivity target;

  /**
   * Kept only so unbind() can detach the listeners. The search button is tracked here although the
   * activity has no field for it.
   */
  private View llAllClickView;
  private View llKaishouClickView;
  private View llTingshouClickView;
  private View tvAddClickView;
  private View tvGoodsListSearchClickView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, or the required lookups below throw.
   */
  public GoodsListActivity_ViewBinding(GoodsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsListActivity_ViewBinding(final GoodsListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not an EditText. The
    // quoted description only labels the failure message.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search_goods_list, "field 'etSearch'", EditText.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all_goods_list, "field 'tvAll'", TextView.class);
    target.lineAll = Utils.findRequiredView(source, R.id.line_all_goods_list, "field 'lineAll'");
    View view;
    // The same view serves as a field and a click target, so it is found once and then cast. A
    // layout where this id is not a LinearLayout fails at the cast.
    view = Utils.findRequiredView(source, R.id.ll_all_goods_list, "field 'llAll' and method 'onViewClicked'");
    target.llAll = Utils.castView(view, R.id.ll_all_goods_list, "field 'llAll'", LinearLayout.class);
    llAllClickView = view;
    // All five listeners pass the clicked view through to onViewClicked, so that method must tell
    // the buttons apart by the view's id. The debouncing base class drops a repeat click that
    // arrives before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvKaishou = Utils.findRequiredViewAsType(source, R.id.tv_kaishou_goods_list, "field 'tvKaishou'", TextView.class);
    target.lineKaishou = Utils.findRequiredView(source, R.id.line_kaishou_goods_list, "field 'lineKaishou'");
    view = Utils.findRequiredView(source, R.id.ll_kaishou_goods_list, "field 'llKaishou' and method 'onViewClicked'");
    target.llKaishou = Utils.castView(view, R.id.ll_kaishou_goods_list, "field 'llKaishou'", LinearLayout.class);
    llKaishouClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTingshou = Utils.findRequiredViewAsType(source, R.id.tv_tingshou_goods_list, "field 'tvTingshou'", TextView.class);
    target.lineTingshou = Utils.findRequiredView(source, R.id.line_tingshou_goods_list, "field 'lineTingshou'");
    view = Utils.findRequiredView(source, R.id.ll_tingshou_goods_list, "field 'llTingshou' and method 'onViewClicked'");
    target.llTingshou = Utils.castView(view, R.id.ll_tingshou_goods_list, "field 'llTingshou'", LinearLayout.class);
    llTingshouClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl_goods_list, "field 'srl'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_goods_list, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add_goods_list, "field 'tvAdd'", TextView.class);
    tvAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click-only binding: the description names just the method, and no activity field receives
    // this view.
    view = Utils.findRequiredView(source, R.id.tv_goods_list_search, "method 'onViewClicked'");
    tvGoodsListSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsListActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind() throw here instead of hitting
    // null click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvAll = null;
    target.lineAll = null;
    target.llAll = null;
    target.tvKaishou = null;
    target.lineKaishou = null;
    target.llKaishou = null;
    target.tvTingshou = null;
    target.lineTingshou = null;
    target.llTingshou = null;
    target.rv = null;
    target.srl = null;
    target.tvAdd = null;

    // The anonymous listeners capture the activity. Removing them stops the views from keeping it
    // reachable or calling it after it is torn down.
    llAllClickView.setOnClickListener(null);
    llAllClickView = null;
    llKaishouClickView.setOnClickListener(null);
    llKaishouClickView = null;
    llTingshouClickView.setOnClickListener(null);
    llTingshouClickView = null;
    tvAddClickView.setOnClickListener(null);
    tvAddClickView = null;
    tvGoodsListSearchClickView.setOnClickListener(null);
    tvGoodsListSearchClickView = null;
  }
}
