/*
 * Binds one batch goods entry per row: the image loaded from MyUrl.baseUrl plus the entry's
 * relative path, the material name, and a spec line chosen by material type.
 */
package com.belvoro.mxj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.BatchGoodsListBean;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.GlideUtils;

import java.util.List;

public class SYGoodsAdapter extends BaseQuickAdapter<BatchGoodsListBean.ListBean, BaseViewHolder> {

    public SYGoodsAdapter(int layoutResId, List<BatchGoodsListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BatchGoodsListBean.ListBean listBean) {
        GlideUtils.loadImageView(getContext(), MyUrl.baseUrl + listBean.getMaterialImage(), baseViewHolder.getView(R.id.iv_item_goods_img));
        baseViewHolder.setText(R.id.tv_item_goods_name, listBean.getMaterialName());
        // There is no default case, so a type other than "0", "1" or "2" leaves whatever spec text
        // the recycled view already held. A null type throws NullPointerException, as any switch
        // on a null String does. For type "2", specs "5", qty name "kg" and unit "box" give
        // "定装·5kg/box".
        switch (listBean.getMaterialType()) {
            case "0":
                baseViewHolder.setText(R.id.tv_item_goods_spec, "散装");
                break;
            case "1":
                baseViewHolder.setText(R.id.tv_item_goods_spec, "非定装");
                break;
            case "2":
                baseViewHolder.setText(R.id.tv_item_goods_spec, "定装" + "·" + listBean.getMaterialspecs() + listBean.getQtyName() + "/" + listBean.getUnitName());
                break;
        }
    }
}
