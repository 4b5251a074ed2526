/*
 * Shows a list of Bluetooth devices in a RecyclerView, each row giving the device's name and MAC
 * address, and forwards taps on a row to a listener set from outside. Rows are inflated from
 * item_bluetooth, and ButterKnife binds their views in ViewHolder.
 */
package com.belvoro.mxj.printxp;

import android.bluetooth.BluetoothDevice;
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

import java.util.List;

/**
 * 蓝牙设备适配器
 */

public class BluetAdapter extends RecyclerView.Adapter<BluetAdapter.ViewHolder>
{
    private Context mContext;
    /**
     * The list is held by reference, not copied, so changes the caller makes appear after the
     * adapter is notified.
     */
    private List<BluetoothDevice> list;
    OnItemClickListener itemClickListener;

    public BluetAdapter(Context mContext, List<BluetoothDevice> list)
    {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_bluetooth, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position)
    {
        // A null entry stands for no device and shows a placeholder instead of a name and address.
        if (list.get(position) == null)
        {
            holder.tvBluetooth.setText("无设备");
        } else
        {
            holder.tvBluetooth.setText("Name：" + list.get(position)
                    .getName() + "\nMac：" + list.get(position)
                    .getAddress());
        }
        // 条目点击
        holder.llayoutBluetooth.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Reports the clicked row view together with the position captured when the row
                // was bound.
                itemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener)
    {
        this.itemClickListener = itemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.tv_bluetooth)
        TextView tvBluetooth;
        @BindView(R.id.llayout_bluetooth)
        LinearLayout llayoutBluetooth;

        public ViewHolder(View view)
        {
            super(view);
            // Fills tvBluetooth and llayoutBluetooth from the inflated row before onBindViewHolder
            // uses them.
            ButterKnife.bind(this, view);
        }
    }
}
