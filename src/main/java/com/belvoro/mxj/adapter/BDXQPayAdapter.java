/*
 * Binds each PayListBean to one row and shows its three values as the bean holds them.
 */
package com.belvoro.mxj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.BDDDXQBean;

import java.util.List;

/**
 * Payments made on a report order: how it was paid, the amount and when.
 */
public class BDXQPayAdapter extends BaseQuickAdapter<BDDDXQBean.PayListBean, BaseViewHolder> {
    public BDXQPayAdapter(int layoutResId, List<BDDDXQBean.PayListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BDDDXQBean.PayListBean item) {
        // The amount is only prefixed, not formatted: a payAmt of "12.5" shows as "¥12.5".
        baseViewHolder.setText(R.id.tv_item_bdxq_pay_type, item.getPayTypeName())
                .setText(R.id.tv_item_bdxq_pay_money, "¥" + item.getPayAmt())
                .setText(R.id.tv_item_bdxq_pay_time, item.getCreateTime());
    }
}
