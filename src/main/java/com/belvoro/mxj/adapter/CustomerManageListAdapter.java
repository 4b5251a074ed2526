/*
 * Binds customer-management rows: name, phone, balance, arrears count and days, quota, return
 * amount, a code, and a total of balance plus returns. The balance turns red when below zero and
 * green otherwise. When wherefrom is "ptkh", a reduced layout hides the quota, arrears,
 * price-sheet and money sections. Any other value shows those sections and marks the limit status
 * when the limit switch is "1". The price-sheet block appears only when the stored "isShowBJB"
 * preference is true and the item has a proposal id. setWherefrom should be called before rows are
 * bound, because every bind reads it.
 */
package com.belvoro.mxj.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.CustomerListBean;
import com.belvoro.mxj.utils.SharedPreferenceUtil;

import java.math.BigDecimal;
import java.util.List;

public class CustomerManageListAdapter extends BaseQuickAdapter<CustomerListBean, BaseViewHolder> {
    /**
     * Null or any value other than "ptkh" takes the full layout branch.
     */
    private String wherefrom;

    public CustomerManageListAdapter(int layoutResId, List<CustomerListBean> data) {
        super(layoutResId, data);
    }

    public void setWherefrom(String wherefrom) {
        this.wherefrom = wherefrom;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CustomerListBean item) {
        // The total is the balance plus the return amount, both parsed from numeric strings. For
        // example, "-120.5" plus "20" gives -100.5, which is shown as "-100.50" after setScale(2,
        // ROUND_HALF_UP).
        BigDecimal bigDecimal = new BigDecimal(item.getMoney()).add(new BigDecimal(item.getReturnMoney()));
        baseViewHolder.setText(R.id.tv_item_khgllist_name, item.getName())
                        .setText(R.id.tv_item_khgllist_phone, item.getCustomerPhone())
                        .setText(R.id.tv_item_khgllist_money, item.getMoney() + "元")
                        .setText(R.id.tv_item_khgllist_qkordernum, "欠款订单: " + item.getQiankuanCount())
                        .setText(R.id.tv_item_khgllist_qkdaynum, "欠款天数: " + item.getQiankuanDays() + "天")
                        .setText(R.id.tv_item_khgllist_edu, "(额度: " + item.getArrearsQuota() + "元)")
                        .setText(R.id.tv_item_khgllist_thmoney, "退货金额: " + item.getReturnMoney())
                        .setText(R.id.tv_item_khgllist_onum, item.getOnum())
                        .setText(R.id.tv_item_khgllist_totalmoney, "总计金额: " + bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString());

        // compareTo returns -1 only for a balance strictly below zero. A zero balance shows green.
        if (new BigDecimal(item.getMoney()).compareTo(BigDecimal.valueOf(0))==-1) {
            baseViewHolder.setTextColor(R.id.tv_item_khgllist_money, getContext().getResources().getColor(R.color.c_red));
        } else {
            baseViewHolder.setTextColor(R.id.tv_item_khgllist_money, getContext().getResources().getColor(R.color.green));
        }

        // The quota is made invisible and keeps its space, while the other sections are removed
        // with gone. The two fx text views swap, so exactly one of them shows in each branch.
        if ("ptkh".equals(wherefrom)) {
            baseViewHolder.setVisible(R.id.tv_item_khgllist_edu, false)
                    .setGone(R.id.tv_item_khgllist_isce, true)
                    .setGone(R.id.ll_item_khgllist_qkinfo, true)
                    .setGone(R.id.ll_item_khgllist_bjbinfo, true)
                    .setGone(R.id.ll_item_khgllist_money, true)
                    .setGone(R.id.item_tv_khgl_fxzd, true)
                    .setGone(R.id.item_tv_khgl_fx, false);
        } else {
            // The price-sheet block is hidden when the preference is off or the proposal id is
            // null or empty.
            baseViewHolder.setGone(R.id.ll_item_khgllist_qkinfo, false)
                    .setGone(R.id.ll_item_khgllist_bjbinfo, !SharedPreferenceUtil.getBooleanData("isShowBJB") || TextUtils.isEmpty(item.getProposalId()))
                    .setText(R.id.tv_item_khgllist_bjbname, "所属报价表：" + item.getProposalName())
                    .setText(R.id.tv_item_khgllist_bjbtime, "(" + ("1".equals(item.getProposalIsLimitTime()) ? (item.getProposalStartTime() + "-" + item.getProposalEndTime()) : "无时间限制") + ")")
                    .setGone(R.id.ll_item_khgllist_money, false)
                    .setGone(R.id.item_tv_khgl_fxzd, false)
                    .setGone(R.id.item_tv_khgl_fx, true);
            // With the limit switch off, the quota and status are hidden. With it on, what is owed
            // (the balance negated: a debt is negative) above the quota shows red, and owing exactly
            // the quota counts as within the limit.
            if ("1".equals(item.getArrearsQuotaSwitch())) {
                // Balance "-600" with quota "500" negates to 600, and 600 > 500 gives "超额" in red.
                // Balance "-500" gives 0 and shows "未超额" in green.
                if (new BigDecimal(item.getMoney()).negate().compareTo(new BigDecimal(item.getArrearsQuota()))==1) {
                    baseViewHolder.setText(R.id.tv_item_khgllist_isce, "超额")
                            .setTextColor(R.id.tv_item_khgllist_isce, getContext().getResources().getColor(R.color.c_red));
                } else {
                    baseViewHolder.setText(R.id.tv_item_khgllist_isce, "未超额")
                            .setTextColor(R.id.tv_item_khgllist_isce, getContext().getResources().getColor(R.color.green));
                }
                // The quota and the status are both made visible, so a recycled row that hid them
                // in the "ptkh" layout shows them again.
                baseViewHolder.setVisible(R.id.tv_item_khgllist_edu, true)
                        .setGone(R.id.tv_item_khgllist_isce, false);
            } else {
                baseViewHolder.setVisible(R.id.tv_item_khgllist_edu, false)
                        .setGone(R.id.tv_item_khgllist_isce, true);
            }
        }


    }
}
