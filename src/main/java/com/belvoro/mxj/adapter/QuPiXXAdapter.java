/*
 * Binds each tare entry to a single text view showing its getJin() value, with no other logic or
 * state.
 */
package com.belvoro.mxj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.QuPiBean;

import java.util.List;

public class QuPiXXAdapter extends BaseQuickAdapter<QuPiBean.DataBean, BaseViewHolder> {
    public QuPiXXAdapter(int layoutResId, List<QuPiBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, QuPiBean.DataBean dataBean) {
        baseViewHolder.setText(R.id.tv_item_qupi_name,dataBean.getJin());
    }
}
