/*
 * Binds one selectable order row in a profit statistics list. convert fills five labelled text
 * views from the item's order number, customer name, order total, profit and delivery time. It
 * then picks one of two check-circle images from the item's isChoosed flag. The adapter keeps no
 * selection state of its own: flipping the flag on the item and rebinding the row is what changes
 * the icon.
 */
package com.belvoro.mxj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.ChooseOrderBean;

import java.util.List;

public class ProfitStatisticsAdapter extends BaseQuickAdapter<ChooseOrderBean.ListBean.ListBeanX, BaseViewHolder> {
    public ProfitStatisticsAdapter(int layoutResId, List<ChooseOrderBean.ListBean.ListBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ChooseOrderBean.ListBean.ListBeanX listBeanX) {
        baseViewHolder
                .setText(R.id.tv_item_profitstatistic_code, "订单号：" + listBeanX.getOrderNumber())
                .setText(R.id.tv_item_profitstatistic_name, "客户名称：" + listBeanX.getCustomerName())
                .setText(R.id.tv_item_profitstatistic_money, "订单金额：" + String.valueOf(listBeanX.getOrderTotalMoney()))
                .setText(R.id.tv_item_profitstatistic_profit, "利润金额：" + String.valueOf(listBeanX.getTotalLirun()))
                .setText(R.id.tv_item_profitstatistic_date, "送达日期：" + listBeanX.getDeliveryTime())
                .setImageResource(R.id.iv_item_profitstatistic_ischeckd, listBeanX.isChoosed() ? R.mipmap.check_circle_s : R.mipmap.check_circle_s_1);
    }
}
