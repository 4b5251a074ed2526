/*
 * Fills each common-word row with its number, title and type, followed by the text's last edit
 * time. BaseQuickAdapter owns the list and calls convert per row.
 */
package com.belvoro.mxj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.UseWordBean;

import java.util.List;

public class UseWordAdapter extends BaseQuickAdapter<UseWordBean.ListBean, BaseViewHolder> {

    public UseWordAdapter(int layoutResId, List<UseWordBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UseWordBean.ListBean s) {
        // For the row at position 2 with title A and type B, the name reads "3.A(B)". The time
        // line gets the "编辑时间:" label in front.
        baseViewHolder.setText(R.id.tv_item_useword_name, (baseViewHolder.getBindingAdapterPosition()+1)+"."+s.getTitle()+"("+s.getTypetitle()+")")
                .setText(R.id.tv_item_useword_time, "编辑时间:"+s.getUpdateTime());
    }
}
