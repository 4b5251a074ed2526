/*
 * Binds one stock report row: index, name, unit, opening quantity, inward, outward and the
 * resulting stock. The row background is striped by position, and a checkbox image reflects the
 * item's select flag.
 */
package com.belvoro.mxj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.KuCunListBean;

import java.util.List;

public class InventoryTableAdapter extends BaseQuickAdapter<KuCunListBean.ListBean, BaseViewHolder> {
    public InventoryTableAdapter(int layoutResId, List<KuCunListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, KuCunListBean.ListBean orderBean) {

        // Even positions get white and odd ones the background colour.
        if (baseViewHolder.getBindingAdapterPosition() % 2 == 0) {
            baseViewHolder.setBackgroundColor(R.id.ll_item_inventorytable, getContext().getResources().getColor(R.color.c_white));
        } else {
            baseViewHolder.setBackgroundColor(R.id.ll_item_inventorytable, getContext().getResources().getColor(R.color.backgroundcolor));
        }

        // Remaining stock is opening plus inward minus outward, so 10, 5 and 3 show 12. The three
        // getters must return non-null values, since add, subtract and toString are called on them
        // directly.
        baseViewHolder.setText(R.id.tv_item_inventorytable_code, (baseViewHolder.getBindingAdapterPosition() + 1) + "")
                .setText(R.id.tv_item_inventorytable_name, orderBean.getName())
                .setText(R.id.tv_item_inventorytable_unit, orderBean.getUnit())
                .setText(R.id.tv_item_inventorytable_qichu, orderBean.getShengyu().toString())
                .setText(R.id.tv_item_inventorytable_enter, orderBean.getRu().toString())
                .setText(R.id.tv_item_inventorytable_out, orderBean.getChu().toString())
                .setText(R.id.tv_item_inventorytable_inventory, orderBean.getShengyu().add(orderBean.getRu()).subtract((orderBean.getChu())).toString());
        // The image is set in both branches so that a recycled holder shows this item's selection,
        // not the previous one's.
        if (orderBean.isSelect()) {
            baseViewHolder.setImageResource(R.id.iv_item_inventorytable, R.mipmap.check_square_sf);
        } else {
            baseViewHolder.setImageResource(R.id.iv_item_inventorytable, R.mipmap.check_square_unsf);
        }
    }


}
