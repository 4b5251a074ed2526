/*
 * Fills one line of a goods search result with the product name followed by its unit in brackets.
 * The unit comes from one of two fields, chosen by the packaging type.
 */
package com.belvoro.mxj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.BDGoodsListBean;

import java.util.List;

public class GoodsSearchAdapter extends BaseQuickAdapter<BDGoodsListBean, BaseViewHolder> {
    public GoodsSearchAdapter(int layoutResId, List<BDGoodsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BDGoodsListBean bdGoodsListBean) {
        // Packaging type "0" picks the base unit name. Any other value, including null, picks the
        // unit name.
        String unit = "";
        // 0独立包装   1不是独立包装
        if ("0".equals(bdGoodsListBean.getPackagedType())) {
            unit = bdGoodsListBean.getBaseunitName();
        } else {
            unit = bdGoodsListBean.getUnitName();
        }

        // A name "Rice" with unit "kg" shows as "Rice(kg)".
        baseViewHolder.setText(R.id.tv_item_top_list, bdGoodsListBean.getName() + "(" + unit + ")");
    }

}
