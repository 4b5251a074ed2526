/*
 * Shows a selectable list of devices, with one row per SheBeiBean giving its name, serial number
 * and key. setId marks one device: on bind, rows whose id matches are drawn in the primary color
 * and the others in dark gray. Clicks on a row are passed to the OnItemClickListener set by the
 * caller, together with the row position. Rows are inflated from item_shebei_select, and
 * ButterKnife fills the ViewHolder fields.
 */
package com.belvoro.mxj.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.SheBeiBean;
import com.belvoro.mxj.utils.click.OnItemClickListener;

import java.util.List;

public class ShebeiSelectAdapter extends RecyclerView.Adapter<ShebeiSelectAdapter.ViewHolder> {
    private Context mContext;
    private List<SheBeiBean> list;
    /**
     * Id of the highlighted device; while it is null or empty, onBindViewHolder leaves the text
     * colors untouched.
     */
    private String id;

    public ShebeiSelectAdapter(Context mContext, List<SheBeiBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView can attach the row itself; the parent is
        // still passed so the row's layout params are resolved.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_shebei_select, parent, false));
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.itemTvPrinterName.setText(list.get(position).getName());
        holder.itemTvPrinterSN.setText(list.get(position).getSnno());
        holder.itemTvPrinterKey.setText(list.get(position).getSecretKey());
        // The colors are only reset when an id is set; with no id, a recycled row keeps whatever
        // colors it had from its previous bind.
        if (!TextUtils.isEmpty(id)) {
            if (list.get(position).getId().equals(id)) {

                holder.itemTvPrinterName.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                holder.itemTvPrinterSN.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                holder.itemTvPrinterKey.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            } else {
                holder.itemTvPrinterName.setTextColor(mContext.getResources().getColor(R.color.c_333));
                holder.itemTvPrinterSN.setTextColor(mContext.getResources().getColor(R.color.c_333));
                holder.itemTvPrinterKey.setTextColor(mContext.getResources().getColor(R.color.c_333));
            }
        }

        holder.itemLlayoutPrinter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the click happens, not when the row is bound, so
                // setOnItemClickListener must have been called before the first click. The
                // position is the one captured at bind time.
                itemClickListener.onItemClick(v, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count follows the list passed to the constructor, which the adapter keeps by
        // reference rather than copying.
        return list.size();
    }


    OnItemClickListener itemClickListener;
    /**
     * setId only stores the id; rows pick up the new highlight the next time they are bound.
     */
    public void setId(String id) {
        this.id = id;
    }
    public void setOnItemClickListener(OnItemClickListener itemClick){
        this.itemClickListener = itemClick;

    }



    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_tv_printer_name)
        TextView itemTvPrinterName;
        @BindView(R.id.item_tv_printer_sn)
        TextView itemTvPrinterSN;
        @BindView(R.id.item_tv_printer_key)
        TextView itemTvPrinterKey;
        @BindView(R.id.item_llayout_printer)
        LinearLayout itemLlayoutPrinter;
        public ViewHolder(View itemView) {
            super(itemView);
            // Assigns the four @BindView fields from itemView before the adapter uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
