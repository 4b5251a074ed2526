/*
 * Backs a filterable dropdown of SelectBean entries as an ArrayAdapter whose count, items and
 * views come from its own lists rather than the superclass storage. dataAll is a copy of the
 * constructor list that filtering searches. dataSearch is the visible subset that getCount,
 * getItem and getView read. The Filter builds matches in performFiltering, and publishResults
 * replaces dataSearch and notifies the view. Rows are highlighted by comparing each id with the
 * one set through setDcTypeId.
 */
package com.belvoro.mxj.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.SelectBean;

import java.util.ArrayList;
import java.util.List;

public class FenLeiAdapter2 extends ArrayAdapter implements Filterable {
    private final Context mContext;
    private final int mResourceId;
    /**
     * Copy of the constructor list, so later changes to the caller's list do not reach the filter.
     */
    private final List<SelectBean> dataAll;
    /**
     * Entries currently shown; it starts as a full copy and each filter pass rebuilds it.
     */
    private final List<SelectBean> dataSearch;
    /**
     * getView calls equals on it for every row, so it is set before the dropdown draws.
     */
    private String DcTypeId;

    public FenLeiAdapter2(Context context, int resource, List objects) {
        super(context, resource, objects);
        this.mContext = context;
        this.mResourceId = resource;
        dataAll = new ArrayList<>(objects);
        dataSearch = new ArrayList<>(objects);
    }

    public void setDcTypeId(String dcTypeId) {
        DcTypeId = dcTypeId;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // When an entry is chosen, its name goes into the text field instead of the bean's
                // toString().
                return ((SelectBean) resultValue).getName();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                List<SelectBean> listSearch = new ArrayList<>();
                // The name match is a case-sensitive substring test, e.g. constraint "ab" keeps
                // "cab" but not "Abc". A null constraint leaves the results empty with count 0.
                if (constraint != null) {
                    for (SelectBean s : dataAll) {
                        if (s.getName().contains(constraint.toString())) {
                            listSearch.add(s);
                        }
                    }
                    results.count = listSearch.size();
                    results.values = listSearch;
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Each pass starts empty: matches are copied in, and a null constraint restores
                // every entry from dataAll.
                dataSearch.clear();
                if (results != null && results.count > 0) {
                    List<?> objects = (List<?>) results.values;
                    for (Object object : objects) {
                        // The type check guards the unchecked cast of FilterResults.values.
                        if (object instanceof SelectBean) {
                            dataSearch.add((SelectBean) object);
                        }
                    }
                    notifyDataSetChanged();
                } else if (constraint == null) {
                    //没有过滤的内容，则使用源数据
                    dataSearch.addAll(dataAll);
                    notifyDataSetChanged();
                }

            }
        };
    }

    @Override
    public int getCount() {
        return dataSearch == null ? 0 : dataSearch.size();
    }

    @Override
    public SelectBean getItem(int position) {
        return dataSearch.get(position);
    }
    @Override
    public long getItemId(int position) {
        // Ids are positions in the filtered list, so the same entry can get a different id after
        // filtering.
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 如果convertView为空，则使用LayoutInflater去加载布局
        if (null == convertView) {
            // Reuses convertView when one is given; the unconditional cast requires mContext to be
            // an Activity.
            convertView = ((Activity)mContext).getLayoutInflater().inflate(mResourceId, parent, false);        }

        SelectBean city = this.getItem(position);

        TextView tv = convertView.findViewById(R.id.tv_item_top_list);
        tv.setText(city.getName());
        // Both branches set a colour, so a reused view drops a highlight left from an earlier row.
        if (DcTypeId.equals(city.getId())) {
            tv.setTextColor(mContext.getResources().getColor(R.color.c_red));
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.c_333));
        }
        return convertView;
    }
}
