/*
 * Binds one purchase return-order row: number, supplier, purchase time and total, plus a
 * check-status text and its color. A check status of "2" gives the checked label in orange and
 * hides the delete button. Any other value, null included, gives the unchecked label in green and
 * shows delete.
 */
package com.belvoro.mxj.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.PurchaseOrderListBean;

import java.util.List;

public class ReturnOrderOfBuyAdapter extends BaseQuickAdapter<PurchaseOrderListBean.ListBean.ListBeanX, BaseViewHolder> {

    public ReturnOrderOfBuyAdapter(int layoutResId, @Nullable List<PurchaseOrderListBean.ListBean.ListBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchaseOrderListBean.ListBean.ListBeanX item) {

        helper.setText(R.id.item_tv_returnorderbuy_code, item.getNumber())
                .setText(R.id.item_tv_returnorderbuy_shstatus, TextUtils.equals("2", item.getCheckStatus()) ? "已审核" : "未审核")
                .setTextColor(R.id.item_tv_returnorderbuy_shstatus, TextUtils.equals("2", item.getCheckStatus()) ? getContext().getResources().getColor(R.color.c_orange) : getContext().getResources().getColor(R.color.green))
                .setText(R.id.item_tv_returnorderbuy_name, item.getSupplierName())
                .setText(R.id.item_tv_returnorderbuy_time, item.getPurchaseTime())
                .setText(R.id.item_tv_returnorderbuy_money, item.getTotalMoney())
                .setImageResource(R.id.iv_item_returnorderbuy_ischeckd, item.isSelect() ? R.mipmap.check_circle_s : R.mipmap.check_circle_s_1);

        // The selection checkbox is hidden in both branches, so this method leaves the isSelect
        // image off screen for every status. Only the delete button depends on the status.
        if (TextUtils.equals("2", item.getCheckStatus())) {
            helper.setGone(R.id.iv_item_returnorderbuy_ischeckd, true)
                    .setGone(R.id.item_tv_returnorderbuy_delete, true);
        } else {
            helper.setGone(R.id.iv_item_returnorderbuy_ischeckd, true)
                    .setGone(R.id.item_tv_returnorderbuy_delete, false);

        }

    }
}
