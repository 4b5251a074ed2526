/*
 * Binds one goods row of a batch stock-and-profit analysis list. It shows the pack type, the in,
 * out and current quantities, the cost and selling totals, and the profit. The pack-type code on
 * the item decides how quantities are written and whether the spec line is shown. The current
 * quantity and the profit are each coloured by sign: red below zero, grey at zero and green above
 * zero.
 */
package com.belvoro.mxj.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.BatchGoodsListBean;
import com.belvoro.mxj.utils.UtilBox;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class BacthAnalysisAdapter extends BaseQuickAdapter<BatchGoodsListBean.ListBean, BaseViewHolder> {


    public BacthAnalysisAdapter(int layoutResId, @Nullable List<BatchGoodsListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, BatchGoodsListBean.ListBean item) {
        // The codes "0", "1" and "2" choose the quantity format, and any other code skips the type
        // label, spec and quantity views entirely. For example, under "1" with incomeNum "3",
        // unitName "box", incomeQty "30" and qtyName "kg", the in-quantity reads "3box/30kg".
        switch (item.getMaterialType()) {
            case "0":
                helper.setText(R.id.tv_item_kcfx_bztype, "散装")
                        .setGone(R.id.tv_item_kcfx_gg, true)
                        .setText(R.id.tv_item_kcfx_ljrk, item.getIncomeNum() + item.getQtyName())
                        .setText(R.id.tv_item_kcfx_ljck, item.getOutNum() + item.getQtyName())
                        .setText(R.id.tv_item_kcfx_cz, item.getCurNum() + item.getQtyName());
                break;
            case "1":
                helper.setText(R.id.tv_item_kcfx_bztype, "非定装")
                        .setGone(R.id.tv_item_kcfx_gg, true)
                        .setText(R.id.tv_item_kcfx_ljrk, item.getIncomeNum() + item.getUnitName() + "/" + item.getIncomeQty() + item.getQtyName())
                        .setText(R.id.tv_item_kcfx_ljck, item.getOutNum() + item.getUnitName() + "/" + item.getOutQty() + item.getQtyName())
                        .setText(R.id.tv_item_kcfx_cz, item.getCurNum() + item.getUnitName() + "/" + item.getCurQty() + item.getQtyName());
                break;
            case "2":
                // Only the fixed-pack code shows the spec view, written as spec, qty unit, slash,
                // then package unit (e.g. "5kg/box"). Its counts are in package units only.
                helper.setText(R.id.tv_item_kcfx_bztype, "定装")
                        .setGone(R.id.tv_item_kcfx_gg, false)
                        .setText(R.id.tv_item_kcfx_gg, item.getMaterialspecs() + item.getQtyName() + "/" + item.getUnitName())
                        .setText(R.id.tv_item_kcfx_ljrk, item.getIncomeNum() + item.getUnitName())
                        .setText(R.id.tv_item_kcfx_ljck, item.getOutNum() + item.getUnitName())
                        .setText(R.id.tv_item_kcfx_cz, item.getCurNum() + item.getUnitName());
                break;
        }

        // curNum is parsed only to choose a colour, so a null or non-numeric value throws here.
        // "-0" parses to a float that compares equal to 0, so it is shown grey.
        Float aFloat = Float.parseFloat(item.getCurNum());
        if (aFloat < 0) {
            // Negative stock is shown red, zero grey and positive green. Every branch sets a
            // colour, so a reused row never keeps the previous item's colour.
            helper.setTextColor(R.id.tv_item_kcfx_cz, getContext().getResources().getColor(R.color.c_red));
        } else if (aFloat == 0) {
            helper.setTextColor(R.id.tv_item_kcfx_cz, getContext().getResources().getColor(R.color.c_333));
        } else{
            helper.setTextColor(R.id.tv_item_kcfx_cz, getContext().getResources().getColor(R.color.green));
        }
        // Profit is selling total minus purchase total, e.g. zsj "120.5" and zjj "100" give 20.5;
        // both must parse as decimals.
        final BigDecimal lr = new BigDecimal(item.getZsj().trim()).subtract(new BigDecimal(item.getZjj().trim()));
        // Totals are displayed as received while profit is rounded to two places, so only
        // the profit figure is reformatted.
        helper.setText(R.id.tv_item_kcfx_goodsname, item.getMaterialName())
                .setText(R.id.tv_item_kcfx_jj, item.getZjj() + "元")
                .setText(R.id.tv_item_kcfx_sj, item.getZsj() + "元")
                .setText(R.id.tv_item_kcfx_lr, lr.setScale(2, RoundingMode.HALF_UP).toPlainString() + "元");

        // Same colour rule as the balance, applied to the decimal profit.
        if (lr.signum() < 0) {
            helper.setTextColor(R.id.tv_item_kcfx_lr, getContext().getResources().getColor(R.color.c_red));
        } else if (lr.signum() == 0) {
            helper.setTextColor(R.id.tv_item_kcfx_lr, getContext().getResources().getColor(R.color.c_333));
        } else{
            helper.setTextColor(R.id.tv_item_kcfx_lr, getContext().getResources().getColor(R.color.green));
        }

    }



}
