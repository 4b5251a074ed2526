/*
 * Shows the field settings of a print template as a striped table, one row per field. A row holds
 * an index, the source name, an editable display name, the section type, a sort flag with its
 * order, bold and show toggles, the font size and, for some table columns, alignment. Binding only
 * writes views from the list held by reference. Taps on the row, bold, show and alignment areas go
 * to OnItemClickListener with the position. Focus changes on the three edit boxes go to
 * OnEdittextChangeFocusListener together with the EditText. Both listeners are read when the event
 * fires, so they must be set before the user interacts.
 */
package com.belvoro.mxj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.PrintTemplateFieldSettingBean;
import com.belvoro.mxj.utils.click.OnItemClickListener;

import java.util.List;

public class PrintTemplateFieldSettingAdapter extends RecyclerView.Adapter<PrintTemplateFieldSettingAdapter.ViewHolder> {
    private Context mContext;
    private List<PrintTemplateFieldSettingBean.ListBean> list;

    public PrintTemplateFieldSettingAdapter(Context mContext, List<PrintTemplateFieldSettingBean.ListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.
                from(mContext).inflate(R.layout.item_printtemplate_fieldsetting, viewGroup, false));
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int i) {
        // Final copy captured by the listeners below; it is the position at bind time.
        final int position = i;

        // Concatenating with "" builds a String. setText(int) would instead treat the number as a
        // resource id. The index is one-based, so i 0 shows "1".
        holder.tvItemZdydymbzdCode.setText("" + (i + 1));
        // Rows alternate colors: even positions are white and odd ones use c_line. Row index 3,
        // for example, gets c_line.
        holder.llItemZdydymbzd.setBackgroundColor(i % 2 == 0 ?
                mContext.getResources().getColor(R.color.white) :
                mContext.getResources().getColor(R.color.c_line));

        holder.tvItemZdydymbzdYname.setText(list.get(i).getSourceName());

        holder.etItemZdydymbzdName.setText(list.get(i).getName());

        // Section types 0 through 4 map to five fixed labels. Other values leave the text as it
        // was.
        if (list.get(i).getType() == 0) {
            holder.tvItemZdydymbzdType.setText("头部");
        } else if (list.get(i).getType() == 1) {
            holder.tvItemZdydymbzdType.setText("顶部");
        } else if (list.get(i).getType() == 2) {
            holder.tvItemZdydymbzdType.setText("表格");
        } else if (list.get(i).getType() == 3) {
            holder.tvItemZdydymbzdType.setText("底部");
        } else if (list.get(i).getType() == 4) {
            holder.tvItemZdydymbzdType.setText("表格底部");
        }

        // isSort is checked for null before unboxing. Only 1 shows the sort box, filled with the
        // sort value. Otherwise the box is hidden.
        if (list.get(i).getIsSort() != null && list.get(i).getIsSort() == 1) {
            holder.tvItemZdydymbzdIssort.setText("是");
            holder.etItemZdydymbzdSort.setVisibility(View.VISIBLE);
            holder.etItemZdydymbzdSort.setText("" + list.get(i).getSort());
        } else {
            holder.tvItemZdydymbzdIssort.setText("否");
            holder.etItemZdydymbzdSort.setVisibility(View.GONE);
        }

        // The bold and show flags drive the selected state of their labels. Both branches set it
        // because holders are reused.
        if (list.get(i).getIsBold() == 1) {
            holder.tvItemZdydymbzdIsblod.setSelected(true);
        } else {
            holder.tvItemZdydymbzdIsblod.setSelected(false);
        }

        if (list.get(i).getIsShow() == 1) {
            holder.tvItemZdydymbzdIsshow.setSelected(true);
        } else {
            holder.tvItemZdydymbzdIsshow.setSelected(false);
        }

        // String concatenation again keeps the font size from being read as a resource id; 12
        // shows as "12".
        holder.etItemZdydymbzdSize.setText("" + list.get(i).getFontSize());

        // Alignment appears only for table fields (type 2) whose source name is none of the four
        // fixed names and whose align is non-null. Values 1, 2 and 3 pick left, centre or right,
        // so a type 2 column with align 2 shows the centre label.
        if (list.get(i).getType() == 2
                && !"合计".equals(list.get(i).getSourceName())
                && !"数量合计".equals(list.get(i).getSourceName())
                && !"备注1".equals(list.get(i).getSourceName())
                && !"备注2".equals(list.get(i).getSourceName())
                && list.get(i).getAlign() != null) {
            holder.tvItemZdydymbzdLocation.setVisibility(View.VISIBLE);
            if (list.get(i).getAlign() == 1) {
                holder.tvItemZdydymbzdLocation.setText("居左");
            } else if (list.get(i).getAlign() == 2) {
                holder.tvItemZdydymbzdLocation.setText("居中");
            } else if (list.get(i).getAlign() == 3) {
                holder.tvItemZdydymbzdLocation.setText("居右");
            }
        } else {
            // Hidden and cleared, so a reused holder shows no alignment from another row.
            holder.tvItemZdydymbzdLocation.setVisibility(View.GONE);
            holder.tvItemZdydymbzdLocation.setText("");
        }

        // All four click areas report the same position. The listener receives the tapped view, so
        // it can tell which control fired.
        holder.llItemZdydymbzdIsblod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(view, position);
            }
        });

        holder.llItemZdydymbzdIsshow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(view, position);
            }
        });

        holder.tvItemZdydymbzdLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(view, position);
            }
        });

        holder.llItemZdydymbzd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(view, position);
            }
        });

        // Both gaining and losing focus are reported. The EditText from this holder is passed so
        // the listener can read what was typed.
        holder.etItemZdydymbzdName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onEdittextChangeFocusListener.onEdittextChangeFocus(v, position, hasFocus, holder.etItemZdydymbzdName);
            }
        });

        holder.etItemZdydymbzdSort.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onEdittextChangeFocusListener.onEdittextChangeFocus(v, position, hasFocus, holder.etItemZdydymbzdSort);
            }
        });

        holder.etItemZdydymbzdSize.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onEdittextChangeFocusListener.onEdittextChangeFocus(v, position, hasFocus, holder.etItemZdydymbzdSize);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Fields are filled by ButterKnife.bind through the matching _ViewBinding class. Every id must
     * exist in item_printtemplate_fieldsetting.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_zdydymbzd_code)
        TextView tvItemZdydymbzdCode;
        @BindView(R.id.tv_item_zdydymbzd_yname)
        TextView tvItemZdydymbzdYname;
        @BindView(R.id.et_item_zdydymbzd_name)
        EditText etItemZdydymbzdName;
        @BindView(R.id.tv_item_zdydymbzd_type)
        TextView tvItemZdydymbzdType;
        @BindView(R.id.tv_item_zdydymbzd_issort)
        TextView tvItemZdydymbzdIssort;
        @BindView(R.id.et_item_zdydymbzd_sort)
        EditText etItemZdydymbzdSort;
        @BindView(R.id.tv_item_zdydymbzd_isblod)
        TextView tvItemZdydymbzdIsblod;
        @BindView(R.id.tv_item_zdydymbzd_isshow)
        TextView tvItemZdydymbzdIsshow;
        @BindView(R.id.et_item_zdydymbzd_size)
        EditText etItemZdydymbzdSize;
        @BindView(R.id.tv_item_zdydymbzd_location)
        TextView tvItemZdydymbzdLocation;
        @BindView(R.id.ll_item_zdydymbzd)
        LinearLayout llItemZdydymbzd;
        @BindView(R.id.ll_item_zdydymbzd_isblod)
        LinearLayout llItemZdydymbzdIsblod;
        @BindView(R.id.ll_item_zdydymbzd_isshow)
        LinearLayout llItemZdydymbzdIsshow;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Receives focus events from all three edit boxes of every row.
     */
    OnEdittextChangeFocusListener onEdittextChangeFocusListener;

    public void setOnEdittextChangeFocusListener(OnEdittextChangeFocusListener onEdittextChangeFocusListener) {
        this.onEdittextChangeFocusListener = onEdittextChangeFocusListener;
    }

    /**
     * Callback carrying the focused view, the row position at bind time, the new focus flag and
     * the edit box itself.
     */
    public interface OnEdittextChangeFocusListener {
        void onEdittextChangeFocus(View view, int position, boolean hasFocus, EditText editText);
    }
}
