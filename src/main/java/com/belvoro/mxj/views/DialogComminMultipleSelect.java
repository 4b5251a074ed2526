/*
 * Shows a full-screen popup that lists CommonBean items with a search box and returns either one
 * item or a set of checked items to an OnStringsClickListener. list holds every item, while
 * searchlist holds the visible subset and feeds the adapter. Both hold the same bean objects, so
 * check marks survive filtering. In multiple mode the first item is exclusive with all the others,
 * and confirm joins the checked ids and names. In single mode a tap reports that item and closes.
 */
package com.belvoro.mxj.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.CommonBean;
import com.belvoro.mxj.utils.click.OnStringsClickListener;

import java.util.ArrayList;
import java.util.List;

public class DialogComminMultipleSelect extends PopupWindow {
    @BindView(R.id.tv_dialog_common_dx_cancle)
    TextView tvDialogCommonDxCancle;
    @BindView(R.id.tv_dialog_common_dx_title)
    TextView tvDialogCommonDxTitle;
    @BindView(R.id.tv_dialog_common_dx_sure)
    TextView tvDialogCommonDxSure;
    @BindView(R.id.rv_dialog_common_dx)
    RecyclerView rvDialogCommonDx;
    @BindView(R.id.et_dialog_common_search)
    EditText etDialogCommonSearch;

    /**
     * titles[0] is read unconditionally, so at least one title must be passed. A null or empty
     * first title keeps the layout's default text.
     */
    public DialogComminMultipleSelect(Context mContext, final OnStringsClickListener onStringsClickListener, final List<CommonBean> list, final boolean isMultiple, String... titles) {
        super(mContext);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_common_multipleselect, null);
        ButterKnife.bind(this, view);

        etDialogCommonSearch.setVisibility(View.VISIBLE);
        // searchlist is initialised before this body runs even though it is declared at the end of
        // the class, so it is already non-null here.
        searchlist.clear();
        searchlist.addAll(list);

        if (!TextUtils.isEmpty(titles[0])) {
            tvDialogCommonDxTitle.setText(titles[0]);
        }
        tvDialogCommonDxCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvDialogCommonDxSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Walks the full list, not the filtered one, so checked items hidden by the search
                // are included. Ids "3" and "7" checked give "3,7" plus their names joined the
                // same way, with the trailing comma cut.
                String leixings = "";
                String names = "";
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isChick()) {
                        leixings = leixings + list.get(i).getId() + ",";
                        names = names + list.get(i).getName() + ",";
                    }
                }
                // With nothing checked, an empty id string and a fixed label are reported instead.
                if (TextUtils.isEmpty(names)) {
                    onStringsClickListener.onStringClick(leixings, "全部");
                } else {
                    onStringsClickListener.onStringClick(leixings.substring(0, leixings.length() - 1), names.substring(0, names.length() - 1));
                }
                dismiss();
            }
        });

        final BaseQuickAdapter adapter = new BaseQuickAdapter<CommonBean, BaseViewHolder>(R.layout.item_multipleselect, searchlist) {
            @Override
            protected void convert(BaseViewHolder holder, CommonBean bean) {
                holder.getView(R.id.iv_item_multipleselect).setSelected(bean.isChick());
                holder.setText(R.id.tv_item_multipleselect, bean.getName());
                // The check icon is hidden in single mode, where a tap selects immediately.
                holder.setGone(R.id.iv_item_multipleselect, !isMultiple);
            }
        };
        rvDialogCommonDx.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                if (isMultiple) {
                    // Equal sizes are treated as unfiltered. A filter matching every item keeps
                    // list order, so positions still line up with list.
                    if (searchlist.size() == list.size()) {
                        //未经搜索过滤：第一项与其余项互斥
                        if (position == 0) {
                            searchlist.get(0).setChick(true);
                            for (int i = 1; i < searchlist.size(); i++) {
                                searchlist.get(i).setChick(false);
                            }
                        } else {
                            searchlist.get(0).setChick(false);
                            searchlist.get(position).setChick(!searchlist.get(position).isChick());
                        }
                    } else {
                        //搜索过滤后：第一项仍与其余项互斥
                        if (searchlist.get(position) == list.get(0)) {
                            list.get(0).setChick(!list.get(0).isChick());
                            if (list.get(0).isChick()) {
                                for (int i = 1; i < list.size(); i++) {
                                    list.get(i).setChick(false);
                                }
                            }
                        } else {
                            list.get(0).setChick(false);
                            searchlist.get(position).setChick(!searchlist.get(position).isChick());
                        }
                    }
                    baseQuickAdapter.notifyDataSetChanged();
                } else {
                    //单选
                    onStringsClickListener.onStringClick(searchlist.get(position).getId(), searchlist.get(position).getName());
                    dismiss();
                }
            }
        });

        etDialogCommonSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rebuilds searchlist from the full list on every edit using a case-sensitive
                // substring match on getName, which must be non-null. Empty text restores every
                // item.
                if (TextUtils.isEmpty(s.toString())) {
                    searchlist.clear();
                    searchlist.addAll(list);
                } else {
                    searchlist.clear();
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getName().contains(s.toString())) {
                            searchlist.add(list.get(i));
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });

        setContentView(view);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x50000000);
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.pupopWindowAnimation);
        // The popup shows itself from the constructor, anchored to the left.
        showAtLocation(view, Gravity.LEFT, 0, 0);

    }

    private List<CommonBean> searchlist = new ArrayList<>();

}
