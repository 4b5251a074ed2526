/*
 * Binds a quotation sheet row: its name, and a validity line that shows the start and end times
 * only when isLimitTime is "1".
 */
package com.belvoro.mxj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.QuotationSheetBean;

import java.util.List;

public class QuotationSheetAdapter extends BaseQuickAdapter<QuotationSheetBean.ListBean.ListBeanX, BaseViewHolder> {
    public QuotationSheetAdapter(int layoutResId, List<QuotationSheetBean.ListBean.ListBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, QuotationSheetBean.ListBean.ListBeanX listBeanX) {
        // Any isLimitTime other than "1", including null, shows the no-time-limit text. A limited
        // sheet reads "有效期：start-end".
        baseViewHolder
                .setText(R.id.tv_item_bjb_name,listBeanX.getName())//报价单名称
                .setText(R.id.tv_item_bjb_time,"有效期：" + ("1".equals(listBeanX.getIsLimitTime()) ? (listBeanX.getStartTime() + "-" + listBeanX.getEndTime()) : "无时间限制"))//有效期
        ;
    }
}
