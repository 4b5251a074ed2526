/*
 * Fills BaseQuickAdapter rows for ticket print templates. Each row shows the name and creation
 * time behind fixed prefixes, plus either a default badge or delete and set-default actions. Items
 * are PrintTemplateTicketBean objects themselves rather than a nested list type. The base class
 * calls convert once per bound item.
 */
package com.belvoro.mxj.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.PrintTemplateTicketBean;

import java.util.List;

public class PrintTemplateTicketAdapter extends BaseQuickAdapter<PrintTemplateTicketBean, BaseViewHolder> {
    public PrintTemplateTicketAdapter(int layoutResId, List<PrintTemplateTicketBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrintTemplateTicketBean item) {
        helper.setText(R.id.tv_name_item_print_template, "模板名称：" + item.getName());
        helper.setText(R.id.tv_time_item_print_template, "创建时间：" + item.getCreateTime());

        final TextView default_tv = helper.getView(R.id.tv_default_item_print_template);
        final TextView delete_tv = helper.getView(R.id.tv_delete_item_print_template);
        final TextView setDefault_tv = helper.getView(R.id.tv_setDefault_item_print_template);

        // The null check must come before unboxing isdefault. Only the value 1 marks the default,
        // showing the badge and hiding both actions. Each branch sets all three views, so reused
        // rows never mix states.
        if (item.getIsdefault() != null && item.getIsdefault() == 1) {
            default_tv.setVisibility(View.VISIBLE);
            delete_tv.setVisibility(View.GONE);
            setDefault_tv.setVisibility(View.GONE);
        } else {
            default_tv.setVisibility(View.GONE);
            delete_tv.setVisibility(View.VISIBLE);
            setDefault_tv.setVisibility(View.VISIBLE);
        }
    }
}
