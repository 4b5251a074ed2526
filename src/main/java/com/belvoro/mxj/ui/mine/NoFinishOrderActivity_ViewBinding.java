/*
 * Looks up the search bar LinearLayout, the refresh layout and the RecyclerView of
 * NoFinishOrderActivity into llListSearch, srl and rv; no listeners are set, so unbind only nulls
 * those three fields.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NoFinishOrderActivity_ViewBinding implements Unbinder {
  private NoFinishOrderActivity target;

  public NoFinishOrderActivity_ViewBinding(NoFinishOrderActivity target) {
    // Searches the whole window via the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public NoFinishOrderActivity_ViewBinding(NoFinishOrderActivity target, View source) {
    this.target = target;

    // Each lookup is required and typed; a missing id or wrong class stops binding with an
    // exception naming the field.
    target.llListSearch = Utils.findRequiredViewAsType(source, R.id.ll_list_search, "field 'llListSearch'", LinearLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NoFinishOrderActivity target = this.target;
    // Only one unbind is allowed; the second finds target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llListSearch = null;
    target.srl = null;
    target.rv = null;
  }
}
