/*
 * Binds one return-order row: the order number behind a fixed prefix, the return date, and the
 * amount with a 元 suffix. The select icon switches between two circle images on isSelect. Both
 * branches set the icon, so a recycled row always shows the current item's state.
 */
package com.belvoro.mxj.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.ReturnOrderBean;

import java.util.List;

public class ReturnJZAdapter extends BaseQuickAdapter<ReturnOrderBean.ListBean.ListBeanX, BaseViewHolder> {

    public ReturnJZAdapter(int layoutResId, @Nullable List<ReturnOrderBean.ListBean.ListBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReturnOrderBean.ListBean.ListBeanX item) {

        helper.setText(R.id.tv_item_khjz_order_code,"退货单号 "+item.getOrderNumber())
                .setText(R.id.tv_item_khjz_order_time,item.getReturnDate())
                .setText(R.id.tv_item_khjz_order_money,item.getOrderMoney()+"元");

        if (item.isSelect()) {
            helper.setImageResource(R.id.iv_item_khjz_order_select,R.mipmap.check_circle_s);
        }else{
            helper.setImageResource(R.id.iv_item_khjz_order_select,R.mipmap.check_circle_s_1);
        }

    }
}
