/*
 * Lists batches as supplier name plus batch number and highlights the one batch whose id was
 * passed to setId. Setting the id redraws every row, so the old highlight is cleared as the new
 * one is drawn.
 */
package com.belvoro.mxj.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.BatchListBean;

import java.util.List;

public class BatchListAdapter extends BaseQuickAdapter<BatchListBean.ListBean, BaseViewHolder> {


    /**
     * Id of the highlighted batch. Rows are matched with TextUtils.equals, so while this is null,
     * any item whose id is also null counts as selected.
     */
    private String id;

    public void setId(String id) {
        this.id = id;
        notifyDataSetChanged();
    }

    public BatchListAdapter(int layoutResId, @Nullable List<BatchListBean.ListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(final BaseViewHolder helper, BatchListBean.ListBean item) {
        helper.setText(R.id.tv_item_pici_name, item.getSupplierName())
                .setText(R.id.tv_item_pici_code, item.getBatchNoStr())
                .setGone(R.id.tv_item_pici_code, TextUtils.isEmpty(item.getBatchNoStr()));

        // The selected row gets a white background and dark text, the others the page background
        // and grey text. Both branches set all three properties so a reused row never keeps a
        // stale highlight.
        if (TextUtils.equals(id, item.getId())) {
            helper.setBackgroundColor(R.id.ll_item_pici, getContext().getResources().getColor(R.color.white))
                    .setTextColor(R.id.tv_item_pici_name, getContext().getResources().getColor(R.color.c_333))
                    .setTextColor(R.id.tv_item_pici_code, getContext().getResources().getColor(R.color.c_333));
        } else {
            helper.setBackgroundColor(R.id.ll_item_pici, getContext().getResources().getColor(R.color.backgroundcolor))
                    .setTextColor(R.id.tv_item_pici_name, getContext().getResources().getColor(R.color.c_999))
                    .setTextColor(R.id.tv_item_pici_code, getContext().getResources().getColor(R.color.c_999));
        }
    }


}
