/*
 * Binds one row of a statistics detail list into the same item view ids the sales statistics row
 * uses. It shows index, name, settle price, settle amount and quantity with unit, with the same
 * even/odd colour striping by position.
 */
package com.belvoro.mxj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.GoodsCGTJDetailBean;
import com.belvoro.mxj.utils.UtilBox;

import java.util.List;

public class GoodsSaleTjDetailAdapter extends BaseQuickAdapter<GoodsCGTJDetailBean.PageVoBean.ListBean, BaseViewHolder> {
    public GoodsSaleTjDetailAdapter(int layoutResId, List<GoodsCGTJDetailBean.PageVoBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GoodsCGTJDetailBean.PageVoBean.ListBean o) {
        // Even binding positions get white and odd ones the background colour, as in the summary
        // list.
        if (baseViewHolder.getBindingAdapterPosition() % 2 == 0) {
            baseViewHolder.setBackgroundColor(R.id.ll_item_spxstj, getContext().getResources().getColor(R.color.white));
        } else {
            baseViewHolder.setBackgroundColor(R.id.ll_item_spxstj, getContext().getResources().getColor(R.color.backgroundcolor));
        }
        // Price and amount go through UtilBox.ddf(2, ...), but quantity and unit are joined as
        // returned. For example, position 0 gets index "1".
        baseViewHolder.setText(R.id.tv_item_spxstj_code, baseViewHolder.getBindingAdapterPosition() + 1 + "")
                .setText(R.id.tv_item_spxstj_name, o.getName())
                .setText(R.id.tv_item_spxstj_pjdj, UtilBox.ddf(2, o.getSettlePrice()))
                .setText(R.id.tv_item_spxstj_zje, UtilBox.ddf(2, o.getSettleAmt()))
                .setText(R.id.tv_item_spxstj_chl, o.getRealQty() + o.getRealUnit());
    }
}
