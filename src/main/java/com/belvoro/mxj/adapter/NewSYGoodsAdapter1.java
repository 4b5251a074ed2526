/*
 * Shows the entries of a batch as goods rows, each with an image, the material name and a packing
 * label chosen by material type. The image is loaded from MyUrl.baseUrl joined with the entry's
 * image path. Taps on the row container go to the OnGoodsClickListener with the adapter position.
 * While no listener is set, a tap does nothing.
 */
package com.belvoro.mxj.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.BatchAndGoodsBena;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.GlideUtils;
import com.belvoro.mxj.utils.ScreenManagerUtils;

import java.util.List;

public class NewSYGoodsAdapter1 extends BaseQuickAdapter<BatchAndGoodsBena.DataBean.FinBatchManageListBean.FinBatchManageEntryListBean, BaseViewHolder> {

    private OnGoodsClickListener onGoodsClickListener;

    public NewSYGoodsAdapter1(int layoutResId, List<BatchAndGoodsBena.DataBean.FinBatchManageListBean.FinBatchManageEntryListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BatchAndGoodsBena.DataBean.FinBatchManageListBean.FinBatchManageEntryListBean finBatchManageEntryListBeanBena) {
        // baseUrl and getMaterialImage are joined directly with no separator added. Glide receives
        // the current activity from ScreenManagerUtils rather than the adapter's context.
        GlideUtils.loadImageView(ScreenManagerUtils.getInstance().currentActivity(), MyUrl.baseUrl+finBatchManageEntryListBeanBena.getMaterialImage(), (ImageView) baseViewHolder.getView(R.id.iv_item_newsy_goods_img));
        baseViewHolder.setText(R.id.item_newsy_goods_name, finBatchManageEntryListBeanBena.getMaterialName());
        //是否是定装   0散装，1非定装，2定装
        switch (finBatchManageEntryListBeanBena.getMaterialType()){
            case "0":
                baseViewHolder.setText(R.id.item_newsy_goods_bztype,"散装");
                break;
            case "1":
                baseViewHolder.setText(R.id.item_newsy_goods_bztype,"非定装");
                break;
            case "2":
                // The fixed-pack label joins specs, quantity name and unit name. Specs 500,
                // quantity name g and unit bag read 定装·500g/bag.
                baseViewHolder.setText(R.id.item_newsy_goods_bztype,"定装"+"·"+finBatchManageEntryListBeanBena.getMaterialspecs()+finBatchManageEntryListBeanBena.getQtyName()+"/"+finBatchManageEntryListBeanBena.getUnitName());
                break;
        }

        baseViewHolder.getView(R.id.ll_item_goods).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onGoodsClickListener != null) {
                    // The position is read at tap time, so it reflects insertions or removals made
                    // after binding.
                    onGoodsClickListener.onGoodsClick(baseViewHolder.getAdapterPosition());
                }
            }
        });
    }

    public OnGoodsClickListener getOnGoodsClickListener() {
        return onGoodsClickListener;
    }

    public void setOnGoodsClickListener(OnGoodsClickListener onGoodsClickListener) {
        this.onGoodsClickListener = onGoodsClickListener;
    }

    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface OnGoodsClickListener {
        void onGoodsClick(int position);
    }
}
