/*
 * Binds one row of a sales statistics list to a recycler item layout. Each row shows its 1-based
 * index, product name, quantity with base unit, average price and total amount. The row background
 * alternates between two colours by list position.
 */
package com.belvoro.mxj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.XSSPTJListBean;
import com.belvoro.mxj.utils.UtilBox;

import java.util.List;

public class GoodsSaleTjAdapter extends BaseQuickAdapter<XSSPTJListBean.PageVoBean.ListBean, BaseViewHolder> {
    public GoodsSaleTjAdapter(int layoutResId, List<XSSPTJListBean.PageVoBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, XSSPTJListBean.PageVoBean.ListBean o) {
        // Even binding positions (0, 2, 4, ...) get white and odd ones the background colour, so
        // the stripe follows the row's position rather than the item bound to it.
        if (baseViewHolder.getBindingAdapterPosition() % 2 == 0) {
            baseViewHolder.setBackgroundColor(R.id.ll_item_spxstj, getContext().getResources().getColor(R.color.white));
        } else {
            baseViewHolder.setBackgroundColor(R.id.ll_item_spxstj, getContext().getResources().getColor(R.color.backgroundcolor));
        }
        // The addition runs before the string concatenation, so position 4 shows "5". The unit
        // name is appended straight after the formatted quantity with no separator.
        baseViewHolder.setText(R.id.tv_item_spxstj_code, baseViewHolder.getBindingAdapterPosition() + 1 + "")
                .setText(R.id.tv_item_spxstj_name, o.getMaterialname())
                .setText(R.id.tv_item_spxstj_chl, UtilBox.ddf(2, o.getRealQty()) + o.getBaseunitName())
                .setText(R.id.tv_item_spxstj_pjdj, UtilBox.ddf(2, o.getAveragePrice()))
                .setText(R.id.tv_item_spxstj_zje, UtilBox.ddf(2, o.getTotalSell()));
    }
}
