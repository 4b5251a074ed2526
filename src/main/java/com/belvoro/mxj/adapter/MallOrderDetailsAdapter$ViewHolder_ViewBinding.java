/*
 * Finds the seven views of one order-details row in the given source view, stores them on
 * MallOrderDetailsAdapter.ViewHolder, and clears them again in unbind. It follows ButterKnife's
 * Unbinder contract: bind once in the constructor, then unbind at most once.
 */
package com.belvoro.mxj.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class MallOrderDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null afterwards means the bindings are cleared.
   */
  private MallOrderDetailsAdapter.ViewHolder target;

  public MallOrderDetailsAdapter$ViewHolder_ViewBinding(MallOrderDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required and typed as TextView. A row layout that lacks one of these ids, or
    // uses another view class for it, fails here with an error naming the field.
    target.itemTvName = Utils.findRequiredViewAsType(source, R.id.item_tv_mall_order_details_name, "field 'itemTvName'", TextView.class);
    target.itemTvXiadanNum = Utils.findRequiredViewAsType(source, R.id.item_tv_mall_order_details_xiadan_num, "field 'itemTvXiadanNum'", TextView.class);
    target.itemTvShijiNum = Utils.findRequiredViewAsType(source, R.id.item_tv_mall_order_details_shiji_num, "field 'itemTvShijiNum'", TextView.class);
    target.itemTvMoney = Utils.findRequiredViewAsType(source, R.id.item_tv_mall_order_details_money, "field 'itemTvMoney'", TextView.class);
    target.itemTvDanjia = Utils.findRequiredViewAsType(source, R.id.item_tv_mall_order_details_danjia, "field 'itemTvDanjia'", TextView.class);
    target.itemTvShiJiDanjia = Utils.findRequiredViewAsType(source, R.id.item_tv_mall_order_details_shiji_price, "field 'itemTvShiJiDanjia'", TextView.class);
    target.item_tv_mall_order_details_edit = Utils.findRequiredViewAsType(source, R.id.item_tv_mall_order_details_edit, "field 'item_tv_mall_order_details_edit'", TextView.class);
  }

  @Override
  public void unbind() {
    MallOrderDetailsAdapter.ViewHolder target = this.target;
    // target is read into a local first so its fields can still be cleared after this.target is
    // dropped. A repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTvName = null;
    target.itemTvXiadanNum = null;
    target.itemTvShijiNum = null;
    target.itemTvMoney = null;
    target.itemTvDanjia = null;
    target.itemTvShiJiDanjia = null;
    target.item_tv_mall_order_details_edit = null;
  }
}
