/*
 * Shows each customer as three labelled lines: customer name, customer phone and update time.
 */
package com.belvoro.mxj.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.BusCustomerManageBean;

import java.util.List;

public class BusCustomerGroupManageAdapter extends BaseQuickAdapter<BusCustomerManageBean, BaseViewHolder> {
    public BusCustomerGroupManageAdapter(int layoutResId, @Nullable List<BusCustomerManageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusCustomerManageBean item) {
        // Values are joined to fixed labels, so a missing field prints as "null" rather than
        // hiding the line.
        helper.setText(R.id.tv_name_item_buscustomer_group_manage, "客户名称：" + item.getName())
                .setText(R.id.tv_phone_item_buscustomer_group_manage, "客户电话：" + item.getCustomerPhone())
                .setText(R.id.tv_time_item_buscustomer_group_manage, "更新时间：" + item.getUpdateTime());
    }
}
