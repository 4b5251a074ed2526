/*
 * Binds and releases the ten views of one mall order row for MallOrderAdapter.ViewHolder,
 * following ButterKnife's Unbinder contract. The constructor looks up each view by id inside the
 * given row view and stores it on the holder's package-visible fields. unbind later sets those
 * same fields back to null. The constructor runs first, and unbind may run at most once after it.
 */
package com.belvoro.mxj.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class MallOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. unbind sets it to null, and that null is what marks the
   * bindings as cleared.
   */
  private MallOrderAdapter.ViewHolder target;

  public MallOrderAdapter$ViewHolder_ViewBinding(MallOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the field if the id is absent from the row
    // or the view is not of the requested class.
    target.itemTvNumber = Utils.findRequiredViewAsType(source, R.id.item_tv_mall_order_number, "field 'itemTvNumber'", TextView.class);
    target.itemTvShouHuoRen = Utils.findRequiredViewAsType(source, R.id.item_tv_mall_order_shouhuoren, "field 'itemTvShouHuoRen'", TextView.class);
    target.itemTvPhone = Utils.findRequiredViewAsType(source, R.id.item_tv_mall_order_phone, "field 'itemTvPhone'", TextView.class);
    target.itemTvXdTime = Utils.findRequiredViewAsType(source, R.id.item_tv_mall_order_xdtime, "field 'itemTvXdTime'", TextView.class);
    target.itemTvDDStatus = Utils.findRequiredViewAsType(source, R.id.item_tv_mall_order_ddstatus, "field 'itemTvDDStatus'", TextView.class);
    target.itemTvMoney = Utils.findRequiredViewAsType(source, R.id.item_tv_mall_order_money, "field 'itemTvMoney'", TextView.class);
    target.itemTvPrint = Utils.findRequiredViewAsType(source, R.id.item_tv_mall_order_print, "field 'itemTvPrint'", TextView.class);
    target.itemTvSend = Utils.findRequiredViewAsType(source, R.id.item_tv_mall_order_send, "field 'itemTvSend'", TextView.class);
    // Bound as a plain View with no type check, so the layout may use any view class for this id.
    target.itemTvBottom = Utils.findRequiredView(source, R.id.item_tv_mall_order_bottom, "field 'itemTvBottom'");
    target.itemLl = Utils.findRequiredViewAsType(source, R.id.item_ll_mall_order_details, "field 'itemLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MallOrderAdapter.ViewHolder target = this.target;
    // A second call throws, because the first call already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTvNumber = null;
    target.itemTvShouHuoRen = null;
    target.itemTvPhone = null;
    target.itemTvXdTime = null;
    target.itemTvDDStatus = null;
    target.itemTvMoney = null;
    target.itemTvPrint = null;
    target.itemTvSend = null;
    target.itemTvBottom = null;
    target.itemLl = null;
  }
}
