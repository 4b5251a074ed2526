/*
 * Binds one goods row of a batch. It sets the pack-type label, the price and its unit, and, for
 * fixed packs only, a spec line. A second code on the item switches the row between an available
 * state, with the sell-out text and button, and one of two status images with an overlay view. The
 * goods name is set last, whatever the two codes are.
 */
package com.belvoro.mxj.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.BatchGoodsListBean;

import java.util.List;

public class BatchGoodsAdapter extends BaseQuickAdapter<BatchGoodsListBean.ListBean, BaseViewHolder> {

    public BatchGoodsAdapter(int layoutResId, @Nullable List<BatchGoodsListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BatchGoodsListBean.ListBean item) {
        // Codes "0" and "1" both price per qtyName and hide the spec row. Code "2" shows the spec
        // and prices per unitName, so a price of "12" with unitName "box" reads "12元/box". Any
        // other code leaves these views as they were.
        switch (item.getMaterialType()) {
            case "0":
                helper.setText(R.id.tv_item_pcgoods_materialtype, "散装")
                        .setGone(R.id.ll_item_pcgoods_spec, true)
                        .setText(R.id.tv_item_pcgoods_price, item.getMaterialSellingPrice() + "元/" + item.getQtyName());
                break;
            case "1":
                helper.setText(R.id.tv_item_pcgoods_materialtype, "非定装")
                        .setGone(R.id.ll_item_pcgoods_spec, true)
                        .setText(R.id.tv_item_pcgoods_price, item.getMaterialSellingPrice() + "元/" + item.getQtyName());
                break;
            case "2":
                helper.setText(R.id.tv_item_pcgoods_materialtype, "定装")
                        .setGone(R.id.ll_item_pcgoods_spec, false)
                        .setText(R.id.tv_item_pcgoods_spec, item.getMaterialspecs() + item.getQtyName() + "/" + item.getUnitName())
                        .setText(R.id.tv_item_pcgoods_price, item.getMaterialSellingPrice() + "元/" + item.getUnitName());
                break;
        }
        // Code "0" shows the sell-out text and button and hides the status image and overlay.
        // Codes "1" and "2" do the reverse and differ only in which image is shown. Other codes
        // change none of these views.
        switch (item.getType()) {
            case "0":
                helper.setGone(R.id.tv_item_pcgoods_sellout, false)
                        .setGone(R.id.tv_item_pcgoods_btn, false)
                        .setGone(R.id.iv_item_pcgoods_state, true)
                        .setGone(R.id.view_item_pcgoods, true)
                ;
                break;
            case "1":
                helper.setGone(R.id.tv_item_pcgoods_sellout, true)
                        .setGone(R.id.tv_item_pcgoods_btn, true)
                        .setGone(R.id.iv_item_pcgoods_state, false)
                        .setImageResource(R.id.iv_item_pcgoods_state, R.mipmap.mine_coupon)
                        .setGone(R.id.view_item_pcgoods, false);
                break;
            case "2":
                helper.setGone(R.id.tv_item_pcgoods_sellout, true)
                        .setGone(R.id.tv_item_pcgoods_btn, true)
                        .setGone(R.id.iv_item_pcgoods_state, false)
                        .setImageResource(R.id.iv_item_pcgoods_state, R.mipmap.mine_coupon1)
                        .setGone(R.id.view_item_pcgoods, false);

                break;
        }

        // Set after both switches, so the name appears even when neither code matched.
        helper.setText(R.id.tv_item_pcgoods_name, item.getMaterialName());

    }


}
