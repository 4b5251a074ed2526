/*
 * Reuses the car goods row layout for mortgage entries. It hides the packaging label and dot,
 * relabels the price as 价格 with a ¥ prefix on the money, shows the quantity through
 * UtilBox.getFormatNum, and hides the weight and spec rows.
 */
package com.belvoro.mxj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.PaymentDetailBean;
import com.belvoro.mxj.utils.UtilBox;

import java.util.List;

public class CarOverAdapter extends BaseQuickAdapter<PaymentDetailBean.DataBean.StkmortgagedetailedlistBean, BaseViewHolder> {
    public CarOverAdapter(int layoutResId, List<PaymentDetailBean.DataBean.StkmortgagedetailedlistBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PaymentDetailBean.DataBean.StkmortgagedetailedlistBean item) {
        // The count row's visibility is not set here, so it keeps whatever the layout or an
        // earlier binding left.
        baseViewHolder.setGone(R.id.tv_item_car_bztype, true)
                .setGone(R.id.tv_item_car_dian, true)
                .setText(R.id.tv_item_car_name, item.getMortgageName())
                .setText(R.id.tv_item_car_pricetxt, "价格")
                .setText(R.id.tv_item_car_price, "¥" + item.getMoney())
                .setText(R.id.tv_item_car_count, UtilBox.getFormatNum(item.getQty()))
                .setGone(R.id.ll_item_car_weight, true)
                .setGone(R.id.ll_item_car_spec, true);
    }
}
