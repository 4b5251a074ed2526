/*
 * Connects PurchasePriceTableActivity to its layout. The constructor looks up four views by id
 * into the activity's fields and installs debounced click listeners on the search and add buttons,
 * which forward to the activity's onClick. unbind reverses this by clearing the fields and
 * listeners, and it may run only once.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PurchasePriceTableActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null marks the binding as already released.
   */
  private PurchasePriceTableActivity target;

  /**
   * Kept only so unbind can remove the listener.
   */
  private View tvBjbSearchView;
  private View tvBjbAddView;

  @UiThread
  public PurchasePriceTableActivity_ViewBinding(PurchasePriceTableActivity target) {
    // With no explicit root, the views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchasePriceTableActivity_ViewBinding(final PurchasePriceTableActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // mismatch fails at bind time rather than later.
    target.etBjbSearch = Utils.findRequiredViewAsType(source, R.id.et_bjb_search, "field 'etBjbSearch'", EditText.class);
    target.rvBjb = Utils.findRequiredViewAsType(source, R.id.rv_bjb, "field 'rvBjb'", RecyclerView.class);
    target.srlBjb = Utils.findRequiredViewAsType(source, R.id.srl_bjb, "field 'srlBjb'", SmartRefreshLayout.class);
    target.tvBjbShare = Utils.findRequiredViewAsType(source, R.id.tv_bjb_share, "field 'tvBjbShare'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_bjb_search, "method 'onClick'");
    tvBjbSearchView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bjb_add, "method 'onClick'");
    tvBjbAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchasePriceTableActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBjbSearch = null;
    target.rvBjb = null;
    target.srlBjb = null;
    target.tvBjbShare = null;

    // Listeners are removed so that the views no longer hold references back to the activity.
    tvBjbSearchView.setOnClickListener(null);
    tvBjbSearchView = null;
    tvBjbAddView.setOnClickListener(null);
    tvBjbAddView = null;
  }
}
