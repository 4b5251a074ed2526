/*
 * Edits the fields of a ticket print template in a list. Each row shows an index, source name,
 * editable display name, section type, editable sort order, a show toggle and a font-size label.
 * Clicks on the size label, the show-toggle area and the whole row all go to one
 * OnItemClickListener, which tells them apart by the view passed in. Focus changes on the two
 * inputs go to the focus listener together with the EditText. Both listeners must be set before
 * rows can be used, because the handlers call them directly.
 */
package com.belvoro.mxj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.TicketPrintTemplateDetailsBean;
import com.belvoro.mxj.utils.click.OnItemClickListener;

import java.util.List;

public class TicketPrintTemplateFieldSettingAdapter extends RecyclerView.Adapter<TicketPrintTemplateFieldSettingAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Keeps the caller's list reference, not a copy. Binding and getItemCount read it directly, so
     * changes to the list show only after a notify call.
     */
    private List<TicketPrintTemplateDetailsBean.ListBean> list;

    public TicketPrintTemplateFieldSettingAdapter(Context mContext, List<TicketPrintTemplateDetailsBean.ListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. parent is still passed
        // so the layout params from the XML apply.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ticket_printtemplate_fieldsetting, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvItemticket_zdydymbzdCode.setText((position + 1) + "");
        // Even rows are white and odd rows use c_line, so index "1" is white and index "2" is
        // shaded.
        holder.llItemticket_zdydymbzd.setBackgroundColor(position % 2 == 0 ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.c_line));
        holder.tvItemticket_zdydymbzdYname.setText(list.get(position).getSourceName());
        holder.etItemticket_zdydymbzdName.setText(list.get(position).getName());
        // Types 1, 2 and 3 show 顶部 (top), 表格 (table) and 底部 (bottom). Any other type sets no text
        // in this bind.
        if (list.get(position).getType() == 1) {
            holder.tvItemticket_zdydymbzdType.setText("顶部");

        } else if (list.get(position).getType() == 2) {
            holder.tvItemticket_zdydymbzdType.setText("表格");

        } else if (list.get(position).getType() == 3) {
            holder.tvItemticket_zdydymbzdType.setText("底部");

        }
        // String concatenation turns the sort value into text before setText.
        holder.etItemticket_zdydymbzdSort.setText(list.get(position).getSort() + "");
        // Only 1 marks the toggle selected. Any other value clears it, so a reused row never keeps
        // a selected state from an earlier item.
        if (list.get(position).getIsShow() == 1) {
            holder.tvItemticket_zdydymbzdIsshow.setSelected(true);
        } else {
            holder.tvItemticket_zdydymbzdIsshow.setSelected(false);
        }
        // Font size 1 shows 小 (small) and 2 shows 大 (large). Other values set no text.
        if (list.get(position).getFontSize() == 1) {
            holder.tvItemticket_zdydymbzdSize.setText("小");
        } else if (list.get(position).getFontSize() == 2) {
            holder.tvItemticket_zdydymbzdSize.setText("大");

        }
        // Each handler captures the position passed to this bind, so it reports the row index as
        // it was when the row was last bound.
        holder.tvItemticket_zdydymbzdSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });
        // The show toggle's clickable area has no holder field, so it is found by id on each bind.
        holder.itemView.findViewById(R.id.ll_item_ticket_zdydymbzd_isshow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });
        holder.llItemticket_zdydymbzd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });
        // Passes the same EditText as both v and editText, along with the bind-time position and
        // the new focus state.
        holder.etItemticket_zdydymbzdName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onEdittextChangeFocusListener.onEdittextChangeFocus(v, position, hasFocus, holder.etItemticket_zdydymbzdName);
            }
        });
        holder.etItemticket_zdydymbzdSort.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onEdittextChangeFocusListener.onEdittextChangeFocus(v, position, hasFocus, holder.etItemticket_zdydymbzdSort);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Set through setOnItemClickListener and shared by the size, show-toggle and row click
     * handlers.
     */
    OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    OnEdittextChangeFocusListener onEdittextChangeFocusListener;

    public interface OnEdittextChangeFocusListener {
        void onEdittextChangeFocus(View view, int position, boolean hasFocus, EditText editText);
    }

    public void setOnEdittextChangeFocusListener(OnEdittextChangeFocusListener onEdittextChangeFocusListener) {
        this.onEdittextChangeFocusListener = onEdittextChangeFocusListener;
    }

    /**
     * ButterKnife.bind fills these fields in the constructor. Each bound id must exist in
     * item_ticket_printtemplate_fieldsetting, or the bind throws.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_ticket_zdydymbzd_code)
        TextView tvItemticket_zdydymbzdCode;
        @BindView(R.id.tv_item_ticket_zdydymbzd_yname)
        TextView tvItemticket_zdydymbzdYname;
        @BindView(R.id.et_item_ticket_zdydymbzd_name)
        EditText etItemticket_zdydymbzdName;
        @BindView(R.id.tv_item_ticket_zdydymbzd_type)
        TextView tvItemticket_zdydymbzdType;
        @BindView(R.id.et_item_ticket_zdydymbzd_sort)
        EditText etItemticket_zdydymbzdSort;
        @BindView(R.id.tv_item_ticket_zdydymbzd_isshow)
        TextView tvItemticket_zdydymbzdIsshow;
        @BindView(R.id.tv_item_ticket_zdydymbzd_size)
        TextView tvItemticket_zdydymbzdSize;
        @BindView(R.id.ll_item_ticket_zdydymbzd)
        LinearLayout llItemticket_zdydymbzd;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
