/*
 * Lists return statistics per product: an alternating row background, a 1-based index, product
 * name, quantity, price and amount.
 */
package com.belvoro.mxj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.THStatisticsBean;

import java.util.List;

public class THStatisticsAdapter extends BaseQuickAdapter<THStatisticsBean.PageVoBean.ListBean, BaseViewHolder> {
    public THStatisticsAdapter(int layoutResId, List<THStatisticsBean.PageVoBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, THStatisticsBean.PageVoBean.ListBean listBean) {
        baseViewHolder
                .setBackgroundColor(R.id.ll_item_thtj, baseViewHolder.getBindingAdapterPosition() % 2 == 0 ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.backgroundcolor))
                .setText(R.id.tv_item_thtj_code, (baseViewHolder.getBindingAdapterPosition() + 1) + "")
                .setText(R.id.tv_item_thtj_name, listBean.getProductName())
                .setText(R.id.tv_item_thtj_num, listBean.getNum())
                .setText(R.id.tv_item_thtj_price, listBean.getPrice())
                .setText(R.id.tv_item_thtj_money, listBean.getMoney());
    }
}
