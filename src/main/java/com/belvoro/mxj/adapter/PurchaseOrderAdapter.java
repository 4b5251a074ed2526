/*
 * Binds one row of the purchase order list: number, supplier, purchase date and total money. For
 * the check and pay statuses, only "2" gives the done label in orange; any other value, including
 * null, gives the pending label in green. The item_tv_purchaseorder_xcx view is shown only when
 * getSorce() returns "2".
 */
package com.belvoro.mxj.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.PurchaseOrderListBean;

import java.util.List;

public class PurchaseOrderAdapter extends BaseQuickAdapter<PurchaseOrderListBean.ListBean.ListBeanX, BaseViewHolder> {
    public PurchaseOrderAdapter(int layoutResId, List<PurchaseOrderListBean.ListBean.ListBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PurchaseOrderListBean.ListBean.ListBeanX listBeanX) {
        // TextUtils.equals accepts null on either side, so a missing status reads as not equal to
        // "2" instead of throwing.
        baseViewHolder.setText(R.id.item_tv_purchaseorder_code, listBeanX.getNumber())//单号
                .setGone(R.id.item_tv_purchaseorder_xcx, !TextUtils.equals("2", listBeanX.getSorce()))
                .setText(R.id.item_tv_purchaseorder_name, listBeanX.getSupplierName())//供应商
                .setText(R.id.item_tv_purchaseorder_shstatus, TextUtils.equals("2", listBeanX.getCheckStatus()) ? "已审核" : "未审核")//审核状态
                .setTextColor(R.id.item_tv_purchaseorder_shstatus, TextUtils.equals("2", listBeanX.getCheckStatus()) ? getContext().getResources().getColor(R.color.c_orange) : getContext().getResources().getColor(R.color.green))
                .setText(R.id.item_tv_purchaseorder_time, listBeanX.getPurchaseTime())//采购日期
                .setText(R.id.item_tv_purchaseorder_money, listBeanX.getTotalMoney())//总金额
                .setText(R.id.item_tv_purchaseorder_paystatus, TextUtils.equals("2", listBeanX.getPayStatus()) ? "已结账" : "未结账")//结账状态
                .setTextColor(R.id.item_tv_purchaseorder_paystatus, TextUtils.equals("2", listBeanX.getPayStatus()) ? getContext().getResources().getColor(R.color.c_orange) : getContext().getResources().getColor(R.color.green));
        // The delete view is hidden only for check status "2" together with pay status "1". Every
        // other pair shows it, for example check "1" with pay "1", or check "2" with pay "2".
        if (TextUtils.equals("2", listBeanX.getCheckStatus()) && TextUtils.equals("1", listBeanX.getPayStatus())) {
            baseViewHolder.setGone(R.id.item_tv_purchaseorder_delete, true);
        } else {
            baseViewHolder.setGone(R.id.item_tv_purchaseorder_delete, false);
        }
    }
}
