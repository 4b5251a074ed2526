/*
 * Lists the product lines of one mall order in a RecyclerView, inflating one
 * item_mall_order_details row for each list entry. Each row shows the name, ordered price and
 * amount, actual amount and price, and subtotal. The edit action's visibility depends on
 * orderStatus, which the caller sets through setOrderStatus and which applies to every row alike.
 * A new status reaches visible rows only when they are bound again. Edit taps go to the
 * OnItemClickListener with the row position.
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
import com.belvoro.mxj.bean.MallOrderddDetailsBean;
import com.belvoro.mxj.utils.click.OnItemClickListener;

import java.util.List;

public class MallOrderDetailsAdapter extends RecyclerView.Adapter<MallOrderDetailsAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Same list object the caller passes in. getItemCount and binding read it directly.
     */
    private List<MallOrderddDetailsBean.ListBean> list;
    OnItemClickListener itemClickListener;
    /**
     * Order-wide status, null until setOrderStatus is called. While it is null, every row hides
     * the edit action.
     */
    private String orderStatus;
    OnEdittextChangeFocusListener onEdittextChangeFocusListener;

    public MallOrderDetailsAdapter(Context mContext, List<MallOrderddDetailsBean.ListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_mall_order_details,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.itemTvName.setText(list.get(position).getProductName());
        holder.itemTvDanjia.setText(list.get(position).getPlacePrice());
        holder.itemTvXiadanNum.setText(list.get(position).getPlaceAmount());
        // Packaged type "2" shows getRealQty as the actual count. Any other value, null included,
        // shows getRealAmount.
        if ("2".equals(list.get(position).getPackagedType())){
            holder.itemTvShijiNum.setText(list.get(position).getRealQty());
        }else {
            holder.itemTvShijiNum.setText(list.get(position).getRealAmount());
        }
        holder.itemTvShiJiDanjia.setText(list.get(position).getRealPrice());
        // The subtotal is joined to 元, so a subtotal of 8.00 shows as 8.00元.
        holder.itemTvMoney.setText(list.get(position).getSubtotal()+"元");
        // The edit action is visible only for order status "0". Both branches set visibility so a
        // recycled holder never keeps the previous row's state.
        if ("0".equals(orderStatus)){
            holder.item_tv_mall_order_details_edit.setVisibility(View.VISIBLE);
        }else {
            holder.item_tv_mall_order_details_edit.setVisibility(View.GONE);
        }

        holder.item_tv_mall_order_details_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured at bind time. The listener must be set before the first
                // tap.
                itemClickListener.onItemClick(v,position);
            }
        });
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOnEdittextChangeFocusListener(OnEdittextChangeFocusListener onEdittextChangeFocusListener) {
        this.onEdittextChangeFocusListener = onEdittextChangeFocusListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Inner class whose fields ButterKnife.bind fills in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv_mall_order_details_name)
        TextView itemTvName;
        @BindView(R.id.item_tv_mall_order_details_xiadan_num)
        TextView itemTvXiadanNum;
        @BindView(R.id.item_tv_mall_order_details_shiji_num)
        TextView itemTvShijiNum;
        @BindView(R.id.item_tv_mall_order_details_money)
        TextView itemTvMoney;
        @BindView(R.id.item_tv_mall_order_details_danjia)
        TextView itemTvDanjia;

        @BindView(R.id.item_tv_mall_order_details_shiji_price)
        TextView itemTvShiJiDanjia;
        @BindView(R.id.item_tv_mall_order_details_edit)
        TextView item_tv_mall_order_details_edit;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Receives the view, its row position and whether it gained or lost focus.
     */
    public interface OnEdittextChangeFocusListener {
        void onEdittextChangeFocus(View view, int position, boolean hasFocus);
    }
}
