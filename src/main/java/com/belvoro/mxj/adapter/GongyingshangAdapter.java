/*
 * RecyclerView adapter for a supplier list: each row shows a supplier's name and phone from
 * SupplierListBean.DataBean. A tap on the row's edit view is passed with the row position to the
 * OnItemClickListener given through setOnItemClickListener. The ViewHolder's fields are filled by
 * ButterKnife.bind, which uses the GongyingshangAdapter$ViewHolder_ViewBinding class.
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
import com.belvoro.mxj.bean.SupplierListBean;
import com.belvoro.mxj.utils.click.OnItemClickListener;

import java.util.List;

public class GongyingshangAdapter extends RecyclerView.Adapter<GongyingshangAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The caller's list is stored by reference and not copied, so changes made to it show once the
     * caller notifies the adapter.
     */
    private List<SupplierListBean.DataBean> list;

    public GongyingshangAdapter(Context mContext, List<SupplierListBean.DataBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so the layout params are resolved.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_gongyingshang, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.itemTvGongyingshangName.setText(list.get(position).getName());
        holder.itemTvGongyingshangPhone.setText(list.get(position).getSupplierPhone());

        holder.itemTvGongyingshangEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position given to this bind call, and the listener must already be set,
                // since it is called without a null check.
                itemClickListener.onItemClick(view,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; an empty list shows no rows.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_tv_gongyingshang_name)
        TextView itemTvGongyingshangName;
        @BindView(R.id.item_tv_gongyingshang_phone)
        TextView itemTvGongyingshangPhone;
        @BindView(R.id.item_tv_gongyingshang_edit)
        TextView itemTvGongyingshangEdit;
        @BindView(R.id.item_llayout_gongyingshang)
        LinearLayout itemLlayoutGongyingshang;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Package-private and null until setOnItemClickListener is called.
     */
    OnItemClickListener itemClickListener;
    public void setOnItemClickListener(OnItemClickListener itemClickListener){
        this.itemClickListener=itemClickListener;
    }
}
