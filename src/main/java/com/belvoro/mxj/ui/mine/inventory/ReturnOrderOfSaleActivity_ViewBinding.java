/*
 * Looks up the views of the return-of-sale list screen, stores them in the activity's fields, and
 * sends clicks on five of them to the activity's single onClick method. The constructor does all
 * the binding in one pass, and any missing or wrongly typed view stops it with an exception.
 * unbind reverses the binding once: it nulls the activity's fields and detaches every click
 * listener.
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

public class ReturnOrderOfSaleActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, and the null value is what tells unbind that
   * the bindings were already cleared.
   */
  private ReturnOrderOfSaleActivity target;

  /**
   * Each click view is kept in its own field, separate from the activity's fields, so unbind can
   * still reach it to remove its listener after the activity's fields are nulled.
   */
  private View reviewClickView;

  private View startClickView;

  private View endClickView;

  private View searchClickView;

  private View payClickView;

  public ReturnOrderOfSaleActivity_ViewBinding(ReturnOrderOfSaleActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs; otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public ReturnOrderOfSaleActivity_ViewBinding(final ReturnOrderOfSaleActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when the id is
    // absent, and castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_returnordersale_review, "field 'tvReturnordersaleReview' and method 'onClick'");
    target.tvReturnordersaleReview = Utils.castView(view, R.id.tv_returnordersale_review, "field 'tvReturnordersaleReview'", TextView.class);
    reviewClickView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a fast double tap reaches onClick once; all five listeners call the
    // same method, which must tell them apart by the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two fields are bound without a click handler, so no reference is kept for unbind.
    target.etReturnordersaleSearch = Utils.findRequiredViewAsType(source, R.id.et_returnordersale_search, "field 'etReturnordersaleSearch'", EditText.class);
    target.etReturnordersaleSearchGoods = Utils.findRequiredViewAsType(source, R.id.et_returnordersale_search_goods, "field 'etReturnordersaleSearchGoods'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_returnordersale_start, "field 'tvReturnordersaleStart' and method 'onClick'");
    target.tvReturnordersaleStart = Utils.castView(view, R.id.tv_returnordersale_start, "field 'tvReturnordersaleStart'", TextView.class);
    startClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_returnordersale_end, "field 'tvReturnordersaleEnd' and method 'onClick'");
    target.tvReturnordersaleEnd = Utils.castView(view, R.id.tv_returnordersale_end, "field 'tvReturnordersaleEnd'", TextView.class);
    endClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_returnordersale_search, "field 'tvReturnordersaleSearch' and method 'onClick'");
    target.tvReturnordersaleSearch = Utils.castView(view, R.id.tv_returnordersale_search, "field 'tvReturnordersaleSearch'", TextView.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvReturnordersale = Utils.findRequiredViewAsType(source, R.id.rv_returnordersale, "field 'rvReturnordersale'", RecyclerView.class);
    target.srlReturnordersale = Utils.findRequiredViewAsType(source, R.id.srl_returnordersale, "field 'srlReturnordersale'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_returnordersale_pay, "field 'tvReturnordersalePay' and method 'onClick'");
    target.tvReturnordersalePay = Utils.castView(view, R.id.tv_returnordersale_pay, "field 'tvReturnordersalePay'", TextView.class);
    payClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReturnOrderOfSaleActivity target = this.target;
    // Calling unbind a second time fails loudly here instead of repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReturnordersaleReview = null;
    target.etReturnordersaleSearch = null;
    target.etReturnordersaleSearchGoods = null;
    target.tvReturnordersaleStart = null;
    target.tvReturnordersaleEnd = null;
    target.tvReturnordersaleSearch = null;
    target.rvReturnordersale = null;
    target.srlReturnordersale = null;
    target.tvReturnordersalePay = null;

    // Each listener holds the activity through the captured final target, so removing it drops
    // that reference from the view; these fields are non-null because the constructor either set
    // them all or threw.
    reviewClickView.setOnClickListener(null);
    reviewClickView = null;
    startClickView.setOnClickListener(null);
    startClickView = null;
    endClickView.setOnClickListener(null);
    endClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    payClickView.setOnClickListener(null);
    payClickView = null;
  }
}
