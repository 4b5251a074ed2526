/*
 * Binds and releases the view fields of a BDDDXQAdapter.ViewHolder. The constructor looks up each
 * child of the inflated item row by its resource id, casts it to the field's declared type and
 * stores it in the holder. unbind() later drops all of those references. The constructor must run
 * before unbind(), and unbind() succeeds only once per instance.
 */
package com.belvoro.mxj.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Implements ButterKnife's Unbinder, so the holder's views are released by calling unbind() on
 * this object.
 */
public class BDDDXQAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind() sets this to null, which is how a second unbind() is
   * detected.
   */
  private BDDDXQAdapter.ViewHolder target;

  public BDDDXQAdapter$ViewHolder_ViewBinding(BDDDXQAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field from the quoted text,
    // when the row has no view with this id or the view has another type. Every id listed here
    // must therefore exist, with a matching type, in the item layout.
    target.itemTvBdddxqLy = Utils.findRequiredViewAsType(source, R.id.item_tv_bdddxq_ly, "field 'itemTvBdddxqLy'", TextView.class);
    target.itemTvBdddxqFl = Utils.findRequiredViewAsType(source, R.id.item_tv_bdddxq_fl, "field 'itemTvBdddxqFl'", TextView.class);
    target.item_et_bdddxq_danjia = Utils.findRequiredViewAsType(source, R.id.item_et_bdddxq_danjia, "field 'item_et_bdddxq_danjia'", EditText.class);
    target.item_et_bdddxq_shiji_num = Utils.findRequiredViewAsType(source, R.id.item_et_bdddxq_shiji_num, "field 'item_et_bdddxq_shiji_num'", EditText.class);
    target.itemTvBdddxqName = Utils.findRequiredViewAsType(source, R.id.item_tv_bdddxq_name, "field 'itemTvBdddxqName'", TextView.class);
    target.itemTvBdddxqXiadanNum = Utils.findRequiredViewAsType(source, R.id.item_tv_bdddxq_xiadan_num, "field 'itemTvBdddxqXiadanNum'", TextView.class);
    target.itemTvBdddxqShijiNum = Utils.findRequiredViewAsType(source, R.id.item_tv_bdddxq_shiji_num, "field 'itemTvBdddxqShijiNum'", TextView.class);
    target.itemTvBdddxqFenjianStatus = Utils.findRequiredViewAsType(source, R.id.item_tv_bdddxq_fenjian_status, "field 'itemTvBdddxqFenjianStatus'", TextView.class);
    target.itemTvBdddxqMoney = Utils.findRequiredViewAsType(source, R.id.item_tv_bdddxq_money, "field 'itemTvBdddxqMoney'", TextView.class);
    target.item_tv_bdddxq_danjia = Utils.findRequiredViewAsType(source, R.id.item_tv_bdddxq_danjia, "field 'item_tv_bdddxq_danjia'", TextView.class);
    target.itemLlayoutBdddxq = Utils.findRequiredViewAsType(source, R.id.item_llayout_bdddxq, "field 'itemLlayoutBdddxq'", LinearLayout.class);
    target.tvItemBdddxqGoodsRemark = Utils.findRequiredViewAsType(source, R.id.tv_item_bdddxq_goods_remark, "field 'tvItemBdddxqGoodsRemark'", TextView.class);
    target.itemEtBdddxqName = Utils.findRequiredViewAsType(source, R.id.item_et_bdddxq_name, "field 'itemEtBdddxqName'", EditText.class);
    target.tvItemBdddxqCode = Utils.findRequiredViewAsType(source, R.id.tv_item_bdddxq_code, "field 'tvItemBdddxqCode'", TextView.class);
    target.itemTvBdddxqywname = Utils.findRequiredViewAsType(source, R.id.item_tv_bdddxqywname, "field 'itemTvBdddxqywname'", TextView.class);
    target.itemTvBdddxqYwprice = Utils.findRequiredViewAsType(source, R.id.item_tv_bdddxq_ywprice, "field 'itemTvBdddxqYwprice'", TextView.class);
    target.itemTvBdddxqYwnum = Utils.findRequiredViewAsType(source, R.id.item_tv_bdddxq_ywnum, "field 'itemTvBdddxqYwnum'", TextView.class);
    target.llItemBdddxqYwinfo = Utils.findRequiredViewAsType(source, R.id.ll_item_bdddxq_ywinfo, "field 'llItemBdddxqYwinfo'", LinearLayout.class);
    target.tflItemBdddxqBtns = Utils.findRequiredViewAsType(source, R.id.tfl_item_bdddxq_btns, "field 'tflItemBdddxqBtns'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the field into a local and clears it before touching any views, so a repeated
    // unbind() hits the null check and throws IllegalStateException instead of passing silently.
    BDDDXQAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field set in the constructor so the holder no longer keeps the row's
    // views; this list must stay in step with the constructor's.
    target.itemTvBdddxqLy = null;
    target.itemTvBdddxqFl = null;
    target.item_et_bdddxq_danjia = null;
    target.item_et_bdddxq_shiji_num = null;
    target.itemTvBdddxqName = null;
    target.itemTvBdddxqXiadanNum = null;
    target.itemTvBdddxqShijiNum = null;
    target.itemTvBdddxqFenjianStatus = null;
    target.itemTvBdddxqMoney = null;
    target.item_tv_bdddxq_danjia = null;
    target.itemLlayoutBdddxq = null;
    target.tvItemBdddxqGoodsRemark = null;
    target.itemEtBdddxqName = null;
    target.tvItemBdddxqCode = null;
    target.itemTvBdddxqywname = null;
    target.itemTvBdddxqYwprice = null;
    target.itemTvBdddxqYwnum = null;
    target.llItemBdddxqYwinfo = null;
    target.tflItemBdddxqBtns = null;
  }
}
