/*
 * Connects SelectNoGroupCustomerActivity to its layout by id. It finds the RecyclerView, EditText
 * and search TextView inside the source view and assigns them to the activity's fields. Clicks on
 * the search text go to the activity's onClick through a debouncing listener. unbind clears those
 * fields and the listener, and only one call is allowed.
 */
package com.belvoro.mxj.ui.khgl;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class SelectNoGroupCustomerActivity_ViewBinding implements Unbinder {
  private SelectNoGroupCustomerActivity target;

  private View tvView;

  public SelectNoGroupCustomerActivity_ViewBinding(SelectNoGroupCustomerActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public SelectNoGroupCustomerActivity_ViewBinding(final SelectNoGroupCustomerActivity target,
      View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_select_shiyong_customer, "field 'rv'", RecyclerView.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et_search_select_shiyong, "field 'et'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.tv_search_select_shiyong, "field 'tv' and method 'onClick'");
    target.tv = Utils.castView(view, R.id.tv_search_select_shiyong, "field 'tv'", TextView.class);
    // Kept so that unbind can detach the click listener it attached.
    tvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectNoGroupCustomerActivity target = this.target;
    // target is set to null on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.et = null;
    target.tv = null;

    tvView.setOnClickListener(null);
    tvView = null;
  }
}
