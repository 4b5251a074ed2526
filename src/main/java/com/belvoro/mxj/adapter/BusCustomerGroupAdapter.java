/*
 * Shows each group entry as three labelled lines: group name, sort order and update time.
 */
package com.belvoro.mxj.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.PrintTemplateBean;

import java.util.List;

public class BusCustomerGroupAdapter extends BaseQuickAdapter<PrintTemplateBean.ListBean, BaseViewHolder> {
    public BusCustomerGroupAdapter(int layoutResId, @Nullable List<PrintTemplateBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrintTemplateBean.ListBean item) {
        // Each value is appended after a fixed Chinese label, so a null value prints as the text
        // "null".
        helper.setText(R.id.tv_name_item_buscustomer_group, "分组名称：" + item.getName())
                .setText(R.id.tv_sort_item_buscustomer_group, "排序：" + item.getOnum())
                .setText(R.id.tv_time_item_buscustomer_group, "更新时间：" + item.getUpdateTime());

    }
}
