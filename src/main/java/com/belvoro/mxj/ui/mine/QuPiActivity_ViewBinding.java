/*
 * Binds QuPiActivity's list and refresh layout fields, sends clicks on the add button to
 * onViewClicked, and reverses both in unbind. Views are looked up by id under the given root, and
 * a missing view throws an exception naming the field.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QuPiActivity_ViewBinding implements Unbinder {
  private QuPiActivity target;

  private View tvAddQupiView;

  public QuPiActivity_ViewBinding(QuPiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuPiActivity_ViewBinding(final QuPiActivity target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_qupi, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl_qupi, "field 'srl'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_qupi, "method 'onViewClicked'");
    tvAddQupiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuPiActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;

    // Detaching the listener releases the activity reference that the button's listener captured.
    tvAddQupiView.setOnClickListener(null);
    tvAddQupiView = null;
  }
}
