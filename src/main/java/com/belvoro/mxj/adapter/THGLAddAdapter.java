/*
 * Binds each detail line being added to a return order: a 1-based row number, then product name,
 * quantity, unit, price and remarks, taken straight from the bean.
 */
package com.belvoro.mxj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.AddTHSubmitBean;

import java.util.List;

public class THGLAddAdapter extends BaseQuickAdapter<AddTHSubmitBean.DetailsListBean, BaseViewHolder> {
    public THGLAddAdapter(int layoutResId, List<AddTHSubmitBean.DetailsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AddTHSubmitBean.DetailsListBean listBean) {
        baseViewHolder
                .setText(R.id.tv_index_item_th_add_dj, baseViewHolder.getBindingAdapterPosition() + 1 + "")
                .setText(R.id.tv_name_item_th_add_dj, listBean.getProductName())
                .setText(R.id.tv_num_item_th_add_dj, listBean.getNum())
                .setText(R.id.tv_unit_item_th_add_dj, listBean.getUnit())
                .setText(R.id.tv_price_item_th_add_dj, listBean.getPrice())
                .setText(R.id.tv_bz_item_th_add_dj, listBean.getRemarks());
    }
}
