/*
 * Binds the activity's views and click handlers, and releases them again. ButterKnife.bind(this)
 * in CGDGoodsHZActivity reaches the one-argument constructor, which uses the window's decor view
 * as the root. The second constructor looks up each required view and stores it in the activity's
 * field. For the five tappable text views it also sends clicks to the activity's onClick. unbind
 * nulls those fields and detaches the listeners, which is why the activity's network callbacks
 * check srlCgdgoodshz for null.
 */
package com.belvoro.mxj.ui.mine.inventory;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CGDGoodsHZActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which marks the bindings as cleared.
   */
  private CGDGoodsHZActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View viewStart;

  private View viewEnd;

  private View viewQuery;

  private View viewSort1;

  private View viewSort2;

  public CGDGoodsHZActivity_ViewBinding(CGDGoodsHZActivity target) {
    // The decor view is the root of the activity's whole window, so every id below is searched
    // there.
    this(target, target.getWindow().getDecorView());
  }

  public CGDGoodsHZActivity_ViewBinding(final CGDGoodsHZActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing, so a layout without
    // one of these views stops binding here.
    view = Utils.findRequiredView(source, R.id.tv_cgdgoodshz_start, "field 'tvCgdgoodshzStart' and method 'onClick'");
    target.tvCgdgoodshzStart = Utils.castView(view, R.id.tv_cgdgoodshz_start, "field 'tvCgdgoodshzStart'", TextView.class);
    viewStart = view;
    // All five tappable views forward to the same onClick, which switches on the view id. The
    // debouncing listener filters rapid repeat clicks before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cgdgoodshz_end, "field 'tvCgdgoodshzEnd' and method 'onClick'");
    target.tvCgdgoodshzEnd = Utils.castView(view, R.id.tv_cgdgoodshz_end, "field 'tvCgdgoodshzEnd'", TextView.class);
    viewEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cgdgoodshz_query, "field 'tvCgdgoodshzQuery' and method 'onClick'");
    target.tvCgdgoodshzQuery = Utils.castView(view, R.id.tv_cgdgoodshz_query, "field 'tvCgdgoodshzQuery'", TextView.class);
    viewQuery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cgdgoodshz_sort1, "field 'tvCgdgoodshzSort1' and method 'onClick'");
    target.tvCgdgoodshzSort1 = Utils.castView(view, R.id.tv_cgdgoodshz_sort1, "field 'tvCgdgoodshzSort1'", TextView.class);
    viewSort1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cgdgoodshz_sort2, "field 'tvCgdgoodshzSort2' and method 'onClick'");
    target.tvCgdgoodshzSort2 = Utils.castView(view, R.id.tv_cgdgoodshz_sort2, "field 'tvCgdgoodshzSort2'", TextView.class);
    viewSort2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are looked up and cast in one step.
    target.rvCgdgoodshz = Utils.findRequiredViewAsType(source, R.id.rv_cgdgoodshz, "field 'rvCgdgoodshz'", RecyclerView.class);
    target.srlCgdgoodshz = Utils.findRequiredViewAsType(source, R.id.srl_cgdgoodshz, "field 'srlCgdgoodshz'", SmartRefreshLayout.class);
    target.etCgdgoodshz = Utils.findRequiredViewAsType(source, R.id.et_cgdgoodshz, "field 'etCgdgoodshz'", EditText.class);
  }

  @Override
  public void unbind() {
    CGDGoodsHZActivity target = this.target;
    // A second call to unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCgdgoodshzStart = null;
    target.tvCgdgoodshzEnd = null;
    target.tvCgdgoodshzQuery = null;
    target.tvCgdgoodshzSort1 = null;
    target.tvCgdgoodshzSort2 = null;
    target.rvCgdgoodshz = null;
    target.srlCgdgoodshz = null;
    target.etCgdgoodshz = null;

    // Listeners are removed through the stored views, because the activity's fields are already
    // null at this point.
    viewStart.setOnClickListener(null);
    viewStart = null;
    viewEnd.setOnClickListener(null);
    viewEnd = null;
    viewQuery.setOnClickListener(null);
    viewQuery = null;
    viewSort1.setOnClickListener(null);
    viewSort1 = null;
    viewSort2.setOnClickListener(null);
    viewSort2 = null;
  }
}
