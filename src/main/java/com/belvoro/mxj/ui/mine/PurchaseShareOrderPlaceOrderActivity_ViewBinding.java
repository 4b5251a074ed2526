/*
 * Connects the order-placing screen's views to the activity's fields, sends clicks on three
 * buttons to its onClick method, and undoes all of it on unbind. The constructor looks up each
 * view by id under the given root and throws an exception naming the field when a view is missing
 * or of the wrong type. unbind may run only once, because a second call throws.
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

public class PurchaseShareOrderPlaceOrderActivity_ViewBinding implements Unbinder {
  private PurchaseShareOrderPlaceOrderActivity target;

  private View tvSharePlaceAddView;

  private View tvSharePlaceBudanYyView;

  private View tvSharePlaceBudanPlView;

  public PurchaseShareOrderPlaceOrderActivity_ViewBinding(PurchaseShareOrderPlaceOrderActivity target) {
    // Uses the window's decor view as the search root, so every id must appear somewhere in the
    // activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseShareOrderPlaceOrderActivity_ViewBinding(
      final PurchaseShareOrderPlaceOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tvGys = Utils.findRequiredViewAsType(source, R.id.tv_share_place_gys, "field 'tvGys'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_share_place, "field 'rv'", RecyclerView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_share_place_root, "field 'llRoot'", LinearLayout.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_share_place_remarks, "field 'etRemarks'", EditText.class);
    // Each clickable view is kept in its own field so unbind can detach its listener later.
    // ButterKnife's debouncing listener wrapper suppresses rapid repeated clicks before they reach
    // onClick.
    view = Utils.findRequiredView(source, R.id.tv_share_place_add, "method 'onClick'");
    tvSharePlaceAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_place_budan_yy, "method 'onClick'");
    tvSharePlaceBudanYyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_place_budan_pl, "method 'onClick'");
    tvSharePlaceBudanPlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PurchaseShareOrderPlaceOrderActivity target = this.target;
    // Clearing target first makes a second call fail here rather than touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGys = null;
    target.rv = null;
    target.llRoot = null;
    target.etRemarks = null;

    // Removing each listener drops the anonymous listener's captured reference to target, so the
    // view no longer keeps the activity reachable.
    tvSharePlaceAddView.setOnClickListener(null);
    tvSharePlaceAddView = null;
    tvSharePlaceBudanYyView.setOnClickListener(null);
    tvSharePlaceBudanYyView = null;
    tvSharePlaceBudanPlView.setOnClickListener(null);
    tvSharePlaceBudanPlView = null;
  }
}
