/*
 * Connects the search field, the list view and the refresh layout to their views in the given
 * root. A tap on the add view calls onViewClicked with the tapped view. unbind clears these fields
 * and detaches the listener.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GHSListActivity_ViewBinding implements Unbinder {
  private GHSListActivity target;

  private View view7f0a0a07;

  public GHSListActivity_ViewBinding(GHSListActivity target) {
    // The window's decor view is used as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public GHSListActivity_ViewBinding(final GHSListActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search_ghs_list, "field 'etSearch'", EditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_ghs_list, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl_ghs_list, "field 'srl'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_ghs_list, "method 'onViewClicked'");
    // The add view is kept only so unbind can remove its listener.
    view7f0a0a07 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the tapped view lets onViewClicked's switch pick the action by its id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GHSListActivity target = this.target;
    // Calling unbind a second time throws, since target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rv = null;
    target.srl = null;

    view7f0a0a07.setOnClickListener(null);
    view7f0a0a07 = null;
  }
}
