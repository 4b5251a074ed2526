/*
 * Binds each DetailsListBean of a new order to one row, and shows or hides the add-weight button
 * of every row by one adapter-wide flag.
 */
package com.belvoro.mxj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.AddDJBDSubmitBean;

import java.util.List;

/**
 * Priced product list of a new order: number, name, amount with unit and price, with an optional
 * add-weight button.
 */
public class BDDJAddGoodsAdapter extends BaseQuickAdapter<AddDJBDSubmitBean.DetailsListBean, BaseViewHolder> {
    /**
     * false by default, so the add-weight button stays hidden until setShowAddWeight(true) is
     * called.
     */
    private boolean isShowAddWeight;

    public BDDJAddGoodsAdapter(int layoutResId, List<AddDJBDSubmitBean.DetailsListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Does not redraw by itself: rows already on screen keep their old visibility until they are
     * bound again.
     */
    public void setShowAddWeight(boolean showAddWeight) {
        isShowAddWeight = showAddWeight;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AddDJBDSubmitBean.DetailsListBean listBean) {
        // The sum runs left to right, so position 0 gives 0 + 1 = 1 and then "1".
        baseViewHolder.setText(R.id.tv_index_item_goods_bd_add_dj, baseViewHolder.getBindingAdapterPosition() + 1 + "")
                .setText(R.id.tv_name_item_goods_bd_add_dj, listBean.getProductName())
                .setText(R.id.tv_num_item_goods_bd_add_dj, listBean.getPlaceAmount() + listBean.getBaseunitName())
                .setText(R.id.tv_price_item_goods_bd_add_dj, listBean.getRealPrice())
                .setGone(R.id.tv_addw_item_goods_bd_add_dj, !isShowAddWeight);
    }
}
