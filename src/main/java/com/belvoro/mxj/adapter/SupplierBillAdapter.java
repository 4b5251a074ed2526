/*
 * Renders one supplier bill per row. The check status, pay status and type are string codes that
 * set the status labels, their colors and the date caption, and that decide which of the select
 * checkbox, pay, review and delete controls are visible. The select icon follows item.isSelect(),
 * so toggling selection means changing the bean and rebinding.
 */
package com.belvoro.mxj.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.PurchaseOrderListBean;

import java.util.List;

public class SupplierBillAdapter extends BaseQuickAdapter<PurchaseOrderListBean.ListBean.ListBeanX, BaseViewHolder> {
    public SupplierBillAdapter(int layoutResId, List<PurchaseOrderListBean.ListBean.ListBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchaseOrderListBean.ListBean.ListBeanX item) {
        // Check status "2" shows the checked label in orange; anything else shows the unchecked
        // label in green. The pay status is shown the same way, and type "2" switches the time
        // caption to the return time.
        helper.setText(R.id.item_tv_supplierbill_code,item.getNumber())
                .setText(R.id.item_tv_supplierbill_shstatus, TextUtils.equals("2",item.getCheckStatus()) ?"已审核":"未审核")
                .setTextColor(R.id.item_tv_supplierbill_shstatus,TextUtils.equals("2",item.getCheckStatus()) ?getContext().getResources().getColor(R.color.c_orange):getContext().getResources().getColor(R.color.green))
                .setText(R.id.item_tv_supplierbill_time,item.getPurchaseTime())
                .setText(R.id.tv_item_supplierbill, TextUtils.equals("2",item.getType())?"退货时间":"采购时间")
                .setText(R.id.item_tv_supplierbill_money,item.getTotalMoney())
                .setText(R.id.item_tv_supplierbill_paystatus,TextUtils.equals("2",item.getPayStatus())?"已结账":"未结账")
                .setTextColor(R.id.item_tv_supplierbill_paystatus,TextUtils.equals("2",item.getPayStatus())?getContext().getResources().getColor(R.color.c_orange):getContext().getResources().getColor(R.color.green))
                .setImageResource(R.id.iv_item_supplierbill_ischeckd,item.isSelect()?R.mipmap.check_circle_s :R.mipmap.check_circle_s_1);
        // The checkbox and pay button appear only for bills that are checked ("2") but unpaid
        // ("1"); any other combination hides them.
        if (TextUtils.equals("2",item.getCheckStatus()) && TextUtils.equals("1",item.getPayStatus())){
            helper.setGone(R.id.iv_item_supplierbill_ischeckd,false).setGone(R.id.item_tv_supplierbill_pay,false);
        }else {
            helper.setGone(R.id.iv_item_supplierbill_ischeckd,true).setGone(R.id.item_tv_supplierbill_pay,true);
        }

        // The review button appears only while check status is "1".
        if (TextUtils.equals("1",item.getCheckStatus())){//未审核
            helper.setGone(R.id.item_tv_supplierbill_sh,false);
        }else {
            helper.setGone(R.id.item_tv_supplierbill_sh,true);
        }
        // Delete is shown for unchecked bills, or for bills that are both checked and paid. For
        // example, check "2" with pay "1" hides it, leaving only the pay path.
        if (TextUtils.equals("1",item.getCheckStatus())) {//未审核
            helper.setGone(R.id.item_tv_supplierbill_delete,false);
        }else if (TextUtils.equals("2",item.getCheckStatus()) &&TextUtils.equals("2",item.getPayStatus())) {//已审核且已结账
            helper.setGone(R.id.item_tv_supplierbill_delete,false);
        }else {
            helper.setGone(R.id.item_tv_supplierbill_delete,true);
        }
    }
}
