/*
 * Connects GoodsProfitDetailsActivity's four view fields to their layout views and clears them
 * again. The one-argument constructor looks them up in the activity window's decor view. Every
 * lookup is required, so a missing id or a wrong view type fails at bind time. unbind sets target
 * to null first, so a second call throws IllegalStateException.
 */
package com.belvoro.mxj.ui.mine.profit;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsProfitDetailsActivity_ViewBinding implements Unbinder {
  private GoodsProfitDetailsActivity target;

  public GoodsProfitDetailsActivity_ViewBinding(GoodsProfitDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsProfitDetailsActivity_ViewBinding(GoodsProfitDetailsActivity target, View source) {
    this.target = target;

    target.llListSearch = Utils.findRequiredViewAsType(source, R.id.ll_list_search, "field 'llListSearch'", LinearLayout.class);
    target.llListSort = Utils.findRequiredViewAsType(source, R.id.ll_list_sort, "field 'llListSort'", LinearLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodsProfitDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llListSearch = null;
    target.llListSort = null;
    target.srl = null;
    target.rv = null;
  }
}
