/*
 * Binds one goods-category row: a 1-based row number from its bound position, the category name
 * and its onum sort value.
 */
package com.belvoro.mxj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.GoodsCategoryBean;

import java.util.List;

public class GoodsCategoryAdapter extends BaseQuickAdapter<GoodsCategoryBean.DataBean.ListBean, BaseViewHolder> {

    public GoodsCategoryAdapter(int layoutResId, List<GoodsCategoryBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCategoryBean.DataBean.ListBean item) {
        // getBindingAdapterPosition is zero-based, so the first row shows "1"; the "" prefix turns
        // the int into text so it is not read as a resource id.
        helper.setText(R.id.tv_item_goods_category_code, "" + (helper.getBindingAdapterPosition() + 1));
        helper.setText(R.id.tv_item_goods_category_name, item.getName());
        helper.setText(R.id.tv_item_goods_category_sort, item.getOnum());
    }
}
