/*
 * Binds one goods-flow search result row. Each row shows a 1-based row number, product name,
 * customer name, ordered quantity with its unit and real price, on alternating background colors.
 */
package com.belvoro.mxj.adapter;

import android.content.res.Resources;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.GoodsFlowSearchBean;

import java.util.List;

public class GoodsFlowSearchAdapter extends BaseQuickAdapter<GoodsFlowSearchBean.ListBean.ListBeanX, BaseViewHolder> {


    public GoodsFlowSearchAdapter(int layoutResId, List<GoodsFlowSearchBean.ListBean.ListBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsFlowSearchBean.ListBean.ListBeanX item) {
        Resources resources = getContext().getResources();
        // Even positions are white and odd ones use backgroundcolor, so rows numbered 1, 3, 5 are
        // white; the quantity is amount followed by unit, e.g. "3" and "kg" give "3kg".
        helper.setBackgroundColor(R.id.ll_item_xdltj, helper.getBindingAdapterPosition() % 2 == 0 ? resources.getColor(R.color.white) : resources.getColor(R.color.backgroundcolor))
                .setText(R.id.tv_item_spls_code, "" + (helper.getBindingAdapterPosition() + 1))
                .setText(R.id.tv_item_spls_spname, item.getProduct_name())
                .setText(R.id.tv_item_spls_khname, item.getCustomer_name())
                .setText(R.id.tv_item_spls_xdsl, item.getPlace_amount() + item.getUnit())
                .setText(R.id.tv_item_spls_dj, item.getReal_price());
    }
}
