package com.belvoro.mxj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.BDDDXQBean;

import java.util.List;

/**
 * Bottle (deposit item) returns booked on a report order: item name, count, remark and time. The
 * delete button is hidden once the order is processed (status "2").
 */
public class BDXQReturnAdaper extends BaseQuickAdapter<BDDDXQBean.ReturnListBean, BaseViewHolder> {
    private String reportOrderStatus;

    public BDXQReturnAdaper(int layoutResId, List<BDDDXQBean.ReturnListBean> data) {
        super(layoutResId, data);
    }

    public void setReportOrderStatus(String reportOrderStatus) {
        this.reportOrderStatus = reportOrderStatus;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BDDDXQBean.ReturnListBean item) {
        baseViewHolder.setText(R.id.tv_item_bdxq_return_name, item.getCollateralName())
                .setText(R.id.tv_item_bdxq_return_num, item.getNum() + "个")
                .setText(R.id.tv_item_bdxq_return_remark, item.getRemarks())
                .setText(R.id.tv_item_bdxq_return_time, item.getCreateTime())
                .setGone(R.id.tv_item_bdxq_return_delete, "2".equals(reportOrderStatus));
    }
}
