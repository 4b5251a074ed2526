/*
 * Looks up OverListActivity's three bound views from a root view, assigns them to its fields and
 * routes taps on the add button to its onClick. unbind reverses this. The one-argument constructor
 * uses the activity window's decor view as the root.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class OverListActivity_ViewBinding implements Unbinder {
  private OverListActivity target;

  private View tvAddOverView;

  public OverListActivity_ViewBinding(OverListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OverListActivity_ViewBinding(final OverListActivity target, View source) {
    this.target = target;

    target.rvOver = Utils.findRequiredViewAsType(source, R.id.rv_over, "field 'rvOver'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.tv_add_over, "field 'tvAddOver' and method 'onClick'");
    target.tvAddOver = Utils.castView(view, R.id.tv_add_over, "field 'tvAddOver'", TextView.class);
    // The add button is kept in tvAddOverView so that unbind can later detach the debouncing
    // listener set on the next line.
    tvAddOverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvOverWeight = Utils.findRequiredViewAsType(source, R.id.tv_over_weight, "field 'tvOverWeight'", TextView.class);
  }

  @Override
  public void unbind() {
    OverListActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOver = null;
    target.tvAddOver = null;
    target.tvOverWeight = null;

    tvAddOverView.setOnClickListener(null);
    tvAddOverView = null;
  }
}
