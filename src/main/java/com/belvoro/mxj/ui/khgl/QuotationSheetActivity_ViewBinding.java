/*
 * Binds the quotation sheet screen's search field, recycler view and refresh layout into activity
 * fields. Three views with ids tv_bjb_add, tv_bjb_search and tv_bjb_share get debounced listeners
 * that forward the clicked view to the activity's onClick(View). unbind nulls the three fields,
 * removes the three listeners and throws IllegalStateException on a repeated call.
 */
package com.belvoro.mxj.ui.khgl;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QuotationSheetActivity_ViewBinding implements Unbinder {
  private QuotationSheetActivity target;

  /**
   * Views that only take clicks; the activity has no fields for them, so unbind needs these
   * references to detach the listeners.
   */
  private View tvBjbAddView;
  private View tvBjbSearchView;
  private View tvBjbShareView;

  public QuotationSheetActivity_ViewBinding(QuotationSheetActivity target) {
    // Relies on the decor view, so call this only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public QuotationSheetActivity_ViewBinding(final QuotationSheetActivity target, View source) {
    this.target = target;

    View view;
    target.etBjbSearch = Utils.findRequiredViewAsType(source, R.id.et_bjb_search, "field 'etBjbSearch'", EditText.class);
    target.rvBjb = Utils.findRequiredViewAsType(source, R.id.rv_bjb, "field 'rvBjb'", RecyclerView.class);
    target.srlBjb = Utils.findRequiredViewAsType(source, R.id.srl_bjb, "field 'srlBjb'", SmartRefreshLayout.class);
    // A missing id here fails with IllegalStateException naming the onClick method.
    view = Utils.findRequiredView(source, R.id.tv_bjb_add, "method 'onClick'");
    tvBjbAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners share onClick, and the passed view is what distinguishes add, search
        // and share.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bjb_search, "method 'onClick'");
    tvBjbSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bjb_share, "method 'onClick'");
    tvBjbShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuotationSheetActivity target = this.target;
    // A second unbind throws because the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBjbSearch = null;
    target.rvBjb = null;
    target.srlBjb = null;

    // Clearing the listeners stops further clicks from reaching the unbound activity.
    tvBjbAddView.setOnClickListener(null);
    tvBjbAddView = null;
    tvBjbSearchView.setOnClickListener(null);
    tvBjbSearchView = null;
    tvBjbShareView.setOnClickListener(null);
    tvBjbShareView = null;
  }
}
