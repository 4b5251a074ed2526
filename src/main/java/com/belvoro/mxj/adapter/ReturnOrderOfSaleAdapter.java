/*
 * Binds one sales return-order row: number, customer, return time and total, plus a confirm-status
 * text and its color. A confirm status of "2" gives the confirmed label in orange and hides the
 * delete button. Any other value, null included, gives the pending label in green and shows
 * delete.
 */
package com.belvoro.mxj.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.ReturnOrderOfSaleBean;

import java.util.List;

public class ReturnOrderOfSaleAdapter extends BaseQuickAdapter<ReturnOrderOfSaleBean.ListBean.ListBeanX, BaseViewHolder> {

    public ReturnOrderOfSaleAdapter(int layoutResId, @Nullable List<ReturnOrderOfSaleBean.ListBean.ListBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReturnOrderOfSaleBean.ListBean.ListBeanX item) {

        helper.setText(R.id.item_tv_returnordersale_code, item.getNumber())
                .setText(R.id.item_tv_returnordersale_shstatus, TextUtils.equals("2", item.getConfirmStatus()) ? "已确认" : "待确认")
                .setTextColor(R.id.item_tv_returnordersale_shstatus, TextUtils.equals("2", item.getConfirmStatus()) ? getContext().getResources().getColor(R.color.c_orange) : getContext().getResources().getColor(R.color.green))
                .setText(R.id.item_tv_returnordersale_name, item.getCustomerName())
                .setText(R.id.item_tv_returnordersale_time,item.getReturnTime())
                .setText(R.id.item_tv_returnordersale_money, item.getTotalMoney())
                .setImageResource(R.id.iv_item_returnordersale_ischeckd,item.isSelect()?R.mipmap.check_circle_s:R.mipmap.check_circle_s_1);

        // The selection checkbox is hidden in both branches, so this method leaves the isSelect
        // image off screen for every status. Only the delete button depends on the confirm status.
        if (TextUtils.equals("2",item.getConfirmStatus())){
            helper.setGone(R.id.iv_item_returnordersale_ischeckd,true)
                    .setGone(R.id.item_tv_returnordersale_delete,true);
        }else{
            helper.setGone(R.id.iv_item_returnordersale_ischeckd,true)
                    .setGone(R.id.item_tv_returnordersale_delete,false);

        }

    }
}
