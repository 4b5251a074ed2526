/*
 * Shows a list of tab groups, each row holding a name and a nested three-column grid of
 * icon-and-label entries built from that group's own list. convert builds a fresh inner
 * BaseQuickAdapter on every bind. The inner adapter forwards taps as the child index plus the
 * outer row's position to the OnChildClickListener set through setOnChildPositionListener.
 */
package com.belvoro.mxj.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.MineTabBean;

import java.util.List;

public class MineTabsAdapter extends BaseQuickAdapter<MineTabBean, BaseViewHolder> {

    private OnChildClickListener onItemClickListener;
    public MineTabsAdapter(int layoutResId, List<MineTabBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MineTabBean mineTabBean) {
        baseViewHolder.setText(R.id.tv_item_tabs_name,mineTabBean.getName());
        // A group with an empty list hides ll_item_tabs. getList must not be null, since size() is
        // called on it.
        if (mineTabBean.getList().size() == 0){
            baseViewHolder.setGone(R.id.ll_item_tabs,true);
        }else {
            baseViewHolder.setGone(R.id.ll_item_tabs,false);
        }
        RecyclerView recyclerView = baseViewHolder.getView(R.id.rv_item_mine_tabs);
        // The layout manager and adapter are replaced on every bind, so a recycled row never shows
        // the previous group's entries.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
        recyclerView.setFocusable(false);
        BaseQuickAdapter<MineTabBean.ListBean,BaseViewHolder> adapter = new BaseQuickAdapter<MineTabBean.ListBean, BaseViewHolder>(R.layout.item_mine_tabs_item,mineTabBean.getList()) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, MineTabBean.ListBean listBean) {
                baseViewHolder.setImageResource(R.id.iv_item_tabs,listBean.getImgid())
                        .setText(R.id.tv_item_tab,listBean.getName());
            }
        };


        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The parent position is read at tap time, not bind time. Tapping the third icon
                // of the second group calls success(2, 1).
                onItemClickListener.success(position,baseViewHolder.getBindingAdapterPosition());
            }
        });
    }

    public void setOnChildPositionListener(OnChildClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * childPosition indexes the group's own list, and parentPosition indexes the outer data.
     */
    public interface OnChildClickListener{
        void success(int childPosition, int parentPosition);
    }
}
