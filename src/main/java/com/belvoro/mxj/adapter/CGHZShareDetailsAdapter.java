/*
 * Binds one row of the purchase-summary share details list. It shows a 1-based row number,
 * category, product name, per-entry amounts, the total with its unit appended, the supplier name,
 * and a checkbox image chosen by isSelect. The background then marks rows that have been shared.
 */
package com.belvoro.mxj.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.CGHZShareDetailsBean;

import java.util.List;

public class CGHZShareDetailsAdapter extends BaseQuickAdapter<CGHZShareDetailsBean.ListBean, BaseViewHolder> {
    public CGHZShareDetailsAdapter(int layoutResId, List<CGHZShareDetailsBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CGHZShareDetailsBean.ListBean item) {
        // The row number is the holder's binding position plus one, so the first row shows 1.
        baseViewHolder.setText(R.id.tv_item_cghzsharexq_code, (1 + baseViewHolder.getBindingAdapterPosition()) + "")
                .setText(R.id.tv_item_cghzsharexq_spfl, item.getOnecategoryName())
                .setText(R.id.tv_item_cghzsharexq_name, item.getProductName())
                .setText(R.id.tv_item_cghzsharexq_details, item.getPlaceAmountEach())
                .setText(R.id.tv_item_cghzsharexq_xdsl, item.getPlaceAmount() + item.getUni())
                .setText(R.id.tv_item_cghzsharexq_gys, item.getSupplierName())
                .setImageResource(R.id.iv_item_cghzsharexq_select, item.isSelect() ? R.mipmap.check_square_sf : R.mipmap.check_square_unsf);
        if (item.getShareTimes() != null && item.getShareTimes() > 0) {
            ((LinearLayout) baseViewHolder.getView(R.id.ll_item_cghzsharexq)).setBackgroundColor(getContext().getResources().getColor(R.color.yellow));
        }
        // A share count above zero paints the row yellow. A null or zero count falls back to
        // stripes, white at even positions and backgroundcolor at odd ones, which also undoes
        // yellow left on a recycled holder.
        if (item.getShareTimes() != null && item.getShareTimes() > 0) {
            ((LinearLayout) baseViewHolder.getView(R.id.ll_item_cghzsharexq)).setBackgroundColor(getContext().getResources().getColor(R.color.yellow));
        } else {
            ((LinearLayout) baseViewHolder.getView(R.id.ll_item_cghzsharexq)).setBackgroundColor(baseViewHolder.getBindingAdapterPosition() % 2 == 0 ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.backgroundcolor));
        }
    }
}
