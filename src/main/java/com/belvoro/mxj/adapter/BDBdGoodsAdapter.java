/*
 * Lists goods for the same bean type as BDAddGoodsAdapter, showing a 1-based index, name, and
 * placed amount with base unit. There are no column toggles. Selected rows get the backgroundcolor
 * highlight and all others stay white.
 */
package com.belvoro.mxj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.AddBDSubmitBean;

import java.util.List;

public class BDBdGoodsAdapter extends BaseQuickAdapter<AddBDSubmitBean.DetailsListBean, BaseViewHolder> {
    public BDBdGoodsAdapter(int layoutResId, List<AddBDSubmitBean.DetailsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AddBDSubmitBean.DetailsListBean listBean) {
        baseViewHolder.setText(R.id.tv_index_item_goods_bd_bd, baseViewHolder.getBindingAdapterPosition() + 1 + "");
        baseViewHolder.setText(R.id.tv_name_item_goods_bd_bd, listBean.getProductName());
        // The amount and unit are joined with no separator, so 5 with "kg" shows as "5kg".
        baseViewHolder.setText(R.id.tv_num_item_goods_bd_bd, listBean.getPlaceAmount() + listBean.getBaseunitName());
        baseViewHolder.setBackgroundColor(R.id.ll_item_goods, listBean.isSelect() ? getContext().getResources().getColor(R.color.backgroundcolor) : getContext().getResources().getColor(R.color.white));
    }
}
