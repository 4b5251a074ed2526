/*
 * Connects InventoryOrderActivity's annotated fields to views found by id in a source view. Taps
 * on the review, start, end, search and pay views are routed to the activity's onClick through
 * DebouncingOnClickListener. Those five views are also kept here so unbind can detach their
 * listeners; the edit text, recycler and refresh layout only get field assignments. unbind clears
 * fields and listeners, and it works only once because a second call throws.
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

public class InventoryOrderActivity_ViewBinding implements Unbinder {
  private InventoryOrderActivity target;

  private View viewReview;

  private View viewPay;

  private View viewStart;

  private View viewSearch;

  private View viewEnd;

  public InventoryOrderActivity_ViewBinding(InventoryOrderActivity target) {
    // Uses the window's decor view as the source, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public InventoryOrderActivity_ViewBinding(final InventoryOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, when the id is missing from the
    // layout, so a layout change fails at bind time rather than leaving a null field for later.
    view = Utils.findRequiredView(source, R.id.tv_inventoryorder_review, "field 'tvinventoryorderReview' and method 'onClick'");
    target.tvinventoryorderReview = Utils.castView(view, R.id.tv_inventoryorder_review, "field 'tvinventoryorderReview'", TextView.class);
    viewReview = view;
    // The debouncing listener ignores repeat clicks in quick succession, on top of the fast-click
    // check inside onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etinventoryorderSearchGoods = Utils.findRequiredViewAsType(source, R.id.et_inventoryorder_search_goods, "field 'etinventoryorderSearchGoods'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_inventoryorder_start, "field 'tvinventoryorderStart' and method 'onClick'");
    target.tvinventoryorderStart = Utils.castView(view, R.id.tv_inventoryorder_start, "field 'tvinventoryorderStart'", TextView.class);
    viewStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_inventoryorder_end, "field 'tvinventoryorderEnd' and method 'onClick'");
    target.tvinventoryorderEnd = Utils.castView(view, R.id.tv_inventoryorder_end, "field 'tvinventoryorderEnd'", TextView.class);
    viewEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_inventoryorder_search, "field 'tvinventoryorderSearch' and method 'onClick'");
    target.tvinventoryorderSearch = Utils.castView(view, R.id.tv_inventoryorder_search, "field 'tvinventoryorderSearch'", TextView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvinventoryorder = Utils.findRequiredViewAsType(source, R.id.rv_inventoryorder, "field 'rvinventoryorder'", RecyclerView.class);
    target.srlinventoryorder = Utils.findRequiredViewAsType(source, R.id.srl_inventoryorder, "field 'srlinventoryorder'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_inventoryorder_pay, "field 'tvinventoryorderPay' and method 'onClick'");
    target.tvinventoryorderPay = Utils.castView(view, R.id.tv_inventoryorder_pay, "field 'tvinventoryorderPay'", TextView.class);
    viewPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InventoryOrderActivity target = this.target;
    // target doubles as the bound flag: it is nulled before anything else, so a second unbind
    // throws instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvinventoryorderReview = null;
    target.etinventoryorderSearchGoods = null;
    target.tvinventoryorderStart = null;
    target.tvinventoryorderEnd = null;
    target.tvinventoryorderSearch = null;
    target.rvinventoryorder = null;
    target.srlinventoryorder = null;
    target.tvinventoryorderPay = null;

    // Removing the listeners stops these views from holding callbacks into the activity after
    // unbinding.
    viewReview.setOnClickListener(null);
    viewReview = null;
    viewStart.setOnClickListener(null);
    viewStart = null;
    viewEnd.setOnClickListener(null);
    viewEnd = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
  }
}
