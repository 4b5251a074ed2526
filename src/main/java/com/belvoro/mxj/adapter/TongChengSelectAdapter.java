/*
 * Shows a list of TongChengBean.DataBean rows by name and colours the row whose id equals the id
 * given to setId green, with the others in c_333. onCreateViewHolder inflates
 * item_tongcheng_select and the ViewHolder has ButterKnife fill its fields. onBindViewHolder sets
 * the text and colour and sends row taps to the listener from setOnItemClickListener, so that
 * listener has to be set before any row is tapped.
 */
package com.belvoro.mxj.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.TongChengBean;
import com.belvoro.mxj.utils.click.OnItemClickListener;

import java.util.List;

/**
 * 同城
 */
public class TongChengSelectAdapter extends RecyclerView.Adapter<TongChengSelectAdapter.ViewHolder> {
    private Context mContext;
    private List<TongChengBean.DataBean> list;

    /**
     * While this is null or empty, onBindViewHolder leaves every row's text colour as it is.
     */
    private String id;//选中的id

    public TongChengSelectAdapter(Context context, List<TongChengBean.DataBean> list) {
        mContext = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_tongcheng_select, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.itemTvName.setText(list.get(position).getName());

        // With no selected id the colour is not set at all, so a row keeps the colour from its
        // layout or from its previous binding.
        if (!TextUtils.isEmpty(id)) {
            // The item id is the receiver of equals, so an item whose getId() is null throws here
            // once any id is selected.
            if (list.get(position).getId().equals(id)) {
                holder.itemTvName.setTextColor(mContext.getResources().getColor(R.color.green));
            } else {
                holder.itemTvName.setTextColor(mContext.getResources().getColor(R.color.c_333));

            }
        }
        holder.itemRlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured at bind time. A null itemClickListener throws a
                // NullPointerException on the first tap.
                itemClickListener.onItemClick(view, position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Only the stored value changes here. Rows show the new selection only when they are bound
     * again.
     */
    public void setId(String id) {
        this.id = id;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_tv_tongcheng_name)
        TextView itemTvName;
        @BindView(R.id.item_iv_tongcheng_select)
        ImageView itemIvSelect;
        @BindView(R.id.item_rlayout_tongcheng)
        RelativeLayout itemRlayout;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
