/*
 * Binds customer rows as "name   phone", then the money in parentheses and the date part of the
 * last report time. For customer type "BD", an over-limit marker is shown when the limit switch is
 * "1" and the money value is greater than the arrears quota. Any other type, including null,
 * removes the marker from the layout.
 */
package com.belvoro.mxj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.CustomerListBean;

import java.math.BigDecimal;
import java.util.List;

public class CustomerListAdapter1 extends BaseQuickAdapter<CustomerListBean, BaseViewHolder> {
    private String customerType;

    public CustomerListAdapter1(int layoutResId, List<CustomerListBean> data) {
        super(layoutResId, data);
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CustomerListBean item) {
        // split("T")[0] keeps the text before the first "T", so a date-time value shows only its
        // date. A value with no "T" is shown whole.
        baseViewHolder.setText(R.id.tv_item_customer_name, item.getName()+"   "+item.getCustomerPhone())
                        .setText(R.id.tv_item_customer_phone, "(" + item.getMoney() + ")")
                        .setText(R.id.tv_item_customer_lasttime, "最后一次下单时间：" + item.getLastReportTime().split("T")[0]);

        if ("BD".equals(customerType)) {
            if ("1".equals(item.getArrearsQuotaSwitch())) {
                // Money "500" against quota "300" gives 1 and shows the marker. Equal amounts give
                // 0 and hide it, keeping its space.
                if (new BigDecimal(item.getMoney()).compareTo(new BigDecimal(item.getArrearsQuota()))==1) {
                    baseViewHolder.setVisible(R.id.tv_item_customer_isce, true);
                } else {
                    baseViewHolder.setVisible(R.id.tv_item_customer_isce, false);
                }
            } else {
                baseViewHolder.setVisible(R.id.tv_item_customer_isce, false);
            }
        } else {
            // Non-"BD" types use gone, so the marker takes no space at all.
            baseViewHolder.setGone(R.id.tv_item_customer_isce, true);
        }

    }
}
