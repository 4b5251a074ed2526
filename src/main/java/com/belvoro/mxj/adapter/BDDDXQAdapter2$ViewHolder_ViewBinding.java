package com.belvoro.mxj.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class BDDDXQAdapter2$ViewHolder_ViewBinding implements Unbinder {
  private BDDDXQAdapter2.ViewHolder target;

  @UiThread
  public BDDDXQAdapter2$ViewHolder_ViewBinding(BDDDXQAdapter2.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field from its description string, when the id is absent
    // under source or the view has a different class.
    target.tvItemBdddxqCode = Utils.findRequiredViewAsType(source, R.id.tv_item_bdddxq_code, "field 'tvItemBdddxqCode'", TextView.class);
    // itemTvBdddxqLy is the view whose click hands the row's amount EditText to the adapter's edit
    // listener.
    target.itemTvBdddxqLy = Utils.findRequiredViewAsType(source, R.id.item_tv_bdddxq_ly, "field 'itemTvBdddxqLy'", TextView.class);
    target.itemTvBdddxqFl = Utils.findRequiredViewAsType(source, R.id.item_tv_bdddxq_fl, "field 'itemTvBdddxqFl'", TextView.class);
    target.item_et_bdddxq_danjia = Utils.findRequiredViewAsType(source, R.id.item_et_bdddxq_danjia, "field 'item_et_bdddxq_danjia'", EditText.class);
    target.item_et_bdddxq_shiji_num = Utils.findRequiredViewAsType(source, R.id.item_et_bdddxq_shiji_num, "field 'item_et_bdddxq_shiji_num'", EditText.class);
    target.itemTvBdddxqName = Utils.findRequiredViewAsType(source, R.id.item_tv_bdddxq_name, "field 'itemTvBdddxqName'", TextView.class);
    target.itemTvBdddxqXiadanNum = Utils.findRequiredViewAsType(source, R.id.item_tv_bdddxq_xiadan_num, "field 'itemTvBdddxqXiadanNum'", TextView.class);
    target.itemTvBdddxqShijiNum = Utils.findRequiredViewAsType(source, R.id.item_tv_bdddxq_shiji_num, "field 'itemTvBdddxqShijiNum'", TextView.class);
    target.itemTvBdddxqFenjianStatus = Utils.findRequiredViewAsType(source, R.id.item_tv_bdddxq_fenjian_status, "field 'itemTvBdddxqFenjianStatus'", TextView.class);
    target.itemTvBdddxqMoney = Utils.findRequiredViewAsType(source, R.id.item_tv_bdddxq_money, "field 'itemTvBdddxqMoney'", TextView.class);
    // item_tv_bdddxq_danjia holds the price-unit suffix next to the price EditText, emptied by the
    // adapter for unsorted rows.
    target.item_tv_bdddxq_danjia = Utils.findRequiredViewAsType(source, R.id.item_tv_bdddxq_danjia, "field 'item_tv_bdddxq_danjia'", TextView.class);
    target.itemLlayoutBdddxq = Utils.findRequiredViewAsType(source, R.id.item_llayout_bdddxq, "field 'itemLlayoutBdddxq'", LinearLayout.class);
    target.tvItemBdddxqGoodsRemark = Utils.findRequiredViewAsType(source, R.id.tv_item_bdddxq_goods_remark, "field 'tvItemBdddxqGoodsRemark'", TextView.class);
    // itemEtBdddxqName and itemTvBdddxqName alternate: the adapter shows the EditText only while
    // an unsorted row in an open order has neither a product id nor a material id.
    target.itemEtBdddxqName = Utils.findRequiredViewAsType(source, R.id.item_et_bdddxq_name, "field 'itemEtBdddxqName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BDDDXQAdapter2.ViewHolder target = this.target;
    // target doubles as the bound flag, so a repeated unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemBdddxqCode = null;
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
  }
}
