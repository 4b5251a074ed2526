/*
 * Shows each OverListBean as a row with its name and its price.
 */
package com.belvoro.mxj.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.OverListBean;

import java.util.List;

public class OverListAdapter extends BaseQuickAdapter<OverListBean, BaseViewHolder> {
    public OverListAdapter(@LayoutRes int layoutResId, @Nullable List<OverListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, OverListBean overListBean) {
        // The price gets a "¥ " prefix, so 12.5 shows as "¥ 12.5".
        baseViewHolder.setText(R.id.tv_item_overlist_name, overListBean.getName())
                .setText(R.id.tv_item_overlist_price, "¥ " + overListBean.getPrice());
    }
}
