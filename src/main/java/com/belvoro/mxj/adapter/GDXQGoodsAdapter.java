/*
 * Binds one order-detail line (FinReportDetailsListBean) into a list row: product name, bracketed
 * category, subtotal in yuan, ordered amount, actual amount, sorting status and settle price.
 * String codes decide which unit name goes after each amount. productId and packagedType choose
 * the unit for the ordered amount. materialId, chPackagedType and sortStatus choose between the
 * plain unit fields and the ch-prefixed ones for the actual amount and the price.
 */
package com.belvoro.mxj.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.BDDDXQBean;

import java.util.List;

public class GDXQGoodsAdapter extends BaseQuickAdapter<BDDDXQBean.FinReportDetailsListBean, BaseViewHolder> {


    public GDXQGoodsAdapter(int layoutResId, List<BDDDXQBean.FinReportDetailsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BDDDXQBean.FinReportDetailsListBean item) {
        // TextUtils.isEmpty is true for both null and "", so a missing category shows nothing
        // instead of "()" or "(null)".
        helper.setText(R.id.item_tv_gdddxq_name, item.getProductName())
                .setText(R.id.tv_item_gdddxq_classfy, TextUtils.isEmpty(item.getCategoryName()) ? "" : "(" + item.getCategoryName() + ")")
                .setText(R.id.tv_item_gdddxq_total, item.getSubtotal() + "元");

        // productId "0" or packagedType "0" gives baseunitName, and any other packagedType, "1"
        // included, gives getUnit(); e.g. productId "12", packagedType "2", unit "box",
        // placeAmount "5" shows "5box".
        String unit = "0".equals(item.getProductId()) ? item.getBaseunitName() : "0".equals(item.getPackagedType()) ? item.getBaseunitName() :
        "1".equals(item.getPackagedType()) ? item.getUnit() : item.getUnit();
                helper.setText(R.id.tv_item_gdddxq_xdl, item.getPlaceAmount() + unit);

        // A non-null materialId other than "0" switches to the ch-prefixed fields: chPackagedType
        // "2" shows qty with chUnit, and any other value shows realAmount with chBaseunitName.
        if (item.getMaterialId() != null && !"0".equals(item.getMaterialId())) {
            if ("2".equals(item.getChPackagedType())) {
                helper.setText(R.id.tv_item_gdddxq_realchl, item.getQty() + item.getChUnit());
            } else {
                helper.setText(R.id.tv_item_gdddxq_realchl, item.getRealAmount() + item.getChBaseunitName());
            }
        } else {
            // With no material, only a sorted row (status "2") uses chBaseunitName; every other
            // status falls back to baseunitName.
            if ("2".equals(item.getSortStatus())) {
                helper.setText(R.id.tv_item_gdddxq_realchl, item.getRealAmount() + item.getChBaseunitName());
            } else {
                helper.setText(R.id.tv_item_gdddxq_realchl, item.getRealAmount() + item.getBaseunitName());
            }
        }
        // Statuses "0" (not sorted) and "1" (sorting) show the bare settle price with no unit;
        // only "2" (sorted) appends "元/" and a unit.
        if ("0".equals(item.getSortStatus())) {
            helper.setText(R.id.tv_item_gdddxq_price, item.getSettlePrice()).setText(R.id.tv_item_gdddxq_fjstatus, "未分拣");
        } else if ("2".equals(item.getSortStatus())) {
            helper.setText(R.id.tv_item_gdddxq_fjstatus, "已分拣");
            // The price unit follows the same materialId and chPackagedType choice as the
            // actual-amount text above, so quantity and price read in the same unit.
            if (item.getMaterialId() != null && !"0".equals(item.getMaterialId())) {
                if ("2".equals(item.getChPackagedType())) {
                    helper.setText(R.id.tv_item_gdddxq_price, item.getSettlePrice() + "元/" + item.getChUnit());
                } else {
                    helper.setText(R.id.tv_item_gdddxq_price, item.getSettlePrice() + "元/" + item.getChBaseunitName());
                }
            } else {
                if ("2".equals(item.getSortStatus())) {
                    helper.setText(R.id.tv_item_gdddxq_price, item.getSettlePrice() + "元/" + item.getChBaseunitName());
                } else {
                    helper.setText(R.id.tv_item_gdddxq_price, item.getSettlePrice() + "元/" + item.getBaseunitName());
                }
            }
        } else if ("1".equals(item.getSortStatus())) {
            helper.setText(R.id.tv_item_gdddxq_price, item.getSettlePrice()).setText(R.id.tv_item_gdddxq_fjstatus, "正在分拣");
        }
    }
}
