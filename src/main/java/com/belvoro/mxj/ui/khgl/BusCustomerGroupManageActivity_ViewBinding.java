/*
 * Binds the activity's single recycler view into its rv field and nulls that field on unbind. A
 * missing or mistyped view throws IllegalStateException.
 */
package com.belvoro.mxj.ui.khgl;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class BusCustomerGroupManageActivity_ViewBinding implements Unbinder {
  private BusCustomerGroupManageActivity target;

  public BusCustomerGroupManageActivity_ViewBinding(BusCustomerGroupManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BusCustomerGroupManageActivity_ViewBinding(BusCustomerGroupManageActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BusCustomerGroupManageActivity target = this.target;
    // Guards against a repeated unbind once the target is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
