/*
 * Shows one business record per row: name, type, count, unit money and total money, both with "元"
 * appended, and the creation time.
 */
package com.belvoro.mxj.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.YwlsListBean;

import java.util.List;

public class OverFlowAdapter extends BaseQuickAdapter<YwlsListBean.ListBean, BaseViewHolder> {
    public OverFlowAdapter(@LayoutRes int layoutResId, @Nullable List<YwlsListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, YwlsListBean.ListBean o) {
        // The money values are joined to "元" by string concatenation, so a null value shows as
        // "null元".
        baseViewHolder.setText(R.id.tv_item_overflow_name, o.getYw_kuangname())
                .setText(R.id.tv_item_overflow_type, o.getYw_type())
                .setText(R.id.tv_item_overflow_count, o.getYw_num())
                .setText(R.id.tv_item_overflow_price, o.getYw_money() + "元")
                .setText(R.id.tv_item_overflow_money, o.getZmoney() + "元")
                .setText(R.id.tv_item_overflow_time, o.getCreate_time());
    }
}
