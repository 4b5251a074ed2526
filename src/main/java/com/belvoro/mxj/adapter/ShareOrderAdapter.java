/*
 * Binds shared order rows: order number, times, amounts and a sorting-status label. The mortgage
 * and basket-return amount views are visible only when the stored boolean preference "isShowYWLB"
 * is true. The preference is read on every bind, so a change takes effect on the next redraw of
 * the list.
 */
package com.belvoro.mxj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.ShareOrderBean;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.UtilBox;

import java.util.List;

public class ShareOrderAdapter extends BaseQuickAdapter<ShareOrderBean.ListBean.ListBeanX, BaseViewHolder> {
    public ShareOrderAdapter(int layoutResId, List<ShareOrderBean.ListBean.ListBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ShareOrderBean.ListBean.ListBeanX listBean) {
        // The order and arrears amounts go through UtilBox.ddf with 2 as its first argument. The
        // refund, mortgage and return amounts are concatenated exactly as the bean returns them.
        // Both setGone calls hide their view unless the preference is true.
        baseViewHolder.setText(R.id.tv_item_shareorder_orderno, listBean.getOrder_number())
                .setText(R.id.tv_item_shareorder_xdtime, "下单时间: " + listBean.getPlace_order_time())
                .setText(R.id.tv_item_shareorder_money, "订单金额: " + UtilBox.ddf(2, listBean.getMoney()))
                .setText(R.id.tv_item_shareorder_qiankuan, "欠款金额: " + UtilBox.ddf(2, listBean.getQiankuan()))
                .setText(R.id.tv_item_shareorder_sdtime, "送达日期: " + listBean.getDelivery_time())
                .setText(R.id.tv_item_shareorder_tuikuan, "退款金额: " + listBean.getRefundAmount())
                .setText(R.id.tv_item_shareorder_yw, "押物金额: " + listBean.getMortagageAmt())
                .setText(R.id.tv_item_shareorder_hk, "还筐金额: " + listBean.getReturnMoney())
                .setGone(R.id.tv_item_shareorder_yw,  SharedPreferenceUtil.getBooleanData("isShowYWLB") ? false : true)
                .setGone(R.id.tv_item_shareorder_hk,  SharedPreferenceUtil.getBooleanData("isShowYWLB") ? false : true);
        // Only statuses "0", "1" and "2" show a label. Any other status clears the view's previous
        // text, which may belong to a recycled row.
        if ("0".equals(listBean.getReport_order_status())) {
            baseViewHolder.setText(R.id.tv_item_shareorder_state, "未分拣");
        } else if ("1".equals(listBean.getReport_order_status())) {
            baseViewHolder.setText(R.id.tv_item_shareorder_state, "正在分拣");
        } else if ("2".equals(listBean.getReport_order_status())) {
            baseViewHolder.setText(R.id.tv_item_shareorder_state, "分拣完成");
        } else {
            baseViewHolder.setText(R.id.tv_item_shareorder_state, "");
        }
    }


}
