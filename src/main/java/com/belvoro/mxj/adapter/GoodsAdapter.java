/*
 * Binds a batch-goods item into a selectable row. Each row shows a name and a check icon that
 * reflects isSelect. An overlay is hidden when the item has a batch. A packaging label sets how
 * the price and spec are shown, and an image is loaded with Glide.
 */
package com.belvoro.mxj.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.BatchGoodsBean;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.GlideUtils;

import java.util.List;

public class GoodsAdapter extends BaseQuickAdapter<BatchGoodsBean.ListBean, BaseViewHolder> {


    public GoodsAdapter(int layoutResId, List<BatchGoodsBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BatchGoodsBean.ListBean item) {
        // setGone(id, true) hides the view, so the noselect overlay is hidden when isIsExistPiCi
        // is true; selected items get check_circle_s and others check_circle_s_1.
        helper.setGone(R.id.rl_item_pcgoods_noselect,!item.isIsExistPiCi())
                .setText(R.id.tv_addgoods2_name, item.getName()).setImageResource(R.id.iv_addgoods2_select, item.isSelect() ? R.mipmap.check_circle_s : R.mipmap.check_circle_s_1);
        // A switch on a String throws NullPointerException for a null packagedType; codes other
        // than "0", "1" and "2" leave the label, spec and price views as they were.
        switch (item.getPackagedType()) {
            case "0"://散装
                helper.setText(R.id.tv_addgoods2_bztype, "散装").setGone(R.id.ll_addgoods2_spec, true).setGone(R.id.tv_addgoods2_spec, true)
                        .setText(R.id.tv_addgoods2_price, item.getSellingPrice() + "元/" + item.getBaseunitName());
                break;
            case "1"://非定装
                helper.setText(R.id.tv_addgoods2_bztype, "非定装").setGone(R.id.ll_addgoods2_spec, true).setGone(R.id.tv_addgoods2_spec, true)
                        .setText(R.id.tv_addgoods2_price, item.getSellingPrice() + "元/" + item.getBaseunitName());
                break;
            case "2"://定装
                // Only fixed packaging shows the spec line, e.g. specification "10", base unit
                // "kg", unit "bag" gives "10kg/bag", and the price is then per bag, not per kg.
                helper.setText(R.id.tv_addgoods2_bztype, "定装").setGone(R.id.ll_addgoods2_spec, false).setGone(R.id.tv_addgoods2_spec, false)
                        .setText(R.id.tv_addgoods2_spec, item.getSpecification() + item.getBaseunitName() + "/" + item.getUnitName()).setText(R.id.tv_addgoods2_price, item.getSellingPrice() + "元/" + item.getUnitName());
                break;
        }
        // The URL is baseUrl joined directly to the image path, so any separating slash must come
        // from one of the two values.
        GlideUtils.loadImageView(getContext(), MyUrl.baseUrl + item.getImage(), (ImageView) helper.getView(R.id.iv_addgoods_img));
    }
}
