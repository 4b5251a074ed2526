/*
 * Binds each batch row to a header of supplier name and batch number, plus a nested list of that
 * batch's entries shown through SYGoodsAdapter1. A click on a nested entry goes to the listener
 * set by setOnItemClickListener2. The listener receives the outer batch position and the inner
 * entry position, so the caller can find an entry as batch, then entry. That listener must be set
 * before any nested entry is clicked.
 */
package com.belvoro.mxj.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.ALLBatchGoodsBean;
import com.belvoro.mxj.utils.click.OnItemClickListener2;

import java.util.List;

public class ALLBatchGoodsAdapter extends BaseQuickAdapter<ALLBatchGoodsBean.FinBatchManageListBean, BaseViewHolder> {

    public OnItemClickListener2 onItemClickListener2;

    public ALLBatchGoodsAdapter(int layoutResId, List<ALLBatchGoodsBean.FinBatchManageListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ALLBatchGoodsBean.FinBatchManageListBean s) {


        // Supplier name and batch string are joined by two spaces, e.g. "A" and "B7" show as "A
        // B7".
        baseViewHolder.setText(R.id.tv_item_pc_goods_pc, s.getSupplierName() + "  " + s.getBatchNoStr());

        RecyclerView view = baseViewHolder.getView(R.id.rv_item_pcgoods);
        // A fresh inner adapter is built on every bind, so a recycled row's nested list always
        // shows this batch's entries.
        SYGoodsAdapter1 adapter = new SYGoodsAdapter1(R.layout.item_goods, s.getFinBatchManageEntryList());
        view.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // The outer position is read when the click happens, not when the row was bound,
                // so it matches the row's current place.
                onItemClickListener2.onItemClick(view, baseViewHolder.getAdapterPosition(), position);

            }
        });

    }

    public void setOnItemClickListener2(OnItemClickListener2 onItemClickListener2) {
        this.onItemClickListener2 = onItemClickListener2;
    }
}
