/*
 * Renders delivery-order rows through BaseQuickAdapter, which calls convert once per item with a
 * recycled holder. Rows alternate between white and the background colour by position and carry a
 * 1-based index. They show the customer, product, ordered quantity and category. setShowGoodsType
 * turns the category column on or off.
 */
package com.belvoro.mxj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.DeliveryOrderBean;

import java.util.List;

public class DeliveryOrderAdapter extends BaseQuickAdapter<DeliveryOrderBean.ListBean, BaseViewHolder> {
    /**
     * Read on every convert, so rows already on screen follow a change only after they are bound
     * again.
     */
    private boolean isShowGoodsType;

    public DeliveryOrderAdapter(int layoutResId, List<DeliveryOrderBean.ListBean> data) {
        super(layoutResId, data);
    }

    public void setShowGoodsType(boolean showGoodsType) {
        isShowGoodsType = showGoodsType;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DeliveryOrderBean.ListBean s) {
        // Even positions are white and odd ones shaded, e.g. position 0 is white with index "1",
        // and position 1 is shaded with "2".
        baseViewHolder.setBackgroundColor(R.id.ll_item_deliveryorder, baseViewHolder.getBindingAdapterPosition()%2 == 0 ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.backgroundcolor))
                .setText(R.id.tv_item_deliveryorder_code, (baseViewHolder.getBindingAdapterPosition() + 1)+"")
                .setText(R.id.tv_item_deliveryorder_khname, s.getCustomerName())
                .setText(R.id.tv_item_deliveryorder_spname, s.getProductName())
                .setText(R.id.tv_item_deliveryorder_xdnum, s.getXdsl())
                .setText(R.id.tv_item_deliveryorder_spfl, s.getOnecategoryName())
                .setGone(R.id.tv_item_deliveryorder_spfl, !isShowGoodsType);
    }
}
