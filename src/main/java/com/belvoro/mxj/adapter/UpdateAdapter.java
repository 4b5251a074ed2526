/*
 * Fills each update row with its 1-based number, its title and its creation time. BaseQuickAdapter
 * owns the data list and the holders and calls convert for each row.
 */
package com.belvoro.mxj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.UpdateBean;

import java.util.List;

public class UpdateAdapter extends BaseQuickAdapter<UpdateBean.ListBean.ListBeanX, BaseViewHolder> {

    public UpdateAdapter(int layoutResId, List<UpdateBean.ListBean.ListBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UpdateBean.ListBean.ListBeanX s) {
        // The number is the binding position plus one, so the row at position 0 shows "1" and
        // position 9 shows "10".
        baseViewHolder.setText(R.id.tv_item_update_code, (baseViewHolder.getBindingAdapterPosition()+1)+"")
                .setText(R.id.tv_item_update_name, s.getTitle())
                .setText(R.id.tv_item_update_time, s.getCreateTime());
    }
}
