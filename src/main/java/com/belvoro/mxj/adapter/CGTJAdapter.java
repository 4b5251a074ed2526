/*
 * Binds one row of the purchase statistics table: number, product name, packaging label, required
 * amount, stock and difference. Temporary products are handled first and return early; all other
 * rows choose the label and unit text by packaged type.
 */
package com.belvoro.mxj.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.CGTJBean;

import java.util.List;

public class CGTJAdapter extends BaseQuickAdapter<CGTJBean.ListBean, BaseViewHolder> {
    public CGTJAdapter(int layoutResId, List<CGTJBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CGTJBean.ListBean item) {
        // Stripes use getAdapterPosition: even rows are white and odd rows backgroundcolor. The
        // same position plus one gives the row number.
        baseViewHolder.setBackgroundColor(R.id.ll_item_cgtj, baseViewHolder.getAdapterPosition() % 2 == 0 ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.backgroundcolor));
        baseViewHolder.setText(R.id.tv_item_cgtj_code, baseViewHolder.getAdapterPosition() + 1 + "")
                .setText(R.id.tv_item_cgtj_name, item.getProductName());
        // A product id of "0" marks a temporary product, which uses the base unit name for amount
        // and stock and skips the packaging switch.
        if (TextUtils.equals(item.getProductId(), "0")) {//临时商品
            baseViewHolder.setText(R.id.tv_item_cgtj_bztype, "临时商品")
                    .setText(R.id.tv_item_cgtj_xql, item.getPlaceAmount() + item.getBaseunitName())
                    .setText(R.id.tv_item_cgtj_kcl, item.getCurNum() + item.getBaseunitName())//库存量
                    .setText(R.id.tv_item_cgtj_cz, item.getChaZhi());//差值
            return;
        }
        // Bulk ("0") appends the base unit name, while "1" and "2" append getUnit, e.g. amount 10
        // with unit box shows 10box. Any other type matches no case, so the four
        // packaging-dependent views keep whatever a recycled holder showed before.
        switch (item.getPackagedType()) {//0散装1非定装2定装
            case "0":
                baseViewHolder.setText(R.id.tv_item_cgtj_bztype, "散装")
                        .setText(R.id.tv_item_cgtj_xql, item.getPlaceAmount() + item.getBaseunitName())
                        .setText(R.id.tv_item_cgtj_kcl, item.getCurNum() + item.getBaseunitName())
                        .setText(R.id.tv_item_cgtj_cz, item.getChaZhi());
                break;
            case "1":
                baseViewHolder.setText(R.id.tv_item_cgtj_bztype, "非定装")
                        .setText(R.id.tv_item_cgtj_xql, item.getPlaceAmount() + item.getUnit())
                        .setText(R.id.tv_item_cgtj_kcl, item.getCurNum() + item.getUnit())
                        .setText(R.id.tv_item_cgtj_cz, item.getChaZhi());
                break;
            case "2":
                baseViewHolder.setText(R.id.tv_item_cgtj_bztype, "定装")
                        .setText(R.id.tv_item_cgtj_xql, item.getPlaceAmount() + item.getUnit())
                        .setText(R.id.tv_item_cgtj_kcl, item.getCurNum() + item.getUnit())
                        .setText(R.id.tv_item_cgtj_cz, item.getChaZhi());
                break;
        }
    }
}
