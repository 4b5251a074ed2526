/*
 * Binds each batch row as supplier name plus batch number and fills a nested goods list inside the
 * row. Goods clicks from the inner list are passed outward as a pair: the batch row index and the
 * goods index within that batch. setId stores an id and redraws every row.
 */
package com.belvoro.mxj.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.BatchAndGoodsBena;

import java.util.List;

public class BatchAndGoodsListAdapter extends BaseQuickAdapter<BatchAndGoodsBena.DataBean.FinBatchManageListBean, BaseViewHolder> {

    private String id;
    private OnGoodsClickListener1 onGoodsClickListener;

    public BatchAndGoodsListAdapter(int layoutResId, List<BatchAndGoodsBena.DataBean.FinBatchManageListBean> data) {

        super(layoutResId, data);
    }
    public void setId(String id) {
        this.id = id;
        notifyDataSetChanged();
    }
    @Override
    protected void convert(final BaseViewHolder helper, BatchAndGoodsBena.DataBean.FinBatchManageListBean item) {
        helper.setText(R.id.tv_item_pc_gysname, item.getSupplierName() + item.getBatchNoStr());

        RecyclerView rv_newsy_gslist = helper.getView(R.id.rv_newsy_gslist);
        // A new inner adapter is built on every bind, so the nested list always shows the entry
        // list of the item now bound to this row.
        NewSYGoodsAdapter1 newSYGoodsAdapter = new NewSYGoodsAdapter1(R.layout.item_newsy_goods, item.getFinBatchManageEntryList());
        newSYGoodsAdapter.setOnGoodsClickListener(new NewSYGoodsAdapter1.OnGoodsClickListener() {
            @Override
            public void onGoodsClick(int position) {
                if (onGoodsClickListener != null) {
                    // The batch index is read when the click happens, not when the row was bound,
                    // so it follows rows that moved since. Clicks are dropped while no listener is
                    // set.
                    onGoodsClickListener.onGoodsClick(helper.getAdapterPosition(), position);
                }
            }

        });
        rv_newsy_gslist.setAdapter(newSYGoodsAdapter);
    }

    public OnGoodsClickListener1 getOnGoodsClickListener() {
        return onGoodsClickListener;
    }

    public void setOnGoodsClickListener(OnGoodsClickListener1 onGoodsClickListener) {
        this.onGoodsClickListener = onGoodsClickListener;
    }

    /**
     * Receives the batch row index and the goods index inside that batch's nested list.
     */
    public interface OnGoodsClickListener1 {
        void onGoodsClick(int posBatch, int posGoods);
    }
}
