/*
 * Binds OverManageActivity: rv_over goes into rvOver, and tv_add_over gets a debounced listener
 * calling the activity's no-argument onViewClicked. unbind clears the field and listener and may
 * run once.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class OverManageActivity_ViewBinding implements Unbinder {
  private OverManageActivity target;

  /**
   * Kept only to detach the listener later; the activity holds no reference to this view.
   */
  private View tvAddOverView;

  public OverManageActivity_ViewBinding(OverManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OverManageActivity_ViewBinding(final OverManageActivity target, View source) {
    this.target = target;

    View view;
    target.rvOver = Utils.findRequiredViewAsType(source, R.id.rv_over, "field 'rvOver'", RecyclerView.class);
    // The handler here is onViewClicked, not onClick, and receives no view.
    view = Utils.findRequiredView(source, R.id.tv_add_over, "method 'onViewClicked'");
    tvAddOverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OverManageActivity target = this.target;
    // target is cleared on the first call, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOver = null;

    tvAddOverView.setOnClickListener(null);
    tvAddOverView = null;
  }
}
