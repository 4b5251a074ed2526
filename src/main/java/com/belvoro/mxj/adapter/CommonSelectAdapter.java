/*
 * RecyclerView adapter for a pick list of CommonBean entries. Each row shows the entry's name,
 * coloured green when its isChick flag is set and dark grey otherwise. Clicks on the row layout go
 * to a listener along with the row position. Selection lives in the beans, so callers change the
 * flags and then notify the adapter to recolour rows.
 */
package com.belvoro.mxj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.CommonBean;
import com.belvoro.mxj.utils.click.OnItemClickListener;

import java.util.List;

public class CommonSelectAdapter extends RecyclerView.Adapter<CommonSelectAdapter.ViewHolder> {
    private Context mContext;
    private List<CommonBean> list;
    private String value;
    OnItemClickListener itemClickListener;


    public CommonSelectAdapter(Context context, List<CommonBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_tongcheng_select, parent, false));
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Colour is set in both branches so a recycled view never keeps a previous row's colour.
        holder.itemTvName.setText(list.get(position).getName());

        if (list.get(position).isChick()) {
            holder.itemTvName.setTextColor(mContext.getResources().getColor(R.color.green));
        } else {
            holder.itemTvName.setTextColor(mContext.getResources().getColor(R.color.c_333));
        }

        holder.itemRlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called with no null check, so setOnItemClickListener must run
                // before any row is clicked. The position passed is the one captured when this row
                // was bound.
                itemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setValue(String value) {
        this.value = value;
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor, through the matching generated
     * binding class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv_tongcheng_name)
        TextView itemTvName;
        @BindView(R.id.item_rlayout_tongcheng)
        RelativeLayout itemRlayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
