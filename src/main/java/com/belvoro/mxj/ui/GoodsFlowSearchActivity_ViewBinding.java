/*
 * Connects GoodsFlowSearchActivity's annotated view fields and its onClick handler to views found
 * under a given root, by default the activity window's decor view. The start and end time views
 * are each assigned to a field and given a click listener, while the search button only gets a
 * listener. All three listeners route through DebouncingOnClickListener to the same onClick, which
 * branches on the view id. Every lookup is required, so construction fails for a layout missing
 * one of these ids.
 */
package com.belvoro.mxj.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsFlowSearchActivity_ViewBinding implements Unbinder {
  private GoodsFlowSearchActivity target;

  /**
   * startView, endView and searchView keep the views that received listeners, so unbind can remove
   * them.
   */
  private View startView;

  private View endView;

  private View searchView;

  public GoodsFlowSearchActivity_ViewBinding(GoodsFlowSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsFlowSearchActivity_ViewBinding(final GoodsFlowSearchActivity target, View source) {
    this.target = target;

    target.etSplsGoods = Utils.findRequiredViewAsType(source, R.id.et_spls_goods, "field 'etSplsGoods'", EditText.class);
    target.etSplsKh = Utils.findRequiredViewAsType(source, R.id.et_spls_kh, "field 'etSplsKh'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_spls_start, "field 'tvSplsStart' and method 'onClick'");
    // The view found once is cast for the field and then reused for the listener, so the field and
    // the click target are the same object.
    target.tvSplsStart = Utils.castView(view, R.id.tv_spls_start, "field 'tvSplsStart'", TextView.class);
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_spls_end, "field 'tvSplsEnd' and method 'onClick'");
    target.tvSplsEnd = Utils.castView(view, R.id.tv_spls_end, "field 'tvSplsEnd'", TextView.class);
    endView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvSpls = Utils.findRequiredViewAsType(source, R.id.rv_spls, "field 'rvSpls'", RecyclerView.class);
    target.srlSpls = Utils.findRequiredViewAsType(source, R.id.srl_spls, "field 'srlSpls'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_spls_search, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsFlowSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw; the fields are then nulled and all
    // three listeners removed.
    this.target = null;

    target.etSplsGoods = null;
    target.etSplsKh = null;
    target.tvSplsStart = null;
    target.tvSplsEnd = null;
    target.rvSpls = null;
    target.srlSpls = null;

    startView.setOnClickListener(null);
    startView = null;
    endView.setOnClickListener(null);
    endView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
