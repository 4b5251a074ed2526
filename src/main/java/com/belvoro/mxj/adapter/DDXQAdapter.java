/*
 * Shows the material lines of an order detail as RecyclerView rows, one per
 * PaymentMaterialListBean in the list given to the constructor. Each row inflates
 * item_order_goods, and the ViewHolder binds its six TextViews through ButterKnife.
 * onBindViewHolder fills them from the bean at that position. The packaging type code chooses the
 * packaging label, which unit the unit price is quoted in, and whether a quantity is shown. The
 * adapter keeps the caller's list by reference, so changes to it show once the rows are rebound.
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

public class DDXQAdapter extends RecyclerView.Adapter<DDXQAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference; getItemCount reads its size, so it is expected to be non-null.
     */
    private List<OrderDetailsBean.PaymentMaterialListBean> list;


    public DDXQAdapter(Context context, List<OrderDetailsBean.PaymentMaterialListBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params without
        // adding it; RecyclerView attaches it itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_goods, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.itemTvDdxqName.setText(list.get(position).getMaterialname());
        // Code "0": the price is quoted per base unit and no package count applies, so the
        // quantity shows "--".
        if ("0".equals(list.get(position).getPackagedType())) {//散装
            holder.itemTvDdxqBaoZhuang.setText("散装");
            holder.itemTvDdxqDanjia.setText( "¥" + list.get(position).getSettlePrice() + "/" + list.get(position).getBaseunitName());
            holder.itemTvDdxqNum.setText("--");
        } else if ("1".equals(list.get(position).getPackagedType())) {
            holder.itemTvDdxqBaoZhuang.setText("非定装");
            holder.itemTvDdxqDanjia.setText( "¥" + list.get(position).getSettlePrice() + "/" + list.get(position).getBaseunitName());
            holder.itemTvDdxqNum.setText(list.get(position).getSettleQty() + list.get(position).getUnit());
        } else if ("2".equals(list.get(position).getPackagedType())) {
            holder.itemTvDdxqBaoZhuang.setText("定装");
            holder.itemTvDdxqDanjia.setText( "¥" + list.get(position).getSettlePrice() + "/" + list.get(position).getUnit());
            holder.itemTvDdxqNum.setText(list.get(position).getSettleQty() + list.get(position).getUnit());
        }
        // Weight and total are set for every packaging type: the weight is the real quantity in
        // the base unit, and the total is the settled amount after ¥.
        holder.itemTvDdxqWeight.setText(list.get(position).getRealQty() + list.get(position).getBaseunitName());
        holder.itemTvDdxqTotalPrice.setText("¥" + list.get(position).getSettleAmt());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Binding the fields in the constructor means each view is looked up once per holder, not on
     * every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv_ddxq_name)
        TextView itemTvDdxqName;
        @BindView(R.id.item_tv_ddxq_baozhuang)
        TextView itemTvDdxqBaoZhuang;
        @BindView(R.id.item_tv_ddxq_danjia)
        TextView itemTvDdxqDanjia;
        @BindView(R.id.item_tv_ddxq_num)
        TextView itemTvDdxqNum;
        @BindView(R.id.item_tv_ddxq_weight)
        TextView itemTvDdxqWeight;
        @BindView(R.id.item_tv_ddxq_totalPrice)
        TextView itemTvDdxqTotalPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
