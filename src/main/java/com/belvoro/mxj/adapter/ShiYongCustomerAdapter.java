/*
 * Renders one row per NoOrderCustomerBean1.ListBean, giving a running index, the customer name and
 * the phone number on a striped background.
 */
package com.belvoro.mxj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.NoOrderCustomerBean1;

import java.util.List;

public class ShiYongCustomerAdapter extends BaseQuickAdapter<NoOrderCustomerBean1.ListBean,BaseViewHolder> {
    public ShiYongCustomerAdapter(int layoutResId, List<NoOrderCustomerBean1.ListBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, NoOrderCustomerBean1.ListBean item) {
        // Rows at even positions are white and odd ones use backgroundcolor. For example, position
        // 0 is white and shows index "1", while position 1 is tinted and shows "2".
        helper.setBackgroundColor(R.id.ll_item_xdltj,
                ((helper.getBindingAdapterPosition() % 2)==0)?getContext().getResources().getColor(R.color.white)
                        : getContext().getResources().getColor(R.color.backgroundcolor))
                .setText(R.id.tv_item_shiyong_customer_code,""+(helper.getBindingAdapterPosition()+1))
                .setText(R.id.tv_item_shiyong_customer_name,item.getName())
                .setText(R.id.tv_item_shiyong_customer_phone,item.getCustomerPhone());

    }
}
