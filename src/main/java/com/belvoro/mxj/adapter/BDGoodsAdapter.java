package com.belvoro.mxj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.BDGoodsListBean;

import java.util.List;

/**
 * Goods that can be added to a report order: the name, and the unit the amount is entered in.
 */
public class BDGoodsAdapter extends BaseQuickAdapter<BDGoodsListBean, BaseViewHolder> {
    public BDGoodsAdapter(int layoutResId, List<BDGoodsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BDGoodsListBean bdGoodsListBean) {
        // Packaged type "0" is entered in the base unit, any other type in the unit name, as the
        // dialog that opens on a click does.
        String unit = "0".equals(bdGoodsListBean.getPackagedType()) ? bdGoodsListBean.getBaseunitName() : bdGoodsListBean.getUnitName();
        baseViewHolder.setText(R.id.tv_item_goods_name, bdGoodsListBean.getName())
                .setText(R.id.tv_item_goods_spec, unit);
    }
}
