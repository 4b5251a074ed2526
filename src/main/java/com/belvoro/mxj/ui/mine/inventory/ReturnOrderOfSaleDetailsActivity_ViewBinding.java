/*
 * Binds the views of the sale-return details screen onto fields of its activity: sixteen views in
 * total, of which seven take clicks that all reach the activity's onClick method. Plain display
 * views are looked up and cast in one step, while clickable ones are looked up, cast, remembered
 * in a field of this class, and then given a debouncing listener. unbind throws if the bindings
 * are already cleared. Otherwise it nulls all sixteen activity fields and then removes the seven
 * listeners using the remembered views. The activity must not touch these fields after unbind,
 * because they are null from then on.
 */
package com.belvoro.mxj.ui.mine.inventory;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class ReturnOrderOfSaleDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null exactly between construction and the first unbind, and it is the value unbind tests
   * to detect a repeated call.
   */
  private ReturnOrderOfSaleDetailsActivity target;

  /**
   * The click-view fields keep each clickable view reachable for listener removal once the
   * activity's fields are nulled in unbind.
   */
  private View supplierClickView;

  private View cgtimeClickView;

  private View budanClickView;

  private View reviewClickView;

  private View payClickView;

  private View deleteClickView;

  private View budanPlClickView;

  public ReturnOrderOfSaleDetailsActivity_ViewBinding(
      ReturnOrderOfSaleDetailsActivity target) {
    // Binds against the window's decor view, so this constructor is only usable after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public ReturnOrderOfSaleDetailsActivity_ViewBinding(
      final ReturnOrderOfSaleDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The order number and copy views are display-only; a missing id throws here with the field
    // name in the message, and no later lookup runs.
    target.tvSalethdetailsOrderno = Utils.findRequiredViewAsType(source, R.id.tv_salethdetails_orderno, "field 'tvSalethdetailsOrderno'", TextView.class);
    target.tvSalethdetailsCopy = Utils.findRequiredViewAsType(source, R.id.tv_salethdetails_copy, "field 'tvSalethdetailsCopy'", TextView.class);
    // Ids on this screen use two prefixes, tv_salethdetails and tv_bdsalethdetails, and each field
    // is tied to its exact id, so renaming an id in the layout needs the matching change here.
    view = Utils.findRequiredView(source, R.id.tv_bdsalethdetails_supplier, "field 'tvBdsalethdetailsSupplier' and method 'onClick'");
    target.tvBdsalethdetailsSupplier = Utils.castView(view, R.id.tv_bdsalethdetails_supplier, "field 'tvBdsalethdetailsSupplier'", TextView.class);
    supplierClickView = view;
    // Every clickable view gets its own listener instance, but all of them delegate to the same
    // onClick, which decides the action from the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bdsalethdetails_cgtime, "field 'tvBdsalethdetailsCgtime' and method 'onClick'");
    target.tvBdsalethdetailsCgtime = Utils.castView(view, R.id.tv_bdsalethdetails_cgtime, "field 'tvBdsalethdetailsCgtime'", TextView.class);
    cgtimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views (money, remarks, edits and the list) take no click handler, so they are
    // bound directly as their declared types.
    target.tvBdsalethdetailsMoney = Utils.findRequiredViewAsType(source, R.id.tv_bdsalethdetails_money, "field 'tvBdsalethdetailsMoney'", TextView.class);
    target.tvBdsalethdetailsRemarks = Utils.findRequiredViewAsType(source, R.id.tv_bdsalethdetails_remarks, "field 'tvBdsalethdetailsRemarks'", TextView.class);
    target.tvSalethdetailsEdits = Utils.findRequiredViewAsType(source, R.id.tv_salethdetails_edits, "field 'tvSalethdetailsEdits'", TextView.class);
    target.rvSalethdetails = Utils.findRequiredViewAsType(source, R.id.rv_salethdetails, "field 'rvSalethdetails'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_salethdetails_budan, "field 'tvSalethdetailsBudan' and method 'onClick'");
    target.tvSalethdetailsBudan = Utils.castView(view, R.id.tv_salethdetails_budan, "field 'tvSalethdetailsBudan'", TextView.class);
    budanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_salethdetails_review, "field 'tvSalethdetailsReview' and method 'onClick'");
    target.tvSalethdetailsReview = Utils.castView(view, R.id.tv_salethdetails_review, "field 'tvSalethdetailsReview'", TextView.class);
    reviewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_salethdetails_pay, "field 'tvSalethdetailsPay' and method 'onClick'");
    target.tvSalethdetailsPay = Utils.castView(view, R.id.tv_salethdetails_pay, "field 'tvSalethdetailsPay'", TextView.class);
    payClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_salethdetails_delete, "field 'tvSalethdetailsDelete' and method 'onClick'");
    target.tvSalethdetailsDelete = Utils.castView(view, R.id.tv_salethdetails_delete, "field 'tvSalethdetailsDelete'", TextView.class);
    deleteClickView = view;
    // The debouncing listener drops a second tap that arrives before it re-enables itself, so a
    // rapid double tap on this view calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The root LinearLayout is bound as a plain field, with no click listener attached.
    target.llSalethdetailsRoot = Utils.findRequiredViewAsType(source, R.id.ll_salethdetails_root, "field 'llSalethdetailsRoot'", LinearLayout.class);
    // This view is bound after the root layout, but the order of lookups only decides which
    // missing view is reported first.
    view = Utils.findRequiredView(source, R.id.tv_salethdetails_budan_pl, "field 'tvSalethdetailsBudanPl' and method 'onClick'");
    target.tvSalethdetailsBudanPl = Utils.castView(view, R.id.tv_salethdetails_budan_pl, "field 'tvSalethdetailsBudanPl'", TextView.class);
    budanPlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last two fields are display-only, and if their ids are absent the constructor throws
    // after the click listeners above are already attached.
    target.tvBdsalethdetailsMoneyyw = Utils.findRequiredViewAsType(source, R.id.tv_bdsalethdetails_moneyyw, "field 'tvBdsalethdetailsMoneyyw'", TextView.class);
    target.llBdsalethdetailsMoneyyw = Utils.findRequiredViewAsType(source, R.id.ll_bdsalethdetails_moneyyw, "field 'llBdsalethdetailsMoneyyw'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReturnOrderOfSaleDetailsActivity target = this.target;
    // A repeated unbind throws IllegalStateException rather than nulling fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All sixteen activity fields are nulled, including display-only ones, so any use of them by
    // the activity after unbind fails with a NullPointerException.
    target.tvSalethdetailsOrderno = null;
    target.tvSalethdetailsCopy = null;
    target.tvBdsalethdetailsSupplier = null;
    target.tvBdsalethdetailsCgtime = null;
    target.tvBdsalethdetailsMoney = null;
    target.tvBdsalethdetailsRemarks = null;
    target.tvSalethdetailsEdits = null;
    target.rvSalethdetails = null;
    target.tvSalethdetailsBudan = null;
    target.tvSalethdetailsReview = null;
    target.tvSalethdetailsPay = null;
    target.tvSalethdetailsDelete = null;
    target.llSalethdetailsRoot = null;
    target.tvSalethdetailsBudanPl = null;
    target.tvBdsalethdetailsMoneyyw = null;
    target.llBdsalethdetailsMoneyyw = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // captured target; the click fields are always non-null here, because a constructor that
    // returned set every one of them.
    supplierClickView.setOnClickListener(null);
    supplierClickView = null;
    cgtimeClickView.setOnClickListener(null);
    cgtimeClickView = null;
    budanClickView.setOnClickListener(null);
    budanClickView = null;
    reviewClickView.setOnClickListener(null);
    reviewClickView = null;
    payClickView.setOnClickListener(null);
    payClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
    budanPlClickView.setOnClickListener(null);
    budanPlClickView = null;
  }
}
