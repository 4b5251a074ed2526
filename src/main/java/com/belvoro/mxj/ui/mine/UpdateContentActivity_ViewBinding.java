/*
 * Binding helper for UpdateContentActivity. It looks up the RecyclerView and SmartRefreshLayout by
 * id under a root view, stores them in the activity's fields, and nulls them again in unbind.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UpdateContentActivity_ViewBinding implements Unbinder {
  private UpdateContentActivity target;

  @UiThread
  public UpdateContentActivity_ViewBinding(UpdateContentActivity target) {
    // The one-argument form uses the activity window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateContentActivity_ViewBinding(UpdateContentActivity target, View source) {
    this.target = target;

    // The description string names the field in the exception ButterKnife throws when the view is
    // missing or has the wrong type.
    target.rvUpdate = Utils.findRequiredViewAsType(source, R.id.rv_update, "field 'rvUpdate'", RecyclerView.class);
    target.srlUpdate = Utils.findRequiredViewAsType(source, R.id.srl_update, "field 'srlUpdate'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateContentActivity target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvUpdate = null;
    target.srlUpdate = null;
  }
}
