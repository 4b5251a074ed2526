/*
 * Connects PurchaseOrderActivity's view fields to the views with matching ids under a root view.
 * These are two search EditTexts, a RecyclerView, a SmartRefreshLayout and five TextViews. Taps on
 * seven views (search, pay status, review, start, end and the two export buttons) all go to the
 * activity's onClick through DebouncingOnClickListener, so one switch on the view id must handle
 * each of them. Views with listeners are kept in fields here so unbind can detach them, and unbind
 * can run only once.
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

public class PurchaseOrderActivity_ViewBinding implements Unbinder {
  private PurchaseOrderActivity target;

  /**
   * Each view that gets a click listener is held here, including the two export buttons that have
   * no activity field, so unbind can remove its listener.
   */
  private View viewTvPurchaseorderSearch;

  private View viewTvPurchaseorderPaystatus;

  private View viewTvPurchaseorderReview;

  private View viewTvPurchaseorderStart;

  private View viewTvPurchaseorderEnd;

  private View viewTvPurchaseorderExporthz;

  private View viewTvPurchaseorderExportmx;

  /**
   * Uses the activity window's decor view as the root, so the layout must already be in that
   * window or the required lookups throw.
   */
  public PurchaseOrderActivity_ViewBinding(PurchaseOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseOrderActivity_ViewBinding(final PurchaseOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or has the wrong type. The quoted field
    // name is used in that error.
    target.etPurchaseorderSearch = Utils.findRequiredViewAsType(source, R.id.et_purchaseorder_search, "field 'etPurchaseorderSearch'", EditText.class);
    View view;
    // Views that are both fields and click sources are found once, cast for the field, kept for
    // unbind, and then given the debouncing listener.
    view = Utils.findRequiredView(source, R.id.tv_purchaseorder_search, "field 'tvPurchaseorderSearch' and method 'onClick'");
    target.tvPurchaseorderSearch = Utils.castView(view, R.id.tv_purchaseorder_search, "field 'tvPurchaseorderSearch'", TextView.class);
    viewTvPurchaseorderSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_purchaseorder_paystatus, "field 'tvPurchaseorderPaystatus' and method 'onClick'");
    target.tvPurchaseorderPaystatus = Utils.castView(view, R.id.tv_purchaseorder_paystatus, "field 'tvPurchaseorderPaystatus'", TextView.class);
    viewTvPurchaseorderPaystatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_purchaseorder_review, "field 'tvPurchaseorderReview' and method 'onClick'");
    target.tvPurchaseorderReview = Utils.castView(view, R.id.tv_purchaseorder_review, "field 'tvPurchaseorderReview'", TextView.class);
    viewTvPurchaseorderReview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvPurchaseorder = Utils.findRequiredViewAsType(source, R.id.rv_purchaseorder, "field 'rvPurchaseorder'", RecyclerView.class);
    target.srlPurchaseorder = Utils.findRequiredViewAsType(source, R.id.srl_purchaseorder, "field 'srlPurchaseorder'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_purchaseorder_start, "field 'tvPurchaseorderStart' and method 'onClick'");
    target.tvPurchaseorderStart = Utils.castView(view, R.id.tv_purchaseorder_start, "field 'tvPurchaseorderStart'", TextView.class);
    viewTvPurchaseorderStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_purchaseorder_end, "field 'tvPurchaseorderEnd' and method 'onClick'");
    target.tvPurchaseorderEnd = Utils.castView(view, R.id.tv_purchaseorder_end, "field 'tvPurchaseorderEnd'", TextView.class);
    viewTvPurchaseorderEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPurchaseorderSearchGoods = Utils.findRequiredViewAsType(source, R.id.et_purchaseorder_search_goods, "field 'etPurchaseorderSearchGoods'", EditText.class);
    // The export buttons are bound only for clicks, so the activity tells them apart by view id
    // alone.
    view = Utils.findRequiredView(source, R.id.tv_purchaseorder_exporthz, "method 'onClick'");
    viewTvPurchaseorderExporthz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_purchaseorder_exportmx, "method 'onClick'");
    viewTvPurchaseorderExportmx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PurchaseOrderActivity target = this.target;
    // A second unbind throws instead of working on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, activity code that runs later, such as network callbacks, must check these
    // fields for null.
    target.etPurchaseorderSearch = null;
    target.tvPurchaseorderSearch = null;
    target.tvPurchaseorderPaystatus = null;
    target.tvPurchaseorderReview = null;
    target.rvPurchaseorder = null;
    target.srlPurchaseorder = null;
    target.tvPurchaseorderStart = null;
    target.tvPurchaseorderEnd = null;
    target.etPurchaseorderSearchGoods = null;

    // Removing each listener drops that listener's reference to the activity.
    viewTvPurchaseorderSearch.setOnClickListener(null);
    viewTvPurchaseorderSearch = null;
    viewTvPurchaseorderPaystatus.setOnClickListener(null);
    viewTvPurchaseorderPaystatus = null;
    viewTvPurchaseorderReview.setOnClickListener(null);
    viewTvPurchaseorderReview = null;
    viewTvPurchaseorderStart.setOnClickListener(null);
    viewTvPurchaseorderStart = null;
    viewTvPurchaseorderEnd.setOnClickListener(null);
    viewTvPurchaseorderEnd = null;
    viewTvPurchaseorderExporthz.setOnClickListener(null);
    viewTvPurchaseorderExporthz = null;
    viewTvPurchaseorderExportmx.setOnClickListener(null);
    viewTvPurchaseorderExportmx = null;
  }
}
