/*
 * Binds order rows whose behaviour depends on the type given to setType, either "fj" or "lj". Each
 * row gets a striped background, a 1-based index, customer name, order time and an order source
 * label. The type picks which status drives the completion label and which one turns the customer
 * name green when it is "1". Under "fj" the label follows number-entry status and the colour
 * follows price-entry status; under "lj" it is the reverse, and a printed or not-printed label is
 * also shown. setType should be called before rows are bound.
 */
package com.belvoro.mxj.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.AloneFjBean;

import java.util.List;

public class AloneFjAdapter extends BaseQuickAdapter<AloneFjBean.PageVoBean.ListBean, BaseViewHolder> {
    /**
     * 录入状态（0未录完 1已录完）
     */
    String status;
    private String type;

    public AloneFjAdapter(int layoutResId, List<AloneFjBean.PageVoBean.ListBean> data) {
        super(layoutResId, data);
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AloneFjBean.PageVoBean.ListBean s) {
        // 快速设置item里面的控件， 文字 颜色  背景色

        baseViewHolder.setBackgroundColor(R.id.ll_item_alone_fj, baseViewHolder.getBindingAdapterPosition() % 2 == 0 ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.backgroundcolor));
        // Position is shown 1-based: the row at position 0 displays "1".
        baseViewHolder.setText(R.id.tv_item_alonefj_code, (baseViewHolder.getBindingAdapterPosition() + 1) + "");

        baseViewHolder.setText(R.id.tv_item_alonefj_khname, s.getCustomerName())
                .setText(R.id.tv_item_alonefj_time, s.getPlaceOrderTime());
        if (TextUtils.equals("fj", type)) {
            status = s.getEntryNumStatus();
            baseViewHolder.setTextColor(R.id.tv_item_alonefj_khname, "1".equals(s.getEntryPriceStatus()) ? getContext().getResources().getColor(R.color.green) : getContext().getResources().getColor(R.color.c_333));
        } else if (TextUtils.equals("lj", type)) {
            status = s.getEntryPriceStatus();
            // setGone(false) makes the print label visible, so it appears only for "lj" rows.
            baseViewHolder.setGone(R.id.tv_item_alonefj_isprint, false)
                    .setText(R.id.tv_item_alonefj_isprint, "1".equals(s.getIsPrint()) ? "已打印" : "未打印")
                    .setTextColor(R.id.tv_item_alonefj_khname, "1".equals(s.getEntryNumStatus()) ? getContext().getResources().getColor(R.color.green) : getContext().getResources().getColor(R.color.c_333));
        }
        // A status other than "0" or "1", including null, leaves the label with whatever text and
        // colour the reused view already had.
        if (TextUtils.equals("0", status)) {
            baseViewHolder.setText(R.id.tv_item_alonefj_status, "未录完").setTextColor(R.id.tv_item_alonefj_status, getContext().getResources().getColor(R.color.c_red));
        } else if (TextUtils.equals("1", status)) {
            baseViewHolder.setText(R.id.tv_item_alonefj_status, "已录完").setTextColor(R.id.tv_item_alonefj_status, getContext().getResources().getColor(R.color.c_333));
        }

        // 下单来源：1小程序下单人下单    2商行代下单    3小程序商城报单
        if (TextUtils.equals("1", s.getSource())) {
            baseViewHolder.setText(R.id.tv_item_alonefj_source, "下单来源：小程序下单人下单");
        } else if (TextUtils.equals("2", s.getSource())) {
            baseViewHolder.setText(R.id.tv_item_alonefj_source, "下单来源：商行代下单");
        } else if (TextUtils.equals("3", s.getSource())) {
            baseViewHolder.setText(R.id.tv_item_alonefj_source, "下单来源：小程序商城报单");
        } else {
            // An unknown or missing source clears the label, so a reused view does not show a
            // previous row's source.
            baseViewHolder.setText(R.id.tv_item_alonefj_source, "");
        }


    }
}
