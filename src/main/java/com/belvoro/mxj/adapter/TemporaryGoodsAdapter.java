/*
 * Lists temporarily stored goods with a row number, category, product name and edit time. The spec
 * button is hidden unless the stored "isShowKC" preference is true.
 */
package com.belvoro.mxj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.TemporaryGoodsBean;
import com.belvoro.mxj.utils.SharedPreferenceUtil;

import java.util.List;

public class TemporaryGoodsAdapter extends BaseQuickAdapter<TemporaryGoodsBean.DataBean.ListBean.ListBeanX, BaseViewHolder> {
    public TemporaryGoodsAdapter(int layoutResId, List<TemporaryGoodsBean.DataBean.ListBean.ListBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TemporaryGoodsBean.DataBean.ListBean.ListBeanX dataBean) {
        // Uses getAdapterPosition, so position 0 shows "1". The + 1 is applied before the ""
        // string join.
        baseViewHolder.setText(R.id.tv_item_temporaryGoods_index, baseViewHolder.getAdapterPosition() + 1 + "");
        baseViewHolder.setText(R.id.tv_item_temporaryGoods_flmc, dataBean.getCategoryName());
        baseViewHolder.setText(R.id.tv_item_temporaryGoods_spmc, dataBean.getProductName());
        baseViewHolder.setText(R.id.tv_item_temporaryGoods_bjsj, dataBean.getUpdateTime());
        // The preference is read on every bind, so a changed setting shows once rows are rebound.
        baseViewHolder.setGone(R.id.btn_item_temporaryGoods_spec, !SharedPreferenceUtil.getBooleanData("isShowKC"));
    }
}
