/*
 * Lists goods being added, each row showing a 1-based index, name, and placed amount with base
 * unit. Selected rows are highlighted. Three flags decide whether the error, remark and add-weight
 * columns are visible. The flags are only read in convert, so after a setter runs the change
 * appears on rows as they are bound again, for example after a notify call.
 */
package com.belvoro.mxj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.AddBDSubmitBean;

import java.util.List;

public class BDAddGoodsAdapter extends BaseQuickAdapter<AddBDSubmitBean.DetailsListBean, BaseViewHolder> {
    private boolean isHideJuCuo = false;
    private boolean isHideBeizhu = false;
    /**
     * Defaults to false, so the add-weight column is hidden until setShowAddWeight(true) is
     * called.
     */
    private boolean isShowAddWeight;

    public BDAddGoodsAdapter(int layoutResId, List<AddBDSubmitBean.DetailsListBean> data) {
        super(layoutResId, data);
    }

    public void setHideJuCuo(boolean hideJuCuo) {
        isHideJuCuo = hideJuCuo;
    }

    public void setHideBeizhu(boolean hideBeizhu) {
        isHideBeizhu = hideBeizhu;
    }

    public void setShowAddWeight(boolean showAddWeight) {
        isShowAddWeight = showAddWeight;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AddBDSubmitBean.DetailsListBean listBean) {
        baseViewHolder.setText(R.id.tv_index_item_goods_bd_add, baseViewHolder.getBindingAdapterPosition() + 1 + "")
                .setText(R.id.tv_name_item_goods_bd_add, listBean.getProductName())
                .setText(R.id.tv_num_item_goods_bd_add, listBean.getPlaceAmount() + listBean.getBaseunitName())
                .setBackgroundColor(R.id.ll_item_goods, listBean.isSelect() ? getContext().getResources().getColor(R.color.backgroundcolor) : getContext().getResources().getColor(R.color.white))
                .setGone(R.id.tv_error_item_goods_bd_add, isHideJuCuo)
                .setGone(R.id.tv_beizhu_item_goods_bd_add, isHideBeizhu)
                .setGone(R.id.tv_addw_item_goods_bd_add, !isShowAddWeight)
        ;
    }
}
