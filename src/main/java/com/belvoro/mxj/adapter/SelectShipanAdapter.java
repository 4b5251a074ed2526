/*
 * Binds one row per product with three text columns: the product name, the unit and the inventory
 * count.
 */
package com.belvoro.mxj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.SelectShiPanBean;

import java.util.List;

public class SelectShipanAdapter extends BaseQuickAdapter<SelectShiPanBean.ListBean, BaseViewHolder> {
    public SelectShipanAdapter(int layoutResId, List<SelectShiPanBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SelectShiPanBean.ListBean listBean) {
        // The inventory value is turned into text with toString, so it must be non-null when the
        // row binds.
        baseViewHolder.setText(R.id.tv1_item_select_shipan, listBean.getProductName())
                .setText(R.id.tv2_item_select_shipan, listBean.getUnit())
                .setText(R.id.tv3_item_select_shipan, listBean.getNumInventory().toString());
    }
}
