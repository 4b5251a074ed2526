/*
 * Binds one goods record per list row: image, name, packaging label, spec and price text, a
 * sale-status badge, a report badge, a delete button, a category and a store marker. Two flags set
 * from outside, role_report and role_store, decide whether the report badge and the store marker
 * can appear at all. convert reads both flags on every bind, so set them before the list binds or
 * refresh the list afterwards. Each branch sets every view it touches, so a recycled row does not
 * keep text or visibility from its previous item.
 */
package com.belvoro.mxj.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.GoodsListBeanNew;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.GlideUtils;
import com.belvoro.mxj.utils.click.OnItemClickListener;

import java.util.List;

public class SPXXGoodsAdapter2 extends BaseQuickAdapter<GoodsListBeanNew.DataBean, BaseViewHolder> {

    private Context context;

    public void setRole_store(boolean role_store) {
        this.role_store = role_store;
    }

    private boolean role_store;

    public SPXXGoodsAdapter2(int layoutResId, List<GoodsListBeanNew.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GoodsListBeanNew.DataBean listBean) {
        // The record's image path is appended to MyUrl.baseUrl unchanged, so it must be relative
        // to that base.
        GlideUtils.loadImageView(context, MyUrl.baseUrl + listBean.getImages(), baseViewHolder.getView(R.id.iv_item_spxx_img));
        baseViewHolder.setText(R.id.tv_item_spxx_name, listBean.getName());

        TextView tv_baozhuang = baseViewHolder.getView(R.id.tv_item_spxx_baozhuang);
        TextView tv_guige = baseViewHolder.getView(R.id.tv_item_spxx_guige);
        TextView tv_price = baseViewHolder.getView(R.id.tv_item_spxx_privce);

        // Packaging types "0" and "1" price per base unit and clear the spec. Type "2" shows the
        // spec and prices per package unit. Any other value, including null, blanks all three
        // views.
        if ("0".equals(listBean.getPackagedType())) {
            tv_baozhuang.setText("散装");
            tv_guige.setText("");
            tv_price.setText("¥" + listBean.getSellingPrice() + "/" + listBean.getBaseunitName());
        } else if ("1".equals(listBean.getPackagedType())) {
            tv_baozhuang.setText("非定装");
            tv_guige.setText("");
            tv_price.setText("¥" + listBean.getSellingPrice() + "/" + listBean.getBaseunitName());
        } else if ("2".equals(listBean.getPackagedType())) {
            tv_baozhuang.setText("定装");
            // For example, specification "5", base unit "kg" and unit "box" give the spec
            // "5kg/box"; with selling price 30 the price reads "¥30/box".
            tv_guige.setText(listBean.getSpecification() + listBean.getBaseunitName() + "/" + listBean.getUnitName());
            tv_price.setText("¥" + listBean.getSellingPrice() + "/" + listBean.getUnitName());
        } else {
            tv_baozhuang.setText("");
            tv_guige.setText("");
            tv_price.setText("");
        }
        TextView tv_type = baseViewHolder.getView(R.id.tv_item_spxx_status);
        // Only isEnabled equal to 1 counts as on sale; every other value shows the red stopped
        // badge.
        if (listBean.getIsEnabled() == 1) {
            tv_type.setText("开售中");
            tv_type.setTextColor(context.getResources().getColor(R.color.green));
            tv_type.setBackgroundResource(R.drawable.bg_green_border_solid_2);
        } else {
            tv_type.setText("已停售");
            tv_type.setTextColor(context.getResources().getColor(R.color.c_red));
            tv_type.setBackgroundResource(R.drawable.bg_red_border_solid_2);
        }


        TextView tv_bd = baseViewHolder.getView(R.id.tv_item_spxx_baodan);
        // When reporting is off the badge is hidden whatever isReportShow holds.
        if (isRole_report()) {
            //有报单功能
            tv_bd.setVisibility(View.VISIBLE);
            if (listBean.getIsReportShow() == 1) {
                tv_bd.setText("报单");
                tv_bd.setTextColor(context.getResources().getColor(R.color.green));
                tv_bd.setBackgroundResource(R.drawable.bg_green_border_solid_2);
            } else {
                tv_bd.setText("不可报单");
                tv_bd.setTextColor(context.getResources().getColor(R.color.c_red));
                tv_bd.setBackgroundResource(R.drawable.bg_red_border_solid_2);
            }
        } else {
            //无报单功能
            tv_bd.setVisibility(View.GONE);
        }

        TextView tv_delete = baseViewHolder.getView(R.id.tv_delete_item_spxx);
        //判断有没有在其他地方使用过该商品，未使用过才可删除
        boolean isUnused = "0".equals(listBean.getCountBatch()) && "0".equals(listBean.getCountPayMent())
                && (listBean.getCountReportOrder() == null || "0".equals(listBean.getCountReportOrder()));
        // The batch and payment counts must both be the string "0", and a null in either hides the
        // button. A null report-order count is treated like "0".
        if (isUnused) {
            tv_delete.setVisibility(View.VISIBLE);
        } else {
            tv_delete.setVisibility(View.GONE);
        }

        baseViewHolder.setText(R.id.tv_item_spxx_fenlei, listBean.getOnecategoryName());

        // The marker shows only when role_store is true and isStore is not "0"; in every other
        // case it is gone.
        if (role_store) {
            if (listBean.getIsStore().equals("0")) {
                baseViewHolder.setGone(R.id.tv_item_spxx_pifa, true);
            } else {
                baseViewHolder.setGone(R.id.tv_item_spxx_pifa, false);
            }
        } else {
            baseViewHolder.setGone(R.id.tv_item_spxx_pifa, true);
        }

    }

    OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        itemClickListener = onItemClickListener;
    }

    /**
     * Read through isRole_report on each bind. It is false by default, so the report badge stays
     * hidden until setRole_report(true) is called.
     */
    private boolean role_report;

    public boolean isRole_report() {
        return role_report;
    }

    public void setRole_report(boolean role_report) {
        this.role_report = role_report;
    }
}
