/*
 * RecyclerView adapter that lists currencies as "name(symbol)" rows. The row whose id equals the
 * id given to setId is coloured green and the others dark grey. Clicks on the row layout go to a
 * listener along with the position. The highlight comes from one adapter-level id rather than a
 * flag on each item, so after setId the caller must notify the adapter for rows to recolour.
 */
package com.belvoro.mxj.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.CurrencyBean;
import com.belvoro.mxj.utils.click.OnItemClickListener;

import java.util.List;

public class CurrencySelectAdapter extends RecyclerView.Adapter<CurrencySelectAdapter.ViewHolder> {
    private Context mContext;
    private List<CurrencyBean.DataBean> list;
    private String id;
    OnItemClickListener itemClickListener;


    public CurrencySelectAdapter(Context context, List<CurrencyBean.DataBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public CurrencySelectAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CurrencySelectAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_tongcheng_select, parent, false));
    }


    @Override
    public void onBindViewHolder(final CurrencySelectAdapter.ViewHolder holder, final int position) {
        // For example, name "Euro" and symbol "€" give "Euro(€)".
        holder.itemTvName.setText(list.get(position).getName()+"("+list.get(position).getSymbol()+")");

        // While no id is set (null or empty), the colour is not touched, so rows keep the layout
        // default or whatever colour the recycled view had. Once an id is set, every item's id is
        // compared with equals, so each item needs a non-null id.
        if (!TextUtils.isEmpty(id)){
            if (list.get(position).getId().equals(id)) {
                holder.itemTvName.setTextColor(mContext.getResources().getColor(R.color.green));
            } else {
                holder.itemTvName.setTextColor(mContext.getResources().getColor(R.color.c_333));
            }
        }

        holder.itemRlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called with no null check, so it must be registered before the
                // first click.
                itemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Only rows bound after this call use the new id, so follow it with a notify call.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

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
