/*
 * Fills one line of the goods list on an add-inventory-order screen with index, product name,
 * quantity with unit and price, all taken from the submit bean's detail entries.
 */
package com.belvoro.mxj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.AddInventoryOrderSubmitBean;

import java.util.List;

public class InventoryOrderAddGoodsAdapter extends BaseQuickAdapter<AddInventoryOrderSubmitBean.DetailsListBean, BaseViewHolder> {
    public InventoryOrderAddGoodsAdapter(int layoutResId, List<AddInventoryOrderSubmitBean.DetailsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AddInventoryOrderSubmitBean.DetailsListBean detailsListBean) {
        // The index is position + 1. Quantity and unit are joined with no separator, so num "3"
        // and unit "box" show "3box".
        baseViewHolder.setText(R.id.tv_index_item_goods_bd_add_dj, (baseViewHolder.getBindingAdapterPosition() + 1) + "")
                .setText(R.id.tv_name_item_goods_bd_add_dj, detailsListBean.getProductName())
                .setText(R.id.tv_num_item_goods_bd_add_dj, detailsListBean.getNum() + detailsListBean.getUnit())
                .setText(R.id.tv_price_item_goods_bd_add_dj, detailsListBean.getPrice());
    }
}
