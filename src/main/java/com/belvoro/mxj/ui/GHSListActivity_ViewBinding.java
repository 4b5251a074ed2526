/*
 * Connects GHSListActivity's annotated view fields and its add-button handler to views in the
 * layout. The one-argument constructor looks them up under the activity window's decor view; every
 * lookup is required, and the add button's clicks are forwarded through a
 * DebouncingOnClickListener to onViewClicked. unbind may run only once: the first call clears the
 * view fields and removes the add button's listener, and a second call throws.
 */
package com.belvoro.mxj.ui;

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

  /**
   * Kept so that unbind can detach the click listener set on the add button.
   */
  private View addView;

  public GHSListActivity_ViewBinding(GHSListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GHSListActivity_ViewBinding(final GHSListActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search_ghs_list, "field 'etSearch'", EditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_ghs_list, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl_ghs_list, "field 'srl'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_add_ghs_list, "method 'onViewClicked'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GHSListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind call throw.
    this.target = null;

    target.etSearch = null;
    target.rv = null;
    target.srl = null;

    addView.setOnClickListener(null);
    addView = null;
  }
}
