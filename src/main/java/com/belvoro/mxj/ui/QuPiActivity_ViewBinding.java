/*
 * Wires QuPiActivity's ButterKnife fields and its add-button click handler, and undoes that wiring
 * on unbind. The constructor looks up rv, srl and the add button in the source view and fails if
 * any of them is absent. It routes the button's clicks through a debouncing listener to
 * onViewClicked.
 */
package com.belvoro.mxj.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QuPiActivity_ViewBinding implements Unbinder {
  private QuPiActivity target;

  private View view7f08042f;

  @UiThread
  public QuPiActivity_ViewBinding(QuPiActivity target) {
    // The one-argument form uses the activity's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuPiActivity_ViewBinding(final QuPiActivity target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_qupi, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl_qupi, "field 'srl'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_qupi, "method 'onViewClicked'");
    view7f08042f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuPiActivity target = this.target;
    // A second unbind throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;

    view7f08042f.setOnClickListener(null);
    view7f08042f = null;
  }
}
