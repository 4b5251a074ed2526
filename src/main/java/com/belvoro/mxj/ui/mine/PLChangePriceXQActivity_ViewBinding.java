/*
 * Fills the activity's two view fields by finding their ids under a root view, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view. Each lookup
 * throws, naming the field, if the id is missing or has the wrong type.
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

public class PLChangePriceXQActivity_ViewBinding implements Unbinder {
  private PLChangePriceXQActivity target;

  @UiThread
  public PLChangePriceXQActivity_ViewBinding(PLChangePriceXQActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PLChangePriceXQActivity_ViewBinding(PLChangePriceXQActivity target, View source) {
    this.target = target;

    target.rvPlgjxq = Utils.findRequiredViewAsType(source, R.id.rv_plgjxq, "field 'rvPlgjxq'", RecyclerView.class);
    target.srlPlgjxq = Utils.findRequiredViewAsType(source, R.id.srl_plgjxq, "field 'srlPlgjxq'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PLChangePriceXQActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any second unbind call fail at the check above.
    this.target = null;

    target.rvPlgjxq = null;
    target.srlPlgjxq = null;
  }
}
