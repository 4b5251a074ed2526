/*
 * Binds one archived order to an order-card layout, showing customer, orderer, phone and delivery
 * and order times. Source, order status, pay status and print state are shown as labels decoded
 * from string codes. The card's action buttons are hidden, the selection icon is shown, and the
 * bottom view appears only under the last row. Selection state is read from the item on each bind,
 * so the adapter keeps no state of its own.
 */
package com.belvoro.mxj.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.BDDDBean;

import java.util.List;

public class GuiDangAdapter extends BaseQuickAdapter<BDDDBean.ListBean1.ListBean, BaseViewHolder> {

    public GuiDangAdapter(int layoutResId, List<BDDDBean.ListBean1.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BDDDBean.ListBean1.ListBean listBean) {
        // Print, delete and cancel buttons are hidden, along with the whole button row. The
        // reprint button is relabelled as cancel-archive, and the check icon is made visible,
        // showing the selected or unselected image from isSelect().
        baseViewHolder.setText(R.id.item_tv_bddd_name, listBean.getCustomerName())
                .setText(R.id.item_tv_bddd_xiadanren, listBean.getCueDeclarationName())
                .setText(R.id.item_tv_bddd_phone, listBean.getCueDeclarationPhone())
                .setText(R.id.item_tv_bddd_songdatime, listBean.getDeliveryTime())
                .setText(R.id.item_tv_bddd_xiadantime, listBean.getPlaceOrderTime())
                .setGone(R.id.item_tv_bddd_print_xiaopiao, true)
                .setGone(R.id.item_tv_bddd_print, true)
                .setGone(R.id.item_tv_bddd_zdyprint, true)
                .setGone(R.id.item_tv_bddd_delete, true)
                .setGone(R.id.item_tv_bddd_canclesd, true)
                .setText(R.id.item_tv_bddd_print_agine, "取消归档")
                .setGone(R.id.iv_item_bddd_ischeckd, false)
                .setImageResource(R.id.iv_item_bddd_ischeckd, listBean.isSelect() ? R.mipmap.check_circle_s : R.mipmap.check_circle_s_1).setGone(R.id.ll_item_bddd_btns, true);
        //订单来源 1-小程序下单人下单，2-商行代下单，3-小程序商城报单
        baseViewHolder.setText(R.id.item_tv_bddd_source, listBean.getSource());
        // The raw source code set just above is always overwritten here. Codes "1" to "3" map to
        // labels and anything else, including null, clears the field. Order status ("0" to "2")
        // and pay status ("0" to "2") below follow the same pattern: an unknown code shows empty
        // text, so a recycled card never keeps an earlier row's label.
        if (TextUtils.equals("1", listBean.getSource())) {
            baseViewHolder.setText(R.id.item_tv_bddd_source, "小程序下单人下单");
        } else if (TextUtils.equals("2", listBean.getSource())) {
            baseViewHolder.setText(R.id.item_tv_bddd_source, "商行代下单");
        } else if (TextUtils.equals("3", listBean.getSource())) {
            baseViewHolder.setText(R.id.item_tv_bddd_source, "小程序商城报单");
        } else {
            baseViewHolder.setText(R.id.item_tv_bddd_source, "");
        }
        //订单状态 0未分拣 1正在分拣  2 已锁定
        if ("0".equals(listBean.getReportOrderStatus())) {
            baseViewHolder.setText(R.id.item_tv_bddd_ddstatus, "未分拣");
        } else if ("1".equals(listBean.getReportOrderStatus())) {
            baseViewHolder.setText(R.id.item_tv_bddd_ddstatus, "正在分拣");
        } else if ("2".equals(listBean.getReportOrderStatus())) {
            baseViewHolder.setText(R.id.item_tv_bddd_ddstatus, "已锁定");
        } else {
            baseViewHolder.setText(R.id.item_tv_bddd_ddstatus, "");
        }
        //付款状态 0-未付款  1-部分付款 2-已付款
        if ("0".equals(listBean.getReportPayStatus())) {
            baseViewHolder.setText(R.id.item_tv_bddd_paystatus, "未付款");
        } else if ("1".equals(listBean.getReportPayStatus())) {
            baseViewHolder.setText(R.id.item_tv_bddd_paystatus, "部分付款");
        } else if ("2".equals(listBean.getReportPayStatus())) {
            baseViewHolder.setText(R.id.item_tv_bddd_paystatus, "已付款");
        } else {
            baseViewHolder.setText(R.id.item_tv_bddd_paystatus, "");
        }

        //打印数量
        String printTimes = listBean.getPrintTimes();
        // If isPrint is "1" and printTimes is null or empty, the field shows just the printed
        // label. If printTimes is "3", it shows the label with "(3次)". Any other isPrint value
        // shows not printed.
        if ("1".equals(listBean.getIsPrint())) {
            if (TextUtils.isEmpty(printTimes)) {
                baseViewHolder.setText(R.id.item_tv_bddd_isPrint, "已打印");
            } else {
                baseViewHolder.setText(R.id.item_tv_bddd_isPrint, "已打印(" + printTimes + "次)");
            }
        } else {
            baseViewHolder.setText(R.id.item_tv_bddd_isPrint, "未打印");
        }

        // Only the row whose position equals size - 1 shows the bottom view. Every other row hides
        // it explicitly, so a holder recycled from the last row loses it again.
        if (baseViewHolder.getBindingAdapterPosition() == getData().size() - 1) {
            baseViewHolder.setGone(R.id.item_tv_bddd_bottom, false);
        } else {
            baseViewHolder.setGone(R.id.item_tv_bddd_bottom, true);
        }
    }
}
