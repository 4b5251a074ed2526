/*
 * Binds customer rows with name and phone. For customer type "BD", an over-limit marker is shown
 * when the limit switch is "1" and the money value is greater than the arrears quota. Set the type
 * with setCustomerType before rows are bound. Any other type, including null, removes the marker
 * with gone.
 */
package com.belvoro.mxj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.CustomerListBean;

import java.math.BigDecimal;
import java.util.List;

public class CustomerListAdapter extends BaseQuickAdapter<CustomerListBean, BaseViewHolder> {
    private String customerType;

    public CustomerListAdapter(int layoutResId, List<CustomerListBean> data) {
        super(layoutResId, data);
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CustomerListBean item) {
        baseViewHolder.setText(R.id.tv_item_customer_name, item.getName())
                .setText(R.id.tv_item_customer_phone, item.getCustomerPhone());

        if ("BD".equals(customerType)) {
            if ("1".equals(item.getArrearsQuotaSwitch())) {
                // Both strings go through the BigDecimal constructor, so they must be numeric.
                // compareTo returns 1 only when money is strictly greater: money "500" against
                // quota "300" shows the marker, while equal values hide it.
                if (new BigDecimal(item.getMoney()).compareTo(new BigDecimal(item.getArrearsQuota()))==1) {
                    baseViewHolder.setVisible(R.id.tv_item_customer_isce, true);
                } else {
                    baseViewHolder.setVisible(R.id.tv_item_customer_isce, false);
                }
            } else {
                baseViewHolder.setVisible(R.id.tv_item_customer_isce, false);
            }
        } else {
            // setVisible(false) makes the marker invisible but keeps its space. setGone here
            // removes it from the layout.
            baseViewHolder.setGone(R.id.tv_item_customer_isce, true);
        }
    }
}
