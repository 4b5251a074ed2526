/*
 * Binds each row of a selectable order list: customer name, order and delivery times, and a
 * check-circle image that follows the item's chosen flag. It also decodes the print-status,
 * sorting-status and order-source codes into labels. The adapter library calls convert once per
 * bound row. The chosen flag lives on the item, so code that toggles it has to refresh that row
 * before the image changes.
 */
package com.belvoro.mxj.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.ChooseOrderBean;

import java.util.List;

public class ChooseOrderAdapter extends BaseQuickAdapter<ChooseOrderBean.ListBean.ListBeanX, BaseViewHolder> {

    public ChooseOrderAdapter(int layoutResId, List<ChooseOrderBean.ListBean.ListBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ChooseOrderBean.ListBean.ListBeanX t) {
        baseViewHolder.setText(R.id.tv_item_chdxzdd_khname, t.getCustomerName())
                .setText(R.id.tv_item_chdxzdd_time, "下单时间：" + t.getPlaceOrderTime())
                .setText(R.id.tv_item_chdxzdd_time2, "送达日期：" + t.getDeliveryTime())
                .setImageResource(R.id.iv_item_chzxzdd_ischeckd, t.isChoosed() ? R.mipmap.check_circle_s : R.mipmap.check_circle_s_1);
        // Only codes "0" and "1" set the print label. Any other code leaves whatever text the
        // recycled row view last showed.
        switch (t.getIsPrint()) {
            case "0":
                baseViewHolder.setText(R.id.tv_item_chdxzdd_isprint, "未打印");
                break;
            case "1":
                baseViewHolder.setText(R.id.tv_item_chdxzdd_isprint, "已打印");
                break;
        }

        // Sorting codes "0", "1" and "2" map to not sorted, sorting and sorted. Other values leave
        // the previous label in place.
        if (t.getReportOrderStatus().equals("0")) {
            baseViewHolder.setText(R.id.tv_item_chdxzdd_isfj, "未分拣");
        } else if (t.getReportOrderStatus().equals("1")) {
            baseViewHolder.setText(R.id.tv_item_chdxzdd_isfj, "正在分拣");
        } else if (t.getReportOrderStatus().equals("2")) {
            baseViewHolder.setText(R.id.tv_item_chdxzdd_isfj, "已分拣");
        }

        // TextUtils.equals accepts a null source. Unknown or missing codes blank the label so a
        // recycled row does not keep another order's source.
        if (TextUtils.equals("1", t.getSource())) {
            baseViewHolder.setText(R.id.tv_item_chdxzdd_source, "下单来源：小程序下单人下单");
        } else if (TextUtils.equals("2", t.getSource())) {
            baseViewHolder.setText(R.id.tv_item_chdxzdd_source, "下单来源：商行代下单");
        } else if (TextUtils.equals("3", t.getSource())) {
            baseViewHolder.setText(R.id.tv_item_chdxzdd_source, "下单来源：小程序商城报单");
        } else {
            baseViewHolder.setText(R.id.tv_item_chdxzdd_source, "");
        }

    }
}
