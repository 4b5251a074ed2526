/*
 * Binds one goods line of a return order being added: its 1-based position, name, quantity joined
 * to unit, and price. The line's extra button shows only when the isShowYWLB preference is true,
 * and two other buttons are always hidden. An info block under the line shows the reduced-number
 * text and the collateral text, each only when its own field is non-empty.
 */
package com.belvoro.mxj.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.AddReturnOrderSubmitBean;
import com.belvoro.mxj.utils.SharedPreferenceUtil;

import java.util.List;

public class ReturnOrderAddGoodsAdapter extends BaseQuickAdapter<AddReturnOrderSubmitBean.DetailsListBean, BaseViewHolder> {

    public ReturnOrderAddGoodsAdapter(int layoutResId, @Nullable List<AddReturnOrderSubmitBean.DetailsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddReturnOrderSubmitBean.DetailsListBean item) {

        // getNum() and getUnit() are joined with no separator, so 3 and a unit of box give "3box".
        // The index is position + 1, so the first row shows 1.
        helper.setText(R.id.tv_index_item_goods_inventory_add_dj, (helper.getBindingAdapterPosition() + 1) + "")
                .setText(R.id.tv_name_item_goods_inventory_add_dj, item.getProductName())
                .setText(R.id.tv_num_item_goods_inventory_add_dj, item.getNum() + item.getUnit())
                .setText(R.id.tv_price_item_goods_inventory_add_dj, item.getPrice())
                .setGone(R.id.tv_yw_item_goods_inventory_add_dj, !SharedPreferenceUtil.getBooleanData("isShowYWLB"))
                .setGone(R.id.tv_zhs_item_goods_inventory_add_dj, true)
                .setGone(R.id.tv_bz_item_goods_inventory_add_dj, true);

        // When both fields are empty, the whole block is hidden. Otherwise each sub-line uses
        // setVisible, which keeps the sub-line's space while it is hidden.
        if (TextUtils.isEmpty(item.getReducedNum()) && TextUtils.isEmpty(item.getCollateralId())) {
            helper.setGone(R.id.ll_item_goods_inventory_add_dj, true);
        } else {
            helper.setGone(R.id.ll_item_goods_inventory_add_dj, false);
            if (TextUtils.isEmpty(item.getReducedNum())) {
                helper.setVisible(R.id.tv_zhsinfo_item_goods_inventory_add_dj, false);
            } else {
                helper.setText(R.id.tv_zhsinfo_item_goods_inventory_add_dj, item.getReducedNum() + item.getStoreUnit() + "/" + item.getUnit())
                        .setVisible(R.id.tv_zhsinfo_item_goods_inventory_add_dj, true);
            }
            if (TextUtils.isEmpty(item.getCollateralId())) {
                helper.setVisible(R.id.tv_ywinfo_item_goods_inventory_add_dj, false);
            } else {
                helper.setVisible(R.id.tv_ywinfo_item_goods_inventory_add_dj, true)
                        .setText(R.id.tv_ywinfo_item_goods_inventory_add_dj, item.getCollateralName() + "(" + item.getCollateralPrice() + "元/个)" + item.getCollateralNum() + "个");
            }
        }

    }
}
