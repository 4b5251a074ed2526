/*
 * Binds the goods rows of a new purchase entry. Each row shows a serial number, product name,
 * quantity joined with its purchase unit, and unit price. The tv_yw_item_goods_inventory_add_dj
 * view is hidden when the stored "isShowYWLB" preference is false. A secondary line then shows
 * whichever of the conversion text and the collateral text the item has data for.
 */
package com.belvoro.mxj.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.AddPurchaseSubmitBean;
import com.belvoro.mxj.utils.SharedPreferenceUtil;

import java.util.List;

public class PurchaseAddGoodsAdapter extends BaseQuickAdapter<AddPurchaseSubmitBean.DetailsListBean, BaseViewHolder> {
    public PurchaseAddGoodsAdapter(int layoutResId, List<AddPurchaseSubmitBean.DetailsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AddPurchaseSubmitBean.DetailsListBean bean) {
        // Quantity is plain string concatenation, so "10" and "box" show as "10box".
        baseViewHolder
                .setText(R.id.tv_index_item_goods_inventory_add_dj, (baseViewHolder.getBindingAdapterPosition() + 1) + "")//序号
                .setText(R.id.tv_name_item_goods_inventory_add_dj, bean.getProductName())//名称
                .setText(R.id.tv_num_item_goods_inventory_add_dj, bean.getPurchaseNum() + bean.getPurchaseUnit())//数量
                 .setText(R.id.tv_price_item_goods_inventory_add_dj, bean.getPurchasePrice())//单价
               .setGone(R.id.tv_yw_item_goods_inventory_add_dj, !SharedPreferenceUtil.getBooleanData("isShowYWLB"));

        // The secondary line is hidden only when both the reduced number and the collateral id are
        // empty. If either is present, the line shows and each text is toggled on its own below.
        if (TextUtils.isEmpty(bean.getReducedNum()) && TextUtils.isEmpty(bean.getCollateralId())) {
            baseViewHolder.setGone(R.id.ll_item_goods_inventory_add_dj, true);
        } else {
            baseViewHolder.setGone(R.id.ll_item_goods_inventory_add_dj, false);
            if (TextUtils.isEmpty(bean.getReducedNum())) {
                baseViewHolder.setVisible(R.id.tv_zhsinfo_item_goods_inventory_add_dj, false);
            } else {
                // Built as reduced number, store unit, slash, purchase unit: "12", "kg", "box"
                // gives "12kg/box".
                baseViewHolder
                        .setText(R.id.tv_zhsinfo_item_goods_inventory_add_dj, bean.getReducedNum() + bean.getStoreUnit() + "/" + bean.getPurchaseUnit())
                        .setVisible(R.id.tv_zhsinfo_item_goods_inventory_add_dj, true);//转换率
            }
            if (TextUtils.isEmpty(bean.getCollateralId())) {
                baseViewHolder.setVisible(R.id.tv_ywinfo_item_goods_inventory_add_dj, false);
            } else {
                baseViewHolder
                        .setVisible(R.id.tv_ywinfo_item_goods_inventory_add_dj, true)
                        .setText(R.id.tv_ywinfo_item_goods_inventory_add_dj, bean.getCollateralName() + "(" + bean.getCollateralPrice() + "元/个)" + bean.getCollateralNum() + "个");//易耗品
            }
        }
    }
}
