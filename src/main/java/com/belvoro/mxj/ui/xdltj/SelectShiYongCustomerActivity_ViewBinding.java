/*
 * Connects the rv, et and tv fields of SelectShiYongCustomerActivity to layout views and sends
 * taps on tv to the activity's onClick. unbind clears those fields and the listener, and throws
 * IllegalStateException if called a second time.
 */
package com.belvoro.mxj.ui.xdltj;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class SelectShiYongCustomerActivity_ViewBinding implements Unbinder {
  private SelectShiYongCustomerActivity target;

  private View searchClickView;

  public SelectShiYongCustomerActivity_ViewBinding(SelectShiYongCustomerActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SelectShiYongCustomerActivity_ViewBinding(final SelectShiYongCustomerActivity target,
      View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_select_shiyong_customer, "field 'rv'", RecyclerView.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et_search_select_shiyong, "field 'et'", EditText.class);
    // Only tv gets a click handler, so its view is kept for unbind to detach.
    view = Utils.findRequiredView(source, R.id.tv_search_select_shiyong, "field 'tv' and method 'onClick'");
    target.tv = Utils.castView(view, R.id.tv_search_select_shiyong, "field 'tv'", TextView.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectShiYongCustomerActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.et = null;
    target.tv = null;

    searchClickView.setOnClickListener(null);
    searchClickView = null;
  }
}
