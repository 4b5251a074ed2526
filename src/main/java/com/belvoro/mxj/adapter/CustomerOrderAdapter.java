/*
 * Binds customer order rows for a selection list: an order code, the order time, the amount and
 * the arrears, with both amounts passed through UtilBox.ddf with 2 and suffixed with "元". A
 * check-circle image follows the item's select flag, so code that toggles the flag has to refresh
 * the row.
 */
package com.belvoro.mxj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.CustomerOrderListBean;
import com.belvoro.mxj.utils.UtilBox;

import java.util.List;

public class CustomerOrderAdapter extends BaseQuickAdapter<CustomerOrderListBean.ListBean, BaseViewHolder> {
    public CustomerOrderAdapter(int layoutResId, List<CustomerOrderListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CustomerOrderListBean.ListBean t) {
        // Pay type "1" shows the bill number. Any other pay type, including null, shows the order
        // number instead.
        baseViewHolder.setText(R.id.tv_item_khjz_order_code, "1".equals(t.getPayType())?t.getBillNo():t.getOrderNumber())
                .setText(R.id.tv_item_khjz_order_time, t.getPlaceOrderTime())
                .setText(R.id.tv_item_khjz_order_money, UtilBox.ddf(2, t.getAmt()) + "元")
                .setText(R.id.tv_item_khjz_order_qianmoney, UtilBox.ddf(2, t.getArrears()) + "元");
        // Both branches set the image so a recycled view never keeps another order's selection.
        if (t.isSelect()) {
            baseViewHolder.setImageResource(R.id.iv_item_khjz_order_select, R.mipmap.check_circle_s);
        } else {
            baseViewHolder.setImageResource(R.id.iv_item_khjz_order_select, R.mipmap.check_circle_s_1);
        }
    }
}
