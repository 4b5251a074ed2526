/*
 * Binds the quotation edit screen's recycler view and refresh layout into activity fields. It also
 * hooks the tv_quotation_addgoods view to a debounced listener that calls the no-argument
 * onViewClicked(). unbind nulls the two fields and detaches the listener, and it throws if called
 * again.
 */
package com.belvoro.mxj.ui.bjd;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EditQuotationActivity_ViewBinding implements Unbinder {
  private EditQuotationActivity target;

  /**
   * Kept only so unbind can remove its listener; the activity has no field for this view.
   */
  private View tvQuotationAddgoodsView;

  public EditQuotationActivity_ViewBinding(EditQuotationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the listener below captures it.
   */
  public EditQuotationActivity_ViewBinding(final EditQuotationActivity target, View source) {
    this.target = target;

    View view;
    target.rvQuotationEdit = Utils.findRequiredViewAsType(source, R.id.rv_quotation_edit, "field 'rvQuotationEdit'", RecyclerView.class);
    target.srlQuotationEdit = Utils.findRequiredViewAsType(source, R.id.srl_quotation_edit, "field 'srlQuotationEdit'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_quotation_addgoods, "method 'onViewClicked'");
    tvQuotationAddgoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed, so this handler can only serve a single click source such as this
        // one.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EditQuotationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvQuotationEdit = null;
    target.srlQuotationEdit = null;

    // Detaching the listener releases the view's reference to the captured activity.
    tvQuotationAddgoodsView.setOnClickListener(null);
    tvQuotationAddgoodsView = null;
  }
}
