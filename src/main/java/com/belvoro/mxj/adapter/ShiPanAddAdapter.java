/*
 * Renders one row per CunDangSubmitBean.ListBean, showing a running index, the product name, the
 * inventory count and the unit.
 */
package com.belvoro.mxj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.CunDangSubmitBean;

import java.util.List;

public class ShiPanAddAdapter extends BaseQuickAdapter<CunDangSubmitBean.ListBean, BaseViewHolder> {

    public ShiPanAddAdapter(int layoutResId, List<CunDangSubmitBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CunDangSubmitBean.ListBean item) {
        // The index is the binding position plus one, so the first row shows "1".
        // getNumInventory() is turned into text with toString(), so a null count cannot be shown.
        helper.setText(R.id.tv_index_item_goods_shipan_add,""+(helper.getBindingAdapterPosition()+1))
                .setText(R.id.tv_name_item_goods_shipan_add,item.getProductName())
                .setText(R.id.tv_num_item_goods_shipan_add,item.getNumInventory().toString())
                .setText(R.id.tv_unit_item_goods_shipan_add,item.getUnit());
    }
}
