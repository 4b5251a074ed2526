/*
 * Shows the per-customer detail rows of an order-volume figure: number, customer name, order time
 * and the amount with unit. A non-empty remark is added on a second line in dark red. Rows
 * alternate white and backgroundcolor by binding position, just as in the summary list.
 */
package com.belvoro.mxj.adapter;

import android.text.Html;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.XDLTJDetailBean;

import java.util.List;

public class XDLTJDetailAdapter extends BaseQuickAdapter<XDLTJDetailBean.ListBean.ListBeanX, BaseViewHolder> {

    public XDLTJDetailAdapter(int layoutResId, List<XDLTJDetailBean.ListBean.ListBeanX> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, XDLTJDetailBean.ListBean.ListBeanX s) {
        baseViewHolder.setBackgroundColor(R.id.ll_item_xdltjxq, (baseViewHolder.getBindingAdapterPosition() % 2) == 0 ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.backgroundcolor))
                .setText(R.id.tv_item_xdltjxq_code, (baseViewHolder.getBindingAdapterPosition() + 1) + "")
                .setText(R.id.tv_item_xdltjxq_name, s.getCustomerName())
                .setText(R.id.tv_item_xdltjxq_xdtime, s.getPlaceOrderTime());
        // With no remark the text is just amount plus unit. With remark R it becomes amount and
        // unit, a line break, and "(R)" in #AD2E23. The whole text is parsed as HTML, so the br
        // and font tags take effect.
        baseViewHolder.setText(R.id.tv_item_xdltjxq_xdl, Html.fromHtml(TextUtils.isEmpty(s.getBeizhu()) ? (s.getPlaceAmount() + s.getUni()) : (s.getPlaceAmount() + s.getUni() + "<br><font color='#AD2E23'>(" + s.getBeizhu() + ")</font>")));

    }
}
