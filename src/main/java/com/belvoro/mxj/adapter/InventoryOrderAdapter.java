/*
 * Binds one inventory order to a list row: number, time, total and a confirmation label. The check
 * icon image follows the item's select flag. Status "2" marks the order as confirmed, which
 * changes the label, its colour and whether the delete button shows.
 */
package com.belvoro.mxj.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.ReturnOrderOfSaleBean;

import java.util.List;

public class InventoryOrderAdapter extends BaseQuickAdapter<ReturnOrderOfSaleBean.ListBean.ListBeanX, BaseViewHolder> {


    public InventoryOrderAdapter(int layoutResId, List<ReturnOrderOfSaleBean.ListBean.ListBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ReturnOrderOfSaleBean.ListBean.ListBeanX listBean) {
        // Status "2" shows the confirmed label in orange, and any other value, including null,
        // shows the pending label in green.
        baseViewHolder.setText(R.id.item_tv_inventoryorder_code, listBean.getNumber())
                .setText(R.id.item_tv_inventoryorder_shstatus, TextUtils.equals("2", listBean.getConfirmStatus()) ? "已确认" : "待确认")
                .setTextColor(R.id.item_tv_inventoryorder_shstatus, TextUtils.equals("2", listBean.getConfirmStatus()) ?
                        getContext().getResources().getColor(R.color.c_orange) : getContext().getResources().getColor(R.color.green))
                .setText(R.id.item_tv_inventoryorder_time, listBean.getInventoryTime())
                .setText(R.id.item_tv_inventoryorder_money, listBean.getTotalMoney())
                .setImageResource(R.id.iv_item_inventoryorder_ischeckd, listBean.isSelect() ? R.mipmap.check_circle_s : R.mipmap.check_circle_s_1);
        // In both branches the check icon is hidden. Only the delete button depends on status:
        // hidden for confirmed orders, shown otherwise.
        if (TextUtils.equals("2", listBean.getConfirmStatus())) {

            baseViewHolder.setGone(R.id.iv_item_inventoryorder_ischeckd, true).setGone(R.id.item_tv_inventoryorder_delete, true);
        } else {

            baseViewHolder.setGone(R.id.iv_item_inventoryorder_ischeckd, true).setGone(R.id.item_tv_inventoryorder_delete, false);
        }

    }


}
