/*
 * Lists the mortgage items of an order details record, with name, unit price, quantity and total
 * per row. onCreateViewHolder inflates item_order_yawu and the ViewHolder has ButterKnife fill its
 * four text views. onBindViewHolder reads the item at the given position and writes its values
 * into them, putting "¥" before both money values.
 */
package com.belvoro.mxj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.OrderDetailsBean;

import java.util.List;

public class YaWuXQAdapter extends RecyclerView.Adapter<YaWuXQAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The adapter reads this list as given and never changes it. getItemCount and onBindViewHolder
     * index into it directly, so it must not be null.
     */
    private List<OrderDetailsBean.MortgageListBean> list;

    public YaWuXQAdapter(Context context, List<OrderDetailsBean.MortgageListBean> list) {
        mContext = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_yawu, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.itemTvYwxqName.setText(list.get(position).getMortgageName());
        // Both prices get a "¥" in front. A money value of 12.5 shows as "¥12.5" and a null one as
        // "¥null".
        holder.itemTvYwxqPrice.setText("¥" + list.get(position).getMoney());
        holder.itemTvYwxqNum.setText(list.get(position).getQty());
        holder.itemTvYwxqHeji.setText("¥" + list.get(position).getAllMoney());

    }


    @Override
    public int getItemCount() {
        // The row count follows the list size, so changes to the list show up only after the
        // adapter is notified.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_tv_ywxq_name)
        TextView itemTvYwxqName;
        @BindView(R.id.item_tv_ywxq_price)
        TextView itemTvYwxqPrice;
        @BindView(R.id.item_tv_ywxq_num)
        TextView itemTvYwxqNum;
        @BindView(R.id.item_tv_ywxq_heji)
        TextView itemTvYwxqHeji;

        /**
         * ButterKnife fills the annotated fields from itemView here, so they can be used as soon
         * as the holder is built.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
