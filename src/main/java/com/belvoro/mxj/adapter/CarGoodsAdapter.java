/*
 * Binds one goods line of a payment detail: a name and a ¥-prefixed settle price always, then the
 * packaged type picks the label and which of the count, spec and weight rows show.
 */
package com.belvoro.mxj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.PaymentDetailBean;

import java.util.List;

public class CarGoodsAdapter extends BaseQuickAdapter<PaymentDetailBean.DataBean.FinpaymententrylistBean, BaseViewHolder> {
    public CarGoodsAdapter(int layoutResId, List<PaymentDetailBean.DataBean.FinpaymententrylistBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PaymentDetailBean.DataBean.FinpaymententrylistBean item) {
        //0散装1非定装2定装
        baseViewHolder.setText(R.id.tv_item_car_name, item.getMaterialname())
                .setText(R.id.tv_item_car_price, "¥" + item.getSettlePrice());
        // setGone(id, true) hides a row. Bulk ("0") shows only weight, as real quantity plus base
        // unit. "1" shows count in units and weight. "2" shows count and spec and hides weight,
        // e.g. factor 5, base unit kg and unit box give 5kg/box. An unmatched type leaves
        // visibility and texts as the recycled holder had them.
        switch (item.getPackagedType()) {
            case "0":
                baseViewHolder.setText(R.id.tv_item_car_bztype, "散装")
                        .setGone(R.id.ll_item_car_count, true)
                        .setGone(R.id.ll_item_car_spec, true)
                        .setGone(R.id.ll_item_car_weight, false)//显示出来
                        .setText(R.id.tv_item_car_weight, item.getRealQty() + item.getBaseunitName());
                break;
            case "1":
                baseViewHolder.setText(R.id.tv_item_car_bztype, "非定装")
                        .setGone(R.id.ll_item_car_count, false)
                        .setGone(R.id.ll_item_car_spec, true)
                        .setGone(R.id.ll_item_car_weight, false)
                        .setText(R.id.tv_item_car_count, item.getQty() + item.getUnit())
                        .setText(R.id.tv_item_car_weight, item.getRealQty() + item.getBaseunitName());
                break;
            case "2":
                baseViewHolder.setText(R.id.tv_item_car_bztype, "定装")
                        .setGone(R.id.ll_item_car_count, false)
                        .setGone(R.id.ll_item_car_spec, false)
                        .setGone(R.id.ll_item_car_weight, true)
                        .setText(R.id.tv_item_car_count, item.getQty() + item.getUnit())
                        .setText(R.id.tv_item_car_spec, item.getFactor() + item.getBaseunitName() + "/" + item.getUnit());
                break;
        }
    }
}
