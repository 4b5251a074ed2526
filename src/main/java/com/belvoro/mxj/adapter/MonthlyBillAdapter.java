/*
 * Lists rows with alternating white and backgroundcolor backgrounds, and setShow shows or hides
 * one marker text on every row at once.
 */
package com.belvoro.mxj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;

import java.util.List;

public class MonthlyBillAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private boolean isShow;   //是否显示【(没有完成订单)】字样

    public void setShow(boolean show) {
        isShow = show;
        // A full refresh makes rows that are already bound pick up the new flag.
        notifyDataSetChanged();
    }

    public MonthlyBillAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        // Even binding positions get white and odd ones get backgroundcolor, so position 0 is
        // white and position 1 is backgroundcolor.
        baseViewHolder
                .setBackgroundColor(R.id.ll_item_monthlybill,baseViewHolder.getBindingAdapterPosition()%2==0? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.backgroundcolor))
                .setGone(R.id.tv_item_monthlybill_wwcdd,!isShow);
    }
}
