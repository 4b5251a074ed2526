/*
 * Binds one entry of a batch's entry list per row, with the same rules as the single-list goods
 * adapter: the image comes from MyUrl.baseUrl plus the relative path, the name is shown as is, and
 * the spec line is chosen by material type.
 */
package com.belvoro.mxj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.ALLBatchGoodsBean;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.GlideUtils;

import java.util.List;

public class SYGoodsAdapter1 extends BaseQuickAdapter<ALLBatchGoodsBean.FinBatchManageListBean.FinBatchManageEntryListBean, BaseViewHolder> {

    public SYGoodsAdapter1(int layoutResId, List<ALLBatchGoodsBean.FinBatchManageListBean.FinBatchManageEntryListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ALLBatchGoodsBean.FinBatchManageListBean.FinBatchManageEntryListBean listBean) {
        GlideUtils.loadImageView(getContext(), MyUrl.baseUrl + listBean.getMaterialImage(), baseViewHolder.getView(R.id.iv_item_goods_img));
        baseViewHolder.setText(R.id.tv_item_goods_name, listBean.getMaterialName());
        // Types outside "0", "1" and "2" match no case and leave the previous spec text in place.
        // A null type throws NullPointerException. Only type "2" adds the spec, the quantity unit
        // and the package unit.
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
