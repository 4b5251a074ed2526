package com.belvoro.mxj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.BDDDXQBean;

import java.util.List;

/**
 * Refunds and extra charges booked on a report order (DialogTuikuan sends type "1" for a refund
 * and "2" for an extra charge), with their amount, time and remark and a delete button.
 */
public class BDXQRefundAdapter extends BaseQuickAdapter<BDDDXQBean.RefundListBean, BaseViewHolder> {
    public BDXQRefundAdapter(int layoutResId, List<BDDDXQBean.RefundListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BDDDXQBean.RefundListBean item) {
        baseViewHolder.setText(R.id.tv_item_bdxq_refund_type, "2".equals(item.getType()) ? "补款" : "退款")
                .setText(R.id.tv_item_bdxq_refund_money, "¥" + item.getRefundAmount())
                .setText(R.id.tv_item_bdxq_refund_time, item.getRefundTime())
                .setText(R.id.tv_item_bdxq_refund_remark, item.getRemarks());
    }
}
