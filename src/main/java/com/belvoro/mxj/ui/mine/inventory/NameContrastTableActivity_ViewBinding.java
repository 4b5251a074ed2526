/*
 * Connects NameContrastTableActivity's view fields to the views with matching ids under a root
 * view. It also sends taps on the search button, the add button and both sort headers to the
 * activity's onClick, each through a DebouncingOnClickListener. Views that get a listener are kept
 * in fields here so unbind can detach them. unbind clears the activity's view fields and those
 * listeners, and can run only once.
 */
package com.belvoro.mxj.ui.mine.inventory;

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

public class NameContrastTableActivity_ViewBinding implements Unbinder {
  private NameContrastTableActivity target;

  private View viewTvNamedybSearch;

  private View viewTvAddNamedyb;

  private View viewLlNamedybSortold;

  private View viewLlNamedybSortnew;

  /**
   * Uses the activity window's decor view as the root, so the activity's layout must already be in
   * that window or the required lookups fail.
   */
  public NameContrastTableActivity_ViewBinding(NameContrastTableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NameContrastTableActivity_ViewBinding(final NameContrastTableActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given type. The
    // quoted string names the field in that error message.
    target.etNamedybSearchGoodsold = Utils.findRequiredViewAsType(source, R.id.et_namedyb_searchGoodsold, "field 'etNamedybSearchGoodsold'", EditText.class);
    target.etNamedybSearchGoodsnew = Utils.findRequiredViewAsType(source, R.id.et_namedyb_searchGoodsnew, "field 'etNamedybSearchGoodsnew'", EditText.class);
    View view;
    // The search button is both a field and a click source, so it is found once, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_namedyb_search, "field 'tvNamedybSearch' and method 'onClick'");
    target.tvNamedybSearch = Utils.castView(view, R.id.tv_namedyb_search, "field 'tvNamedybSearch'", TextView.class);
    viewTvNamedybSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvNamedyb = Utils.findRequiredViewAsType(source, R.id.rv_namedyb, "field 'rvNamedyb'", RecyclerView.class);
    target.srlNamedyb = Utils.findRequiredViewAsType(source, R.id.srl_namedyb, "field 'srlNamedyb'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_namedyb, "field 'tvAddNamedyb' and method 'onClick'");
    target.tvAddNamedyb = Utils.castView(view, R.id.tv_add_namedyb, "field 'tvAddNamedyb'", TextView.class);
    viewTvAddNamedyb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivNamedybSortold = Utils.findRequiredViewAsType(source, R.id.iv_namedyb_sortold, "field 'ivNamedybSortold'", ImageView.class);
    target.ivNamedybSortnew = Utils.findRequiredViewAsType(source, R.id.iv_namedyb_sortnew, "field 'ivNamedybSortnew'", ImageView.class);
    // The sort headers have no field in the activity, so they are only looked up to attach onClick
    // and are kept here for unbind.
    view = Utils.findRequiredView(source, R.id.ll_namedyb_sortold, "method 'onClick'");
    viewLlNamedybSortold = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_namedyb_sortnew, "method 'onClick'");
    viewLlNamedybSortnew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NameContrastTableActivity target = this.target;
    // A second unbind throws instead of working on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, activity code that runs later must check them, as getListData's
    // callbacks do for srlNamedyb.
    target.etNamedybSearchGoodsold = null;
    target.etNamedybSearchGoodsnew = null;
    target.tvNamedybSearch = null;
    target.rvNamedyb = null;
    target.srlNamedyb = null;
    target.tvAddNamedyb = null;
    target.ivNamedybSortold = null;
    target.ivNamedybSortnew = null;

    // Removing each listener drops that listener's reference to the activity.
    viewTvNamedybSearch.setOnClickListener(null);
    viewTvNamedybSearch = null;
    viewTvAddNamedyb.setOnClickListener(null);
    viewTvAddNamedyb = null;
    viewLlNamedybSortold.setOnClickListener(null);
    viewLlNamedybSortold = null;
    viewLlNamedybSortnew.setOnClickListener(null);
    viewLlNamedybSortnew = null;
  }
}
