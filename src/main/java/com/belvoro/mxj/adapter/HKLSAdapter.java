/*
 * Binds one repayment record to a list row: customer name, order number, paid, discount and change
 * amounts, and creation time. The type column combines the pay-type name with a label decoded from
 * the record's type code.
 */
package com.belvoro.mxj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.HKLSBean;

import java.util.List;

public class HKLSAdapter extends BaseQuickAdapter<HKLSBean.ListBean.ListBeanX,BaseViewHolder> {
    public HKLSAdapter(int layoutResId, List<HKLSBean.ListBean.ListBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HKLSBean.ListBean.ListBeanX o) {
        // Amounts are shown as returned by the getters, each after its fixed caption, with no
        // number formatting.
        baseViewHolder.setText(R.id.tv_item_hkls_name,o.getCustomerName())
                 .setText(R.id.tv_item_hkls_code,"订单编号: "+o.getOrderNumber())
                  .setText(R.id.tv_item_hkls_money_sf,"实付:"+o.getRealPayMoney())
                 .setText(R.id.tv_item_hkls_money_yh,"优惠:"+o.getDiscountMoney())
                 .setText(R.id.tv_item_hkls_money_bd,"变动:"+o.getChangeMoney())
                 .setText(R.id.tv_item_hkls_time,o.getCreateTime());
        // Type codes "2", "3" and "4" map to order payment, settlement repayment and top-up
        // repayment labels. Any other code, including null, leaves the label empty.
        String type = "";
        if("2".equals(o.getType())){
            type = "订单付款";
        }else if("3".equals(o.getType())){
            type = "结账还款";
        }else if("4".equals(o.getType())){
            type = "充值还款";
        }

        if("1".equals(o.getPayType())){

        }else if("2".equals(o.getPayType())){

        }else if("3".equals(o.getPayType())){

        }else if("4".equals(o.getPayType())){

        }
        // With pay-type name X, type "3" gives "X-结账还款", and an unknown type gives "X-".
        baseViewHolder.setText(R.id.tv_item_hkls_type,o.getPayTypeName()+"-"+type);
    }
}
