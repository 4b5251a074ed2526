/*
 * Wires CGHZShareRecordActivity to its layout: the start and end date TextViews, the refresh
 * layout and the RecyclerView go into the activity's fields. The two date views and the search
 * view also get a debounced listener that calls the activity's onClick with the clicked view.
 * unbind clears both the fields and the listeners and may be called only once.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CGHZShareRecordActivity_ViewBinding implements Unbinder {
  private CGHZShareRecordActivity target;

  /**
   * The views are kept here only so unbind can detach their listeners; the search view has no
   * activity field at all.
   */
  private View tvCghzsharejlStartView;
  private View tvCghzsharejlEndView;
  private View tvCghzsharejlSearchView;

  /**
   * Uses the decor view, so lookups search the whole window after the content is set.
   */
  public CGHZShareRecordActivity_ViewBinding(CGHZShareRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CGHZShareRecordActivity_ViewBinding(final CGHZShareRecordActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a TextView; the quoted text names the field
    // and method in the error.
    view = Utils.findRequiredView(source, R.id.tv_cghzsharejl_start, "field 'tvCghzsharejlStart' and method 'onClick'");
    target.tvCghzsharejlStart = Utils.castView(view, R.id.tv_cghzsharejl_start, "field 'tvCghzsharejlStart'", TextView.class);
    tvCghzsharejlStartView = view;
    // Every listener passes the view, so the activity's switch on view id decides between date
    // picking and search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cghzsharejl_end, "field 'tvCghzsharejlEnd' and method 'onClick'");
    target.tvCghzsharejlEnd = Utils.castView(view, R.id.tv_cghzsharejl_end, "field 'tvCghzsharejlEnd'", TextView.class);
    tvCghzsharejlEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.srlCghzsharejl = Utils.findRequiredViewAsType(source, R.id.srl_cghzsharejl, "field 'srlCghzsharejl'", SmartRefreshLayout.class);
    target.rvCghzsharejl = Utils.findRequiredViewAsType(source, R.id.rv_cghzsharejl, "field 'rvCghzsharejl'", RecyclerView.class);
    // Click-only: looked up and wired, but not stored in the activity.
    view = Utils.findRequiredView(source, R.id.tv_cghzsharejl_search, "method 'onClick'");
    tvCghzsharejlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CGHZShareRecordActivity target = this.target;
    // target is cleared on the first call, so a second unbind fails here instead of touching dead
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCghzsharejlStart = null;
    target.tvCghzsharejlEnd = null;
    target.srlCghzsharejl = null;
    target.rvCghzsharejl = null;

    // Listeners are removed through the stored views because the activity fields were nulled just
    // above.
    tvCghzsharejlStartView.setOnClickListener(null);
    tvCghzsharejlStartView = null;
    tvCghzsharejlEndView.setOnClickListener(null);
    tvCghzsharejlEndView = null;
    tvCghzsharejlSearchView.setOnClickListener(null);
    tvCghzsharejlSearchView = null;
  }
}
