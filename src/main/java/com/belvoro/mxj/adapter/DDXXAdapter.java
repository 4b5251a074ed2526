/*
 * Lists order summaries as RecyclerView rows from a list of DDXXBean the caller owns. Each bind
 * writes the bill number, a payment-status label and colour, the customer line, the payable amount
 * and the outstanding debt. It also sets a click listener on the row container. Taps go to the
 * OnItemClickListener passed to setOnItemClickListener, so that listener is set before rows can be
 * tapped.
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
import com.belvoro.mxj.bean.DDXXBean;
import com.belvoro.mxj.utils.UtilBox;

import java.util.List;

public class DDXXAdapter extends RecyclerView.Adapter<DDXXAdapter.ViewHolder> {

    private Context mContext;
    private List<DDXXBean> list;
    /**
     * Set through setOnItemClickListener; every row click calls it with the view and the bound
     * position.
     */
    OnItemClickListener itemClickListener;

    public DDXXAdapter(Context context, List<DDXXBean> list) {

        this.mContext = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_ddxx, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.itemTvDdxxNumber.setText("订单编号:" + list.get(position).getBillNo());
        // Status "1" is split by the paid amount: exactly zero is unpaid (orange) and above zero
        // is part-paid. "3" is paid and "4" is void, both in the c_333 colour.
        if ("1".equals(list.get(position).getBillProcStatus()) && list.get(position).getPayAmt() ==0) {
            holder.itemTvDdxxStatus.setText("未付款");
            holder.itemTvDdxxStatus.setTextColor(mContext.getResources().getColor(R.color.c_orange));
        } else if ("1".equals(list.get(position).getBillProcStatus()) && list.get(position).getPayAmt() > 0) {
            holder.itemTvDdxxStatus.setText("部分付款");
            holder.itemTvDdxxStatus.setTextColor(mContext.getResources().getColor(R.color.c_333));
        } else if ("3".equals(list.get(position).getBillProcStatus())) {
            holder.itemTvDdxxStatus.setText("已付款");
            holder.itemTvDdxxStatus.setTextColor(mContext.getResources().getColor(R.color.c_333));
        } else if ("4".equals(list.get(position).getBillProcStatus())) {
            holder.itemTvDdxxStatus.setTextColor(mContext.getResources().getColor(R.color.c_333));
            holder.itemTvDdxxStatus.setText("订单作废");
        }
        // Customer id "0" is a temporary customer; that row shows a fixed label and a masked phone
        // instead of a name and phone.
        if ("0".equals(list.get(position).getCustomerId())) {
            holder.itemTvDdxxName.setText("临时客户" + "  " + "***********");
        } else {
            holder.itemTvDdxxName.setText(list.get(position).getCustomerName() + "  " + list.get(position).getCustomerPhone());
        }
        holder.itemTvDdxxBalance.setText("¥" + list.get(position).getPayable());
        //剩下的欠款 = 总金额 - 优惠 - 已经付款的，
        double payable = Double.parseDouble(list.get(position).getDiscountAmt());
        // Outstanding = total − discount − paid, e.g. amt 100, discount "5" and payAmt 40 give
        // 55.0. UtilBox.ddf formats that with the argument 2 before ¥ is put in front.
        double qk = (list.get(position).getAmt() - payable - list.get(position).getPayAmt());
        holder.itemTvDdxxQk.setText("¥"+UtilBox.ddf(2, qk));//欠款
        // The listener captures the position at bind time and is replaced on each rebind, so a
        // recycled row reports the item it now shows.
        holder.itemLlayoutDdxx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv_ddxx_number)
        TextView itemTvDdxxNumber;
        @BindView(R.id.item_tv_ddxx_name)
        TextView itemTvDdxxName;
        @BindView(R.id.item_tv_ddxx_balance)
        TextView itemTvDdxxBalance;
        @BindView(R.id.item_tv_ddxx_status)
        TextView itemTvDdxxStatus;
        @BindView(R.id.item_llayout_ddxx)
        LinearLayout itemLlayoutDdxx;
        @BindView(R.id.item_tv_ddxx_qk)
        TextView itemTvDdxxQk;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback for row taps; it gets the tapped container view and the adapter position captured
     * at bind time.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.itemClickListener = clickListener;

    }

}
