/*
 * Shows a list of mall orders in a RecyclerView, inflating one item_mall_order row for each entry
 * of the list passed to the constructor. onBindViewHolder copies the order number, member name,
 * phone, creation time, status label and total money into the views. The nested ViewHolder gets
 * those views from ButterKnife. The print, send and details areas of a row all report to one
 * OnItemClickListener together with the row position. setOnItemClickListener has to be called
 * before any row is tapped, because the click handlers call the listener directly.
 */
package com.belvoro.mxj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.MallOrderBean;
import com.belvoro.mxj.utils.click.OnItemClickListener;

import java.util.List;

public class MallOrderAdapter extends RecyclerView.Adapter<MallOrderAdapter.ViewHolder>{
    private Context mContext;
    /**
     * Same list object the caller passed in, not a copy. Binding and getItemCount both read it
     * directly.
     */
    private List<MallOrderBean.ListBean.ListBean1> list;
    OnItemClickListener itemClickListener;

    public MallOrderAdapter(Context mContext, List<MallOrderBean.ListBean.ListBean1> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the parent only supplies layout params and RecyclerView adds
        // the view itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_mall_order,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The order number is prefixed with the label 订单号：, so a number ABC123 shows as
        // 订单号：ABC123.
        holder.itemTvNumber.setText("订单号："+list.get(position).getOrderNumber());
        holder.itemTvShouHuoRen.setText(list.get(position).getMemberName());
        holder.itemTvPhone.setText(list.get(position).getMemberPhone());
        holder.itemTvXdTime.setText(list.get(position).getCreateTime());
        // Status codes are compared as strings, with "0" to "3" mapping to four labels. Any other
        // value, null included, sets empty text, so a recycled row keeps no earlier label.
        if ("0".equals(list.get(position).getOrderStatus())){
            holder.itemTvDDStatus.setText("待发货");
        }else if ("1".equals(list.get(position).getOrderStatus())){
            holder.itemTvDDStatus.setText("待签收");
        }else if ("2".equals(list.get(position).getOrderStatus())){
            holder.itemTvDDStatus.setText("已完成");
        }else if ("3".equals(list.get(position).getOrderStatus())){
            holder.itemTvDDStatus.setText("已取消");
        }
        else {
            holder.itemTvDDStatus.setText("");
        }
        // The total is joined to 元 by string concatenation, so a total of 12.5 shows as 12.5元.
        holder.itemTvMoney.setText(list.get(position).getOrderTotalMoney()+"元");
        // The send action shows only for status "0", the code labelled 待发货 above. Every other
        // status uses GONE, so the action takes no space.
        if ("0".equals(list.get(position).getOrderStatus())){
            holder.itemTvSend.setVisibility(View.VISIBLE);
        }else {
            holder.itemTvSend.setVisibility(View.GONE);
        }
        // position is the final bind-time parameter captured here. The print, send and details
        // handlers all pass v, the clicked view, which is the listener's only way to tell the
        // three actions apart.
        holder.itemTvPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v,position);
            }
        });
        holder.itemTvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v,position);
            }
        });
        holder.itemLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v,position);
            }
        });

        // Only the last row shows the bottom view. With 5 orders, position 4 shows it and
        // positions 0 to 3 hide it. Both branches set visibility because holders are recycled.
        if (position == list.size()-1){
            holder.itemTvBottom.setVisibility(View.VISIBLE);
        }else {
            holder.itemTvBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv_mall_order_number)
        TextView itemTvNumber;
        @BindView(R.id.item_tv_mall_order_shouhuoren)
        TextView itemTvShouHuoRen;
        @BindView(R.id.item_tv_mall_order_phone)
        TextView itemTvPhone;
        @BindView(R.id.item_tv_mall_order_xdtime)
        TextView itemTvXdTime;
        @BindView(R.id.item_tv_mall_order_ddstatus)
        TextView itemTvDDStatus;
        @BindView(R.id.item_tv_mall_order_money)
        TextView itemTvMoney;
        @BindView(R.id.item_tv_mall_order_print)
        TextView itemTvPrint;
        @BindView(R.id.item_tv_mall_order_send)
        TextView itemTvSend;
        @BindView(R.id.item_tv_mall_order_bottom)
        View itemTvBottom;
        @BindView(R.id.item_ll_mall_order_details)
        LinearLayout itemLl;
        /**
         * ButterKnife.bind fills the annotated fields from itemView. They stay null until this
         * call.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
