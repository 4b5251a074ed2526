/*
 * Lists archive entries by showing each entry's save date as the single text of its row.
 */
package com.belvoro.mxj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.ArchiveListBean;

import java.util.List;

public class ArchiveTableAdapter extends BaseQuickAdapter<ArchiveListBean.ListBean.ListBeanX, BaseViewHolder> {
    public ArchiveTableAdapter(int layoutResId, List<ArchiveListBean.ListBean.ListBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ArchiveListBean.ListBean.ListBeanX listBeanX) {
        baseViewHolder.setText(R.id.tv_item_archivetable, listBeanX.getSaveDate());
    }
}
