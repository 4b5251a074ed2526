/*
 * Connects the activity's view fields to the views in its layout and routes taps on five of them
 * to the activity's onClick. Each required view is looked up by id and cast to its field type, and
 * clickable ones get a debouncing listener. unbind undoes this by clearing the fields and
 * listeners, and it can run only once.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Keeps the target and each clicked view so that unbind can detach the listeners added here.
 */
public class OverFlowActivity_ViewBinding implements Unbinder {
  private OverFlowActivity target;

  private View ibtnKhywlsBackView;

  private View tvKhywlsTypeView;

  private View tvKhywlsStartView;

  private View tvKhywlsEndView;

  private View tvKhywlsSearchView;

  public OverFlowActivity_ViewBinding(OverFlowActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when binding happens.
    this(target, target.getWindow().getDecorView());
  }

  public OverFlowActivity_ViewBinding(final OverFlowActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout; the description string names
    // the field and method in that failure.
    view = Utils.findRequiredView(source, R.id.ibtn_khywls_back, "field 'ibtnKhywlsBack' and method 'onClick'");
    target.ibtnKhywlsBack = Utils.castView(view, R.id.ibtn_khywls_back, "field 'ibtnKhywlsBack'", ImageButton.class);
    ibtnKhywlsBackView = view;
    // The debouncing listener forwards each accepted tap to onClick, which then applies its own
    // isFastClick check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call, and no extra reference to
    // them is kept here.
    target.etKhywlsSeatch = Utils.findRequiredViewAsType(source, R.id.et_khywls_seatch, "field 'etKhywlsSeatch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_khywls_type, "field 'tvKhywlsType' and method 'onClick'");
    target.tvKhywlsType = Utils.castView(view, R.id.tv_khywls_type, "field 'tvKhywlsType'", TextView.class);
    tvKhywlsTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_khywls_start, "field 'tvKhywlsStart' and method 'onClick'");
    target.tvKhywlsStart = Utils.castView(view, R.id.tv_khywls_start, "field 'tvKhywlsStart'", TextView.class);
    tvKhywlsStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_khywls_end, "field 'tvKhywlsEnd' and method 'onClick'");
    target.tvKhywlsEnd = Utils.castView(view, R.id.tv_khywls_end, "field 'tvKhywlsEnd'", TextView.class);
    tvKhywlsEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_khywls_search, "field 'tvKhywlsSearch' and method 'onClick'");
    target.tvKhywlsSearch = Utils.castView(view, R.id.tv_khywls_search, "field 'tvKhywlsSearch'", TextView.class);
    tvKhywlsSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvKhywls = Utils.findRequiredViewAsType(source, R.id.rv_khywls, "field 'rvKhywls'", RecyclerView.class);
    target.srlKhywls = Utils.findRequiredViewAsType(source, R.id.srl_khywls, "field 'srlKhywls'", SmartRefreshLayout.class);
    target.tvKhywls = Utils.findRequiredViewAsType(source, R.id.tv_khywls, "field 'tvKhywls'", TextView.class);
  }

  @Override
  public void unbind() {
    OverFlowActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnKhywlsBack = null;
    target.etKhywlsSeatch = null;
    target.tvKhywlsType = null;
    target.tvKhywlsStart = null;
    target.tvKhywlsEnd = null;
    target.tvKhywlsSearch = null;
    target.rvKhywls = null;
    target.srlKhywls = null;
    target.tvKhywls = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener classes.
    ibtnKhywlsBackView.setOnClickListener(null);
    ibtnKhywlsBackView = null;
    tvKhywlsTypeView.setOnClickListener(null);
    tvKhywlsTypeView = null;
    tvKhywlsStartView.setOnClickListener(null);
    tvKhywlsStartView = null;
    tvKhywlsEndView.setOnClickListener(null);
    tvKhywlsEndView = null;
    tvKhywlsSearchView.setOnClickListener(null);
    tvKhywlsSearchView = null;
  }
}
