/*
 * Binds the six TextViews of one order-detail row into a DDXQAdapter.ViewHolder and clears them
 * again. The constructor looks up each view by id in the row view and stores it in the holder
 * field of the same name. unbind takes the holder reference, clears it, and then nulls every
 * field, so a second call to unbind is rejected.
 */
package com.belvoro.mxj.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class DDXQAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs; null afterwards marks the bindings as cleared.
   */
  private DDXQAdapter.ViewHolder target;

  public DDXQAdapter$ViewHolder_ViewBinding(DDXQAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required and type-checked: if the id is missing or the view is not a
    // TextView, it throws an exception that names the field from the quoted description.
    target.itemTvDdxqName = Utils.findRequiredViewAsType(source, R.id.item_tv_ddxq_name, "field 'itemTvDdxqName'", TextView.class);
    target.itemTvDdxqBaoZhuang = Utils.findRequiredViewAsType(source, R.id.item_tv_ddxq_baozhuang, "field 'itemTvDdxqBaoZhuang'", TextView.class);
    target.itemTvDdxqDanjia = Utils.findRequiredViewAsType(source, R.id.item_tv_ddxq_danjia, "field 'itemTvDdxqDanjia'", TextView.class);
    target.itemTvDdxqNum = Utils.findRequiredViewAsType(source, R.id.item_tv_ddxq_num, "field 'itemTvDdxqNum'", TextView.class);
    target.itemTvDdxqWeight = Utils.findRequiredViewAsType(source, R.id.item_tv_ddxq_weight, "field 'itemTvDdxqWeight'", TextView.class);
    target.itemTvDdxqTotalPrice = Utils.findRequiredViewAsType(source, R.id.item_tv_ddxq_totalPrice, "field 'itemTvDdxqTotalPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    DDXQAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes unbind one-shot, because a second call hits
    // the null check above.
    this.target = null;

    target.itemTvDdxqName = null;
    target.itemTvDdxqBaoZhuang = null;
    target.itemTvDdxqDanjia = null;
    target.itemTvDdxqNum = null;
    target.itemTvDdxqWeight = null;
    target.itemTvDdxqTotalPrice = null;
  }
}
