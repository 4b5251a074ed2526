/*
 * Shows order-volume statistics rows: number, product name, amount with unit, first-level
 * category, an HTML per-item breakdown, a check-box icon and a packaging note. BaseQuickAdapter
 * calls convert per row. Rows alternate between white and backgroundcolor so that neighbouring
 * lines stay apart, and the icon reflects each item's isSelect flag, which convert reads but never
 * changes.
 */
package com.belvoro.mxj.adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.XDLTJBean;

import java.util.List;

public class XDLTJAdapter extends BaseQuickAdapter<XDLTJBean.ListBean.ListBeanX, BaseViewHolder> {

    public XDLTJAdapter(int layoutResId, List<XDLTJBean.ListBean.ListBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, XDLTJBean.ListBean.ListBeanX s) {
        // An even position gets white and an odd one gets backgroundcolor. Position 3 gives 3 % 2
        // = 1, so that row is backgroundcolor.
        baseViewHolder.setBackgroundColor(R.id.ll_item_xdltj, (baseViewHolder.getBindingAdapterPosition() % 2) == 0 ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.backgroundcolor))
                .setText(R.id.tv_item_xdltj_code, (baseViewHolder.getBindingAdapterPosition() + 1) + "")
                .setText(R.id.tv_item_xdltj_name, s.getProductName())
                .setText(R.id.tv_item_xdltj_xdsl, s.getPlaceAmount() + s.getUni())
                .setText(R.id.tv_item_xdltj_spfl, s.getOnecategoryName())
                .setText(R.id.tv_item_xdltj_details, Html.fromHtml(s.getPlaceAmountEach()))
                .setImageResource(R.id.iv_item_xdltj_select, s.isSelect() ? R.mipmap.check_square_sf : R.mipmap.check_square_unsf);
        // A productId of "0" takes precedence over the packaging type; any packaging value other
        // than 0, 1 or 2 clears the note text.
        if ("0".equals(s.getProductId())){
            baseViewHolder.setText(R.id.tv_item_xdltj_bz, "临时商品");
        } else if ("0".equals(s.getPackagedType())){
            baseViewHolder.setText(R.id.tv_item_xdltj_bz, "散装");
        } else if ("1".equals(s.getPackagedType())){
            baseViewHolder.setText(R.id.tv_item_xdltj_bz, "非定装");
        } else if ("2".equals(s.getPackagedType())){
            baseViewHolder.setText(R.id.tv_item_xdltj_bz, "定装");
        } else {
            baseViewHolder.setText(R.id.tv_item_xdltj_bz, "");
        }
    }


}
