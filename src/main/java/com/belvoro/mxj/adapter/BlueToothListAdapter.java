/*
 * RecyclerView adapter over a caller-supplied list of Bluetooth devices. Each row shows the name
 * and address on two lines, in blue with a visible selector icon when the device is connected. A
 * tap on the row button is forwarded to the listener with the row's position. View fields are
 * filled by ButterKnife when each holder is created.
 */
package com.belvoro.mxj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.BluetoothBean;
import com.belvoro.mxj.utils.click.OnItemClickListener;

import java.util.List;

public class BlueToothListAdapter extends RecyclerView.Adapter<BlueToothListAdapter.ViewHolder> {
    /**
     * Held as passed in, and getItemCount reads its size directly, so the caller's list changes
     * show after a notify call.
     */
    private List<BluetoothBean> list;
    private Context mContext;

    OnItemClickListener itemClickListener;

    public BlueToothListAdapter(Context context, List<BluetoothBean> list) {
        mContext = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached, since RecyclerView
        // attaches the row itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_device_1, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        BluetoothBean bluetoothBean = list.get(position);
        holder.tvItemDeviceName.setText(bluetoothBean.getName()+"\n"+bluetoothBean.getAddress());
        // Both branches set the text colour and the icon visibility, so a recycled holder never
        // carries the previous device's state.
        if (bluetoothBean.isConnect())
        {
            holder.tvItemDeviceName.setTextColor(mContext.getResources().getColor(R.color.blue));
            holder.ivItemDeviceSelector.setVisibility(View.VISIBLE);
        }else {
            holder.tvItemDeviceName.setTextColor(mContext.getResources().getColor(R.color.c_333));
            holder.ivItemDeviceSelector.setVisibility(View.GONE);
        }
        // The position is captured at bind time. The listener has no null check, so
        // setOnItemClickListener must be called before any row can be tapped.
        holder.btnItemDevice.setOnClickListener(new View.OnClickListener() {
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

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_device_name)
        TextView tvItemDeviceName;
        @BindView(R.id.iv_item_device_selector)
        ImageView ivItemDeviceSelector;
        @BindView(R.id.btn_item_device)
        LinearLayout btnItemDevice;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields of this holder from itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
