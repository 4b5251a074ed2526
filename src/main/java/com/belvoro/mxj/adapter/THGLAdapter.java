/*
 * Fills each return-order list row from a ListBeanX: order number, customer, return date, a
 * settlement label, both amounts and remarks. The code, amount and remark fields get fixed Chinese
 * prefixes.
 */
package com.belvoro.mxj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.ReturnOrderBean;

import java.util.List;

public class THGLAdapter extends BaseQuickAdapter<ReturnOrderBean.ListBean.ListBeanX, BaseViewHolder> {

    public THGLAdapter(int layoutResId, List<ReturnOrderBean.ListBean.ListBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ReturnOrderBean.ListBean.ListBeanX listBean) {
        baseViewHolder

                .setText(R.id.tv_item_thgl_code, "退货单号：" + listBean.getOrderNumber())
                .setText(R.id.tv_item_thgl_name, listBean.getCustomerName())
                .setText(R.id.tv_item_thgl_time, listBean.getReturnDate())
                .setText(R.id.tv_item_thgl_status, "10".equals(listBean.getOrderStatus()) ? "未结账" : "已结账")
                .setText(R.id.tv_item_thgl_thje, "退货金额：" + listBean.getOrderMoney())
                .setText(R.id.tv_item_thgl_shje, "实退金额：" + listBean.getRealMoney())
                .setText(R.id.tv_item_thgl_remark, "备注：" + listBean.getRemarks())
                .setGone(R.id.tv_item_thgl_detail_delete, "20".equals(listBean.getOrderStatus()));
    }
}
