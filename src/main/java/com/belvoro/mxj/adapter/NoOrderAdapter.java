/*
 * Lists customers with a row number, a name and the last report time, alternating white and
 * backgroundcolor backgrounds by position.
 */
package com.belvoro.mxj.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.NoOrderCustomerBean;

import java.util.List;

public class NoOrderAdapter extends BaseQuickAdapter<NoOrderCustomerBean.ListBean.ListBeanX, BaseViewHolder> {
    public NoOrderAdapter(int layoutResId, List<NoOrderCustomerBean.ListBean.ListBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NoOrderCustomerBean.ListBean.ListBeanX listBean) {
        // Even positions get white and odd ones get backgroundcolor.
        baseViewHolder.setBackgroundColor(R.id.ll_item_xdltj, baseViewHolder.getBindingAdapterPosition() % 2 == 0 ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.backgroundcolor))
                .setText(R.id.tv_item_noorder_code, "" + (baseViewHolder.getBindingAdapterPosition() + 1))
                .setText(R.id.tv_item_noorder_name, listBean.getName());
        TextView tvTime = baseViewHolder.getView(R.id.tv_item_noorder_time);
        // A null or empty time shows blank. Setting the empty text explicitly also clears a
        // recycled row.
        if (listBean.getLastReportTime() == null || "".equals(listBean.getLastReportTime())) {
            tvTime.setText("");
        } else {
            // Every T in the value becomes a space, so a date and time joined by T display with a
            // space between them.
            tvTime.setText(listBean.getLastReportTime().replace("T", " "));
        }

    }
}
