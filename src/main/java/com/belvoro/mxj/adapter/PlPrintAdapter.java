/*
 * Shows order entries in a RecyclerView, one inflated row per entry. Each row carries the customer
 * name, delivery and order times, a sort status label, a print status with count, and a selection
 * icon. The adapter keeps the caller's list by reference and reads it on every bind, so caller
 * changes appear once the adapter is notified. setSingle hides the select icon on all rows. Taps
 * on the order info area go, with the row position, to the listener given to
 * setOnItemClickListener.
 */
package com.belvoro.mxj.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.BDDDBean;
import com.belvoro.mxj.utils.click.OnItemClickListener;

import java.util.List;

public class PlPrintAdapter extends RecyclerView.Adapter<PlPrintAdapter.ViewHolder> {

    private Context mContext;
    private List<BDDDBean.ListBean1.ListBean> list;
    /**
     * When true, rows are drawn without the select icon. The change reaches each row only on its
     * next bind, for example after notifyDataSetChanged.
     */
    private boolean isSingle;

    public void setSingle(boolean single) {
        isSingle = single;
    }

    public PlPrintAdapter(Context mContext, List<BDDDBean.ListBean1.ListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing the parent
        // still lets the row's layout params apply.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_bd_plprint, viewGroup, false));
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Copied into a final local so the anonymous listener can capture it. It holds the
        // position at bind time.
        final int position = i;
        if (isSingle) {
            viewHolder.ivItemPlprintSelect.setVisibility(View.GONE);
        } else {
            viewHolder.ivItemPlprintSelect.setVisibility(View.VISIBLE);
        }
        viewHolder.tvItemPlprintName.setText(list.get(i).getCustomerName());
        viewHolder.tvItemPlprintSdtime.setText(list.get(i).getDeliveryTime());
        // Status codes "0", "1" and "2" map to three fixed labels. Any other value, including
        // null, clears the text so a reused holder does not keep an earlier label.
        if ("0".equals(list.get(i).getReportOrderStatus())) {
            viewHolder.tvItemPlprintDdstatus.setText("未分拣");
        } else if ("1".equals(list.get(i).getReportOrderStatus())) {
            viewHolder.tvItemPlprintDdstatus.setText("正在分拣");
        } else if ("2".equals(list.get(i).getReportOrderStatus())) {
            viewHolder.tvItemPlprintDdstatus.setText("已分拣");
        } else {
            viewHolder.tvItemPlprintDdstatus.setText("");
        }
        viewHolder.tvItemPlprintXdtime.setText(list.get(i).getPlaceOrderTime());

        // Only isPrint "1" counts as printed. The count is appended in brackets when printTimes is
        // non-empty, e.g. "3" gives a label ending in "(3次)". Any other isPrint value shows the
        // not-printed label.
        String printTimes = list.get(i).getPrintTimes();
        if ("1".equals(list.get(i).getIsPrint())) {
            if (TextUtils.isEmpty(printTimes)) {
                viewHolder.tvItemPlprintIsPrint.setText("已打印");
            } else {
                viewHolder.tvItemPlprintIsPrint.setText("已打印(" + printTimes + "次)");
            }
        } else {
            viewHolder.tvItemPlprintIsPrint.setText("未打印");
        }
        // Each bind replaces the listener left from this holder's earlier position.
        // itemClickListener is read at tap time, so it must have been set before a row is tapped.
        viewHolder.itemLlayoutDdxx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(view, position);
            }
        });
        // Only the last row shows the bottom view; with 5 entries, that is i == 4. Both branches
        // set visibility because holders are reused.
        if (i == list.size() - 1) {
            viewHolder.viewItemPlprintBottom.setVisibility(View.VISIBLE);
        } else {
            viewHolder.viewItemPlprintBottom.setVisibility(View.GONE);
        }

        // The icon image follows isSelect even while isSingle keeps it hidden.
        if (list.get(i).isSelect()) {
            viewHolder.ivItemPlprintSelect.setImageResource(R.mipmap.check_circle_s);
        } else {
            viewHolder.ivItemPlprintSelect.setImageResource(R.mipmap.check_circle_s_1);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Fields are filled by ButterKnife.bind in the constructor through the matching _ViewBinding
     * class. Every id must exist in item_order_bd_plprint.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_plprint_select)
        ImageView ivItemPlprintSelect;
        @BindView(R.id.tv_item_plprint_xdtime)
        TextView tvItemPlprintXdtime;
        @BindView(R.id.tv_item_plprint_ddstatus)
        TextView tvItemPlprintDdstatus;
        @BindView(R.id.tv_item_plprint_name)
        TextView tvItemPlprintName;
        @BindView(R.id.tv_item_plprint_isPrint)
        TextView tvItemPlprintIsPrint;
        @BindView(R.id.tv_item_plprint_sdtime)
        TextView tvItemPlprintSdtime;
        @BindView(R.id.item_llayout_ddxx)
        LinearLayout itemLlayoutDdxx;
        @BindView(R.id.view_item_plprint_bottom)
        View viewItemPlprintBottom;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * One listener shared by all rows.
     */
    OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
