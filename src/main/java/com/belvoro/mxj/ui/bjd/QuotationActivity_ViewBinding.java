/*
 * Binds the quotation list screen's recycler view and refresh layout into activity fields. It
 * wires the tv_quotation_edit view to a debounced listener that calls the no-argument
 * onViewClicked(). unbind clears both fields and the listener, and a second call throws
 * IllegalStateException.
 */
package com.belvoro.mxj.ui.bjd;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QuotationActivity_ViewBinding implements Unbinder {
  private QuotationActivity target;

  /**
   * The only listener view; held here because the activity keeps no field for it.
   */
  private View tvQuotationEditView;

  public QuotationActivity_ViewBinding(QuotationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuotationActivity_ViewBinding(final QuotationActivity target, View source) {
    this.target = target;

    View view;
    target.rvQuotation = Utils.findRequiredViewAsType(source, R.id.rv_quotation, "field 'rvQuotation'", RecyclerView.class);
    target.srlQuotation = Utils.findRequiredViewAsType(source, R.id.srl_quotation, "field 'srlQuotation'", SmartRefreshLayout.class);
    // A missing tv_quotation_edit id fails with IllegalStateException naming the onViewClicked
    // method.
    view = Utils.findRequiredView(source, R.id.tv_quotation_edit, "method 'onViewClicked'");
    tvQuotationEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view, which only works because one view is wired to it.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    QuotationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvQuotation = null;
    target.srlQuotation = null;

    // Removing the listener stops clicks reaching the activity once it is unbound.
    tvQuotationEditView.setOnClickListener(null);
    tvQuotationEditView = null;
  }
}
