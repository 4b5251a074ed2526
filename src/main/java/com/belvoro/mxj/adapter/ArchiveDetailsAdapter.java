/*
 * Fills a read-only archive table, one row per product. Each row shows zebra colouring, a 1-based
 * index, name and unit, the two stored counts, and their difference, computed as numInventory
 * minus num. For example, an inventory count of 10 against a num of 7 shows 3.
 */
package com.belvoro.mxj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.ArchiveDetailsBean;

import java.util.List;

public class ArchiveDetailsAdapter extends BaseQuickAdapter<ArchiveDetailsBean.ListBean, BaseViewHolder> {
    public ArchiveDetailsAdapter(int layoutResId, List<ArchiveDetailsBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ArchiveDetailsBean.ListBean listBean) {
        // Even positions use c_white and odd positions use backgroundcolor. Both getNum and
        // getNumInventory are dereferenced, so neither may be null.
        baseViewHolder.setBackgroundColor(R.id.ll_item_archive_details, baseViewHolder.getBindingAdapterPosition() % 2 == 0 ? getContext().getResources().getColor(R.color.c_white) : getContext().getResources().getColor(R.color.backgroundcolor))
                .setText(R.id.tv_item_archive_details_code, baseViewHolder.getBindingAdapterPosition() + 1 + "")
                .setText(R.id.tv_item_archive_details_name, listBean.getProductName())
                .setText(R.id.tv_item_archive_details_unit, listBean.getUnit())
                .setText(R.id.tv_item_archive_details_num1, listBean.getNum().toString())
                .setText(R.id.tv_item_archive_details_num2, listBean.getNumInventory().toString())
                .setText(R.id.tv_item_archive_details_num, listBean.getNumInventory().subtract(listBean.getNum()).toString())
        ;

    }
}
