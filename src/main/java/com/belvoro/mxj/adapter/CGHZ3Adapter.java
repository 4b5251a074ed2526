/*
 * Binds one product row of the order-volume summary, turning per-customer lists packed as
 * comma-separated strings into one HTML line. convert pairs the i-th customer name with the i-th
 * amount and, when present, the i-th remark. It then sets the striped background, the optional
 * category column and the text fields.
 */
package com.belvoro.mxj.adapter;

import android.text.Html;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.XDLTJBean;
import com.belvoro.mxj.utils.UtilBox;

import java.util.List;

public class CGHZ3Adapter extends BaseQuickAdapter<XDLTJBean.ListBean.ListBeanX, BaseViewHolder> {
    public CGHZ3Adapter(int layoutResId, List<XDLTJBean.ListBean.ListBeanX> data) {
        super(layoutResId, data);
    }

    private boolean isShowGoodsType;
    public void setShowGoodsType(boolean showGoodsType) {
        isShowGoodsType = showGoodsType;
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, XDLTJBean.ListBean.ListBeanX item) {
        String content = "";
        // Both the amounts and the customer names must be non-empty; otherwise the details line
        // stays empty.
        if (!TextUtils.isEmpty(item.getPlaceAmountEachs()) && !TextUtils.isEmpty(item.getCusName())) {
            // The -1 limit keeps trailing empty amounts, so "3,," gives three entries and each
            // stays aligned with its customer index.
            String[] counts = item.getPlaceAmountEachs().split(",", -1);
            String[] cus = item.getCusName().split(",");
            String[] beizhu = new String[]{};
            if(!TextUtils.isEmpty(item.getBeizhuEach())){
                beizhu = item.getBeizhuEach().split(",");
            }
            for (int i = 0; i < cus.length; i++) {
                String zhuangTai = "";
                // There may be fewer remarks than customers; a missing, empty or 无 remark adds
                // nothing.
                if (i < beizhu.length && !TextUtils.isEmpty(beizhu[i])&&!TextUtils.equals("无", beizhu[i])) {
                    zhuangTai = "(" + beizhu[i] + ")";
                }
                // For example, customers A,B with amounts 2,5 and remarks ,x produce 【A】：2 then
                // 【B】：5 with (x) in red, each entry ending in ；.
                content = content + "【" + cus[i] + "】：" + counts[i]+"<font color='#AD2E23'>"+zhuangTai+"</font>"+"；";
            }
        }
        baseViewHolder.setBackgroundColor(R.id.ll_item_cghz3, baseViewHolder.getBindingAdapterPosition() % 2 == 0 ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.backgroundcolor))
                .setGone(R.id.tv_item_cghz3_spfl, !isShowGoodsType)
                .setText(R.id.tv_item_cghz3_spfl, item.getOnecategoryName())
                .setText(R.id.tv_item_cghz3_name, item.getProductName())
                .setText(R.id.tv_item_cghz3_unit, item.getUni())
                .setText(R.id.tv_item_cghz3_xdsl, UtilBox.ddf(2,item.getPlaceAmount()))
                .setText(R.id.tv_item_cghz3_details, Html.fromHtml(content));
    }
}
