/*
 * Lists SelectBean names in a BaseQuickAdapter and colours the entry whose id equals the one set
 * through setDcTypeId in c_red, and the others in c_333.
 */
package com.belvoro.mxj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.SelectBean;

import java.util.List;

public class FenLeiAdapter extends BaseQuickAdapter<SelectBean, BaseViewHolder> {
    /**
     * Id of the highlighted entry; convert calls equals on it, so it is set before the first bind.
     */
    private String DcTypeId;

    public FenLeiAdapter(int layoutResId, List<SelectBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SelectBean listBean) {
        baseViewHolder.setText(R.id.tv_item_top_list, listBean.getName());
        if (DcTypeId.equals(listBean.getId())) {
            baseViewHolder.setTextColor(R.id.tv_item_top_list, getContext().getResources().getColor(R.color.c_red));
        } else {
            baseViewHolder.setTextColor(R.id.tv_item_top_list, getContext().getResources().getColor(R.color.c_333));
        }
    }

    /**
     * Affects only rows bound after the call; visible rows change once the list is refreshed.
     */
    public void setDcTypeId(String dcTypeId) {
        DcTypeId = dcTypeId;
    }
}
