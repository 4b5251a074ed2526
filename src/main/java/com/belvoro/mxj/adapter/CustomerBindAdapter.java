/*
 * Binds bound-customer rows that show a 1-based sequence number, the customer's name and phone.
 */
package com.belvoro.mxj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.BindListBean;

import java.util.List;

public class CustomerBindAdapter extends BaseQuickAdapter<BindListBean.ListBean, BaseViewHolder> {


    public CustomerBindAdapter(int layoutResId, List<BindListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BindListBean.ListBean t) {
        // The adapter position is 0-based. The sum is evaluated left to right as an int before +""
        // makes it text, so the first row gives 0+1 = 1 and shows "1".
        baseViewHolder.setText(R.id.tv_item_customer_bind_code, baseViewHolder.getBindingAdapterPosition()+1+"")
                .setText(R.id.tv_item_customer_bind_name, t.getName())
                .setText(R.id.tv_item_customer_bind_phone, t.getPhone());
    }
}
