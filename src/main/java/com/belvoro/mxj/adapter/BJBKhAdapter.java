/*
 * Binds each BJDKhBean to a numbered row with the customer's name.
 */
package com.belvoro.mxj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.BJDKhBean;

import java.util.List;

/**
 * Customers a quotation sheet applies to, numbered from one, each with a delete button.
 */
public class BJBKhAdapter extends BaseQuickAdapter<BJDKhBean, BaseViewHolder> {
    public BJBKhAdapter(int layoutResId, List<BJDKhBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BJDKhBean item) {
        // getBindingAdapterPosition is zero-based, so the first row shows "1". The number follows
        // the row's place in the list, not any value in the bean.
        baseViewHolder.setText(R.id.tv_item_bjbadd_code, (baseViewHolder.getBindingAdapterPosition() + 1) + "")
                .setText(R.id.tv_item_bjbadd_name, item.getCustomerName());
    }
}
