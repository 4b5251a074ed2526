/*
 * Connects InventorySetingActivity's time text view and save button to its fields and sends clicks
 * on both to its onClick. unbind clears the fields and detaches the listeners, and it throws if
 * called twice.
 */
package com.belvoro.mxj.ui.mine.inventory;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class InventorySetingActivity_ViewBinding implements Unbinder {
  private InventorySetingActivity target;

  private View timeView;
  private View btnView;

  /**
   * Uses the decor view as root, so it must run after the layout is set.
   */
  public InventorySetingActivity_ViewBinding(InventorySetingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InventorySetingActivity_ViewBinding(final InventorySetingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_inventoryset_time, "field 'tvInventorysetTime' and method 'onClick'");
    target.tvInventorysetTime = Utils.castView(view, R.id.tv_inventoryset_time, "field 'tvInventorysetTime'", TextView.class);
    timeView = view;
    // Both listeners share one debouncing gate, which comes on top of the activity's own
    // fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_inventoryset, "field 'btnInventoryset' and method 'onClick'");
    target.btnInventoryset = Utils.castView(view, R.id.btn_inventoryset, "field 'btnInventoryset'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InventorySetingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInventorysetTime = null;
    target.btnInventoryset = null;

    // Removing the listeners releases the captured activity even if the views live on.
    timeView.setOnClickListener(null);
    timeView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
