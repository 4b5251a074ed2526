/*
 * Renders one row per nested TemporaryGoodsBean list item, showing a running index, the supplier
 * name, the product name and the product unit.
 */
package com.belvoro.mxj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.TemporaryGoodsBean;

import java.util.List;

public class SupplierGoodsAdapter extends BaseQuickAdapter<TemporaryGoodsBean.DataBean.ListBean.ListBeanX, BaseViewHolder> {

    public SupplierGoodsAdapter(int layoutResId, List<TemporaryGoodsBean.DataBean.ListBean.ListBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TemporaryGoodsBean.DataBean.ListBean.ListBeanX dataBean) {
        // The index is getAdapterPosition() + 1, so the first row shows "1".
        helper.setText(R.id.tv_item_supplierGoods_index, (helper.getAdapterPosition() + 1)+"");
        // The column with id flmc shows the supplier's name.
        helper.setText(R.id.tv_item_supplierGoods_flmc, dataBean.getSupplierName());
        helper.setText(R.id.tv_item_supplierGoods_spmc, dataBean.getProductName());
        helper.setText(R.id.tv_item_supplierGoods_unit, dataBean.getProductUnit());
    }
}
