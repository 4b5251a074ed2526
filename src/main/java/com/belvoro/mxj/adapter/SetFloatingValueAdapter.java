/*
 * Binds floating-value rows in a striped, numbered list showing category, product, unit, the kind
 * of adjustment, its value and a selection checkbox.
 */
package com.belvoro.mxj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.SetFloatingValueBean;

import java.math.BigDecimal;
import java.util.List;

public class SetFloatingValueAdapter extends BaseQuickAdapter<SetFloatingValueBean.ListBean.ListBeanX, BaseViewHolder> {
    public SetFloatingValueAdapter(int layoutResId, List<SetFloatingValueBean.ListBean.ListBeanX> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SetFloatingValueBean.ListBean.ListBeanX listBean) {
        // Type 1 is labelled as a difference and any other type as a percentage. The price is
        // printed through BigDecimal with trailing zeros stripped: 2.50 shows "2.5", and 10.0
        // becomes 1E+1 after stripping, which toPlainString prints as "10" rather than in exponent
        // form.
        baseViewHolder.setBackgroundColor(R.id.ll_item_setfdz, baseViewHolder.getBindingAdapterPosition() % 2 == 0 ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.backgroundcolor))
                .setText(R.id.tv_item_setfdz_index, baseViewHolder.getBindingAdapterPosition() + 1 + "")
                .setText(R.id.tv_item_setfdz_flmc, listBean.getCategoryName())
                .setText(R.id.tv_item_setfdz_spmc, listBean.getProductName())
                .setText(R.id.tv_item_setfdz_unit, listBean.getUnit())
                .setText(R.id.tv_item_setfdz_type, listBean.getType() == 1 ? "差值" : "百分比")
                .setText(R.id.tv_item_setfdz_value, new BigDecimal(listBean.getPrice() + "").stripTrailingZeros().toPlainString())
                .setImageResource(R.id.iv_item_setfdz_select, listBean.isSelect() ? R.mipmap.check_square_sf : R.mipmap.check_square_unsf);
    }
}
