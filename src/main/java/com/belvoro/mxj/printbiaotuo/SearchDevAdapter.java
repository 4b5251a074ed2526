/*
 * Shows the printer devices found by a search in a RecyclerView. Each row displays one
 * DeviceInfo's name and MAC address, and a tap hands that row's position to the listener given to
 * setOnItemClickListener. The adapter keeps the caller's list reference rather than a copy, so the
 * caller adds devices and notifies the adapter itself.
 */
package com.belvoro.mxj.printbiaotuo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.mxj.R;

import java.util.List;

import torneno.com.sdk.bean.DeviceInfo;

/**
 * 标拓打印机搜索结果适配器
 */
public class SearchDevAdapter extends RecyclerView.Adapter<SearchDevAdapter.ViewHolder> {
    private Context mContext;
    private List<DeviceInfo> list;
    private OnItemClickListener itemClickListener;

    public SearchDevAdapter(Context mContext, List<DeviceInfo> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_bluetooth, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        DeviceInfo device = list.get(position);
        holder.tvBluetooth.setText("Name：" + device.name + "\nMac：" + device.address);
        // setOnItemClickListener must be called before any tap, because onClick calls the listener
        // without a null check.
        holder.llayoutBluetooth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position passed on is the one captured when the row was bound.
                itemClickListener.onItemClickListener(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the list's current size, so the list passed to the constructor must
        // not be null.
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClickListener(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvBluetooth;
        LinearLayout llayoutBluetooth;

        public ViewHolder(View view) {
            super(view);
            tvBluetooth = view.findViewById(R.id.tv_bluetooth);
            llayoutBluetooth = view.findViewById(R.id.llayout_bluetooth);
        }
    }
}
