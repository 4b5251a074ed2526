/*
 * Fills BaseQuickAdapter rows for print templates. Each row shows the name and creation time with
 * fixed label prefixes, plus either a default badge or the delete and set-default actions. The
 * caller supplies the layout id and data list, and the base class calls convert for each item it
 * binds.
 */
package com.belvoro.mxj.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.PrintTemplateBean;

import java.util.List;

public class PrintTemplateAdapter extends BaseQuickAdapter<PrintTemplateBean.ListBean, BaseViewHolder> {
    public PrintTemplateAdapter(int layoutResId, List<PrintTemplateBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrintTemplateBean.ListBean item) {
        helper.setText(R.id.tv_name_item_print_template, "模板名称：" + item.getName());
        helper.setText(R.id.tv_time_item_print_template, "创建时间：" + item.getCreateTime());

        final TextView default_tv = helper.getView(R.id.tv_default_item_print_template);
        final TextView delete_tv = helper.getView(R.id.tv_delete_item_print_template);
        final TextView setDefault_tv = helper.getView(R.id.tv_setDefault_item_print_template);

        // isdefault is boxed, so it is checked for null before unboxing. Only 1 shows the badge
        // and hides both actions; null or any other value does the reverse. All three views are
        // set in each branch because rows are reused.
        if (item.getIsdefault() !=null && item.getIsdefault() == 1) {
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
