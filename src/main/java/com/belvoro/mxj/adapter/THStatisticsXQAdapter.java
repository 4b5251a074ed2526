/*
 * Lists the per-customer breakdown of return statistics: striped rows, a 1-based index, customer
 * name, quantity, price and amount.
 */
package com.belvoro.mxj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.THStatisticsDetailsBean;

import java.util.List;

public class THStatisticsXQAdapter extends BaseQuickAdapter<THStatisticsDetailsBean.PageVoBean.ListBean, BaseViewHolder> {
    public THStatisticsXQAdapter(int layoutResId, List<THStatisticsDetailsBean.PageVoBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, THStatisticsDetailsBean.PageVoBean.ListBean listBean) {
        baseViewHolder
                .setBackgroundColor(R.id.ll_item_thtjxq_xq, baseViewHolder.getBindingAdapterPosition() % 2 == 0 ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.backgroundcolor))
                .setText(R.id.tv_item_thtjxq_code, (baseViewHolder.getBindingAdapterPosition() + 1) + "")
                .setText(R.id.tv_item_thtjxq_name, listBean.getCustomerName())
                .setText(R.id.tv_item_thtjxq_num, listBean.getNum())
                .setText(R.id.tv_item_thtjxq_price, listBean.getPrice())
                .setText(R.id.tv_item_thtjxq_money, listBean.getMoney());
    }
}
