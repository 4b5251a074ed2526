/*
 * Shows each payment type with its name, an icon chosen by matching text in that name, and a
 * selected or unselected mark.
 */
package com.belvoro.mxj.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.PayTypeBean;

import java.util.List;

public class PayTypeAdapter extends BaseQuickAdapter<PayTypeBean, BaseViewHolder> {
    public PayTypeAdapter(@LayoutRes int layoutResId, @Nullable List<PayTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, PayTypeBean payTypeBean) {

        // The name is tested for substrings in order, and the first match wins. Any name matching
        // none of them, like a cash name, gets the payment_xianz icon. A null name throws.
        if (payTypeBean.getName().contains("支付宝")) {
            baseViewHolder.setImageResource(R.id.iv_item_payway, R.mipmap.payment_zfb);
        } else if (payTypeBean.getName().contains("微信")) {
            baseViewHolder.setImageResource(R.id.iv_item_payway, R.mipmap.payment_weix);
        } else if (payTypeBean.getName().contains("现金")) {
            baseViewHolder.setImageResource(R.id.iv_item_payway, R.mipmap.payment_xianz);
        } else {
            baseViewHolder.setImageResource(R.id.iv_item_payway, R.mipmap.payment_xianz);
        }

        baseViewHolder.setText(R.id.tv_item_payway, payTypeBean.getName())
                .setImageResource(R.id.iv2_item_payway, payTypeBean.isSelect() ? R.mipmap.icon_s : R.mipmap.icon_uns);
    }
}
