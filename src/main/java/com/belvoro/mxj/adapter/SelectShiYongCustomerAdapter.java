/*
 * Binds customer rows for a multi-select list, showing a 1-based index, the customer's name and
 * phone, and a checkbox icon that mirrors the bean's select flag.
 */
package com.belvoro.mxj.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.NoOrderCustomerBean1;

import java.util.List;

public class SelectShiYongCustomerAdapter extends BaseQuickAdapter<NoOrderCustomerBean1.ListBean, BaseViewHolder> {
    public SelectShiYongCustomerAdapter(int layoutResId, List<NoOrderCustomerBean1.ListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, NoOrderCustomerBean1.ListBean listBean) {
        // Even adapter positions get white and odd positions get the background color, giving
        // alternating stripes. The shown index is the position plus one, so the first row reads
        // "1".
        baseViewHolder.setBackgroundColor(R.id.ll_item_xdltj,baseViewHolder.getBindingAdapterPosition() % 2 == 0 ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.backgroundcolor))
                .setText(R.id.tv_item_select_shiyong_customer_code, baseViewHolder.getBindingAdapterPosition() + 1 + "")
                .setText(R.id.tv_item_select_shiyong_customer_name, listBean.getName())
                .setText(R.id.tv_item_select_shiyong_customer_phone, listBean.getCustomerPhone());
        ImageView iv = baseViewHolder.getView(R.id.iv_item_select_shiyong_customer_select);
        // The icon depends only on isSelect, so toggling the flag and notifying the adapter is
        // enough to redraw the checkbox.
        if (!listBean.isSelect()) {
            iv.setImageResource(R.mipmap.check_square_unsf);
        } else {
            iv.setImageResource(R.mipmap.check_square_sf);
        }
    }
}
