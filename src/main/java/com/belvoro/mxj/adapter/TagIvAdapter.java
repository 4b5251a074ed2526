/*
 * Renders selectable tags from SelectBean items: the name, a check icon that reflects isSelect,
 * and a label icon chosen by the item's position. Selection state lives only in the beans. Callers
 * must change isSelect and then have the row rebound for the check icon to change.
 */
package com.belvoro.mxj.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.SelectBean;

import java.util.List;

public class TagIvAdapter extends BaseQuickAdapter<SelectBean, BaseViewHolder> {
    public TagIvAdapter(int layoutResId, List<SelectBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, SelectBean selectBean) {
        baseViewHolder.setText(R.id.tv_ll_flowlayout_tviv, selectBean.getName());
        ImageView ivLlFlowlayoutTviv1 = baseViewHolder.getView(R.id.iv_ll_flowlayout_tviv_1);
        // Both states set an image, so a reused view never keeps the previous item's check icon.
        if (selectBean.isSelect()) {
            ivLlFlowlayoutTviv1.setImageResource(R.mipmap.check_circle_s);
        } else {
            ivLlFlowlayoutTviv1.setImageResource(R.mipmap.check_circle_s_1);
        }
        ImageView ivLlFlowlayoutTviv = baseViewHolder.getView(R.id.iv_ll_flowlayout_tviv);

        // Positions 6 to 8 map to label8 to label10; label7 is skipped. Position 9 and above
        // show no label icon.
        if (baseViewHolder.getBindingAdapterPosition() == 0) {
            ivLlFlowlayoutTviv.setImageResource(R.mipmap.label1);
        } else if (baseViewHolder.getBindingAdapterPosition() == 1) {
            ivLlFlowlayoutTviv.setImageResource(R.mipmap.label2);
        } else if (baseViewHolder.getBindingAdapterPosition() == 2) {
            ivLlFlowlayoutTviv.setImageResource(R.mipmap.label3);
        } else if (baseViewHolder.getBindingAdapterPosition() == 3) {
            ivLlFlowlayoutTviv.setImageResource(R.mipmap.label4);
        } else if (baseViewHolder.getBindingAdapterPosition() == 4) {
            ivLlFlowlayoutTviv.setImageResource(R.mipmap.label5);
        } else if (baseViewHolder.getBindingAdapterPosition() == 5) {
            ivLlFlowlayoutTviv.setImageResource(R.mipmap.label6);
        } else if (baseViewHolder.getBindingAdapterPosition() == 6) {
            ivLlFlowlayoutTviv.setImageResource(R.mipmap.label8);
        } else if (baseViewHolder.getBindingAdapterPosition() == 7) {
            ivLlFlowlayoutTviv.setImageResource(R.mipmap.label9);
        } else if (baseViewHolder.getBindingAdapterPosition() == 8) {
            ivLlFlowlayoutTviv.setImageResource(R.mipmap.label10);
        } else {
            // Clearing the drawable keeps a reused view from positions 0 to 8 from carrying its
            // label icon into a later row.
            ivLlFlowlayoutTviv.setImageDrawable(null);
        }
    }
}
