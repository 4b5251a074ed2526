/*
 * Shows return summary rows with a name, a count and a total money, and each row can open or close
 * a nested list of detail lines. The open flag is kept on the bean; tapping the state label flips
 * it and rebinds every row. Each bind builds a new inner adapter over the row's mxlist. A click on
 * the return-count area of a detail line goes to OnItemClickListener2 with the outer row position
 * and the inner line position.
 */
package com.belvoro.mxj.adapter;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.OverReturnListBean;
import com.belvoro.mxj.utils.click.OnItemClickListener2;

import java.util.List;

public class OverReturnAdapter extends BaseQuickAdapter<OverReturnListBean.ListBean, BaseViewHolder> {
    public OverReturnAdapter(@LayoutRes int layoutResId, @Nullable List<OverReturnListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, OverReturnListBean.ListBean listBean) {
        baseViewHolder.setText(R.id.tv_item_overreturn_name, listBean.getYw_kuangname())
                .setText(R.id.tv_item_overreturn_count, listBean.getCount())
                .setText(R.id.tv_item_overreturn_money, listBean.getZmoney() + "元");
        // The open state lives in the bean rather than the holder, so it survives recycling and
        // rebinding.
        if (listBean.isOpen()) {
            baseViewHolder.setText(R.id.tv_item_overreturn_state, "-  收起")
                    .setGone(R.id.ll_item_overreturn_info, false);
        } else {
            baseViewHolder.setText(R.id.tv_item_overreturn_state, "+  展开")
                    .setGone(R.id.ll_item_overreturn_info, true);
        }

        baseViewHolder.getView(R.id.tv_item_overreturn_state).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listBean.setOpen(!listBean.isOpen());
                // A full rebind runs convert again for every row, which updates both the label and
                // the visibility of the detail block.
                notifyDataSetChanged();
            }
        });
        RecyclerView recyclerView = (RecyclerView) baseViewHolder.getView(R.id.rv_item_overreturn_info);
        // A new inner adapter is made on every bind, so the nested list always shows the current
        // row's mxlist.
        BaseQuickAdapter<OverReturnListBean.ListBean.MxlistBean, BaseViewHolder> adapter = new BaseQuickAdapter<OverReturnListBean.ListBean.MxlistBean, BaseViewHolder>(R.layout.item_overreturn_count,
                listBean.getMxlist()) {
            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, OverReturnListBean.ListBean.MxlistBean o) {
                baseViewHolder.setText(R.id.tv_item_overreturn_count, o.getZnum1())
                        .setText(R.id.tv_item_overreturn_price, o.getYw_money())
                        .setText(R.id.tv_item_overreturn_returncount, o.getBackCount())
                        .setText(R.id.tv_item_overreturn_total, o.getBackMoney());
            }
        };
        // Only registered child ids send item-child clicks, so without this the listener below
        // would never fire.
        adapter.addChildClickViewIds(R.id.ll_item_overreturn_returncount);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The outer position is read when the click happens, not at bind time. The
                // listener must be set before any click, or this line throws a
                // NullPointerException.
                onItemClickListener2.onItemClick(view, baseViewHolder.getAdapterPosition(), position);
            }
        });
    }

    /**
     * This is set through setOnItemClickListener and stays null until that call is made.
     */
    OnItemClickListener2 onItemClickListener2;

    public void setOnItemClickListener(OnItemClickListener2 onItemClickListener2) {
        this.onItemClickListener2 = onItemClickListener2;
    }
}
