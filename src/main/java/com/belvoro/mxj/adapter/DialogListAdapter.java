/*
 * Shows CommonBean names in a list and colours each entry by its own isChick flag: c_red when set,
 * c_333 otherwise.
 */
package com.belvoro.mxj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.CommonBean;

import java.util.List;

public class DialogListAdapter extends BaseQuickAdapter<CommonBean, BaseViewHolder> {
    public DialogListAdapter(int layoutResId, List<CommonBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CommonBean dataBean) {
        baseViewHolder.setText(R.id.tv_item_top_list, dataBean.getName());

        // Both branches set a colour, so a recycled row never keeps the highlight of the item it
        // showed before.
        if (dataBean.isChick()) {
            baseViewHolder.setTextColor(R.id.tv_item_top_list, getContext().getResources().getColor(R.color.c_red));
        } else {
            baseViewHolder.setTextColor(R.id.tv_item_top_list, getContext().getResources().getColor(R.color.c_333));
        }
    }
}
