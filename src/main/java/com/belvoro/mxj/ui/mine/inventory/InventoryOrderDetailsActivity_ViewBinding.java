/*
 * Finds the eleven views an InventoryOrderDetailsActivity displays and assigns them to the
 * activity's fields. Clicks on five of them are forwarded to the activity's shared onClick, which
 * tells them apart by view ID. The other six are stored without listeners: the order number,
 * money, remarks and edits text views, the list and the root layout. unbind clears every field and
 * detaches the five listeners, and it may run only once.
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

public class InventoryOrderDetailsActivity_ViewBinding implements Unbinder {
  private InventoryOrderDetailsActivity target;

  /**
   * Kept only so unbind can detach listeners; views bound without a listener need no entry here.
   */
  private View cgtimeView;
  private View budanView;
  private View reviewView;
  private View deleteView;
  private View budanPlView;

  /**
   * Searches the window's decor view, so the content view must already be set for the required
   * lookups to succeed.
   */
  public InventoryOrderDetailsActivity_ViewBinding(InventoryOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so each anonymous listener can capture it and call its onClick.
   */
  public InventoryOrderDetailsActivity_ViewBinding(final InventoryOrderDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the type check in one call, throwing if either
    // fails.
    target.tvinventoryorderxqOrderno = Utils.findRequiredViewAsType(source, R.id.tv_inventoryorderxq_orderno, "field 'tvinventoryorderxqOrderno'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_inventoryorderxq_cgtime, "field 'tvinventoryorderxqCgtime' and method 'onClick'");
    target.tvinventoryorderxqCgtime = Utils.castView(view, R.id.tv_inventoryorderxq_cgtime, "field 'tvinventoryorderxqCgtime'", TextView.class);
    cgtimeView = view;
    // All five listeners share one debouncing gate. After one accepted click, further clicks on
    // any of them are dropped until the gate is reopened on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvinventoryorderxqMoney = Utils.findRequiredViewAsType(source, R.id.tv_inventoryorderxq_money, "field 'tvinventoryorderxqMoney'", TextView.class);
    target.tvinventoryorderxqRemarks = Utils.findRequiredViewAsType(source, R.id.tv_inventoryorderxq_remarks, "field 'tvinventoryorderxqRemarks'", TextView.class);
    target.tvinventoryorderxqEdits = Utils.findRequiredViewAsType(source, R.id.tv_inventoryorderxq_edits, "field 'tvinventoryorderxqEdits'", TextView.class);
    target.rvinventoryorderxq = Utils.findRequiredViewAsType(source, R.id.rv_inventoryorderxq, "field 'rvinventoryorderxq'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_inventoryorderxq_budan, "field 'tvinventoryorderxqBudan' and method 'onClick'");
    target.tvinventoryorderxqBudan = Utils.castView(view, R.id.tv_inventoryorderxq_budan, "field 'tvinventoryorderxqBudan'", TextView.class);
    budanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_inventoryorderxq_review, "field 'tvinventoryorderxqReview' and method 'onClick'");
    target.tvinventoryorderxqReview = Utils.castView(view, R.id.tv_inventoryorderxq_review, "field 'tvinventoryorderxqReview'", TextView.class);
    reviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_inventoryorderxq_delete, "field 'tvinventoryorderxqDelete' and method 'onClick'");
    target.tvinventoryorderxqDelete = Utils.castView(view, R.id.tv_inventoryorderxq_delete, "field 'tvinventoryorderxqDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llinventoryorderxqRoot = Utils.findRequiredViewAsType(source, R.id.ll_inventoryorderxq_root, "field 'llinventoryorderxqRoot'", LinearLayout.class);
    // Each lookup searches source on its own, so the order of these lookups does not change the
    // result.
    view = Utils.findRequiredView(source, R.id.tv_inventoryorderxq_budan_pl, "field 'tvInventoryorderxqBudanPl' and method 'onClick'");
    target.tvInventoryorderxqBudanPl = Utils.castView(view, R.id.tv_inventoryorderxq_budan_pl, "field 'tvInventoryorderxqBudanPl'", TextView.class);
    budanPlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InventoryOrderDetailsActivity target = this.target;
    // Checking and clearing this.target first makes a repeated unbind fail at once rather than
    // touch view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvinventoryorderxqOrderno = null;
    target.tvinventoryorderxqCgtime = null;
    target.tvinventoryorderxqMoney = null;
    target.tvinventoryorderxqRemarks = null;
    target.tvinventoryorderxqEdits = null;
    target.rvinventoryorderxq = null;
    target.tvinventoryorderxqBudan = null;
    target.tvinventoryorderxqReview = null;
    target.tvinventoryorderxqDelete = null;
    target.llinventoryorderxqRoot = null;
    target.tvInventoryorderxqBudanPl = null;

    // Listeners are removed after the fields are nulled. Both steps are needed because the views
    // may outlive the activity's references to them.
    cgtimeView.setOnClickListener(null);
    cgtimeView = null;
    budanView.setOnClickListener(null);
    budanView = null;
    reviewView.setOnClickListener(null);
    reviewView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    budanPlView.setOnClickListener(null);
    budanPlView = null;
  }
}
