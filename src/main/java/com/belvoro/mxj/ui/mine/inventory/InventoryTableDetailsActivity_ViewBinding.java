/*
 * Looks up the views of an InventoryTableDetailsActivity, stores them in the activity's fields,
 * and sends clicks on the start, end and search text views to the activity's onClick. Every lookup
 * is required, so construction fails if any id is missing from the layout, which must therefore be
 * set first. unbind reverses this once: it nulls the activity's fields and detaches the three
 * click listeners.
 */
package com.belvoro.mxj.ui.mine.inventory;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InventoryTableDetailsActivity_ViewBinding implements Unbinder {
  private InventoryTableDetailsActivity target;

  /**
   * Held only so unbind can remove the listener set on the start view; the next two fields do the
   * same for the end and search views.
   */
  private View view7f080688;

  private View view7f080678;

  private View view7f08068f;

  public InventoryTableDetailsActivity_ViewBinding(InventoryTableDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so the ids are searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public InventoryTableDetailsActivity_ViewBinding(final InventoryTableDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_inventorytablexq_start, "field 'tvInventorytablexqStart' and method 'onClick'");
    target.tvInventorytablexqStart = Utils.castView(view, R.id.tv_inventorytablexq_start, "field 'tvInventorytablexqStart'", TextView.class);
    view7f080688 = view;
    // All three listeners call the same target.onClick, so the activity must tell the views apart
    // by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_inventorytablexq_end, "field 'tvInventorytablexqEnd' and method 'onClick'");
    target.tvInventorytablexqEnd = Utils.castView(view, R.id.tv_inventorytablexq_end, "field 'tvInventorytablexqEnd'", TextView.class);
    view7f080678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The category view gets no listener, so it is looked up and cast in one step instead of being
    // kept in a field here.
    target.tvInventorytablexqCategory = Utils.findRequiredViewAsType(source, R.id.tv_inventorytablexq_category, "field 'tvInventorytablexqCategory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_inventorytablexq_search, "field 'tvInventorytablexqSearch' and method 'onClick'");
    target.tvInventorytablexqSearch = Utils.castView(view, R.id.tv_inventorytablexq_search, "field 'tvInventorytablexqSearch'", TextView.class);
    view7f08068f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvInventorytablexq = Utils.findRequiredViewAsType(source, R.id.rv_inventorytablexq, "field 'rvInventorytablexq'", RecyclerView.class);
    target.srlInventorytablexq = Utils.findRequiredViewAsType(source, R.id.srl_inventorytablexq, "field 'srlInventorytablexq'", SmartRefreshLayout.class);
    target.tvInventorytablexqTotal = Utils.findRequiredViewAsType(source, R.id.tv_inventorytablexq_total, "field 'tvInventorytablexqTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    InventoryTableDetailsActivity target = this.target;
    // A second call throws because target was cleared by the first, so a binding cannot be unbound
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInventorytablexqStart = null;
    target.tvInventorytablexqEnd = null;
    target.tvInventorytablexqCategory = null;
    target.tvInventorytablexqSearch = null;
    target.rvInventorytablexq = null;
    target.srlInventorytablexq = null;
    target.tvInventorytablexqTotal = null;

    // Clearing the listeners drops the anonymous listeners, which capture the activity, from views
    // that may outlive it.
    view7f080688.setOnClickListener(null);
    view7f080688 = null;
    view7f080678.setOnClickListener(null);
    view7f080678 = null;
    view7f08068f.setOnClickListener(null);
    view7f08068f = null;
  }
}
