/*
 * Shows batch-order rows with the customer name, delivery time, order time, sorting status and
 * print status, plus a selection mark. The mark is hidden when single mode is on. A bottom divider
 * is shown only on the last row.
 */
package com.belvoro.mxj.adapter;

import android.text.TextUtils;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.BDDDBean;

import java.util.List;

public class PlFinishAdapter extends BaseQuickAdapter<BDDDBean.ListBean1.ListBean, BaseViewHolder> {
    public PlFinishAdapter(@LayoutRes int layoutResId, @Nullable List<BDDDBean.ListBean1.ListBean> data) {
        super(layoutResId, data);
    }

    /**
     * This does not refresh the rows, so the new mode shows only after they are bound again.
     */
    public void setSingle(boolean single) {
        isSingle = single;
    }

    private boolean isSingle;

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, BDDDBean.ListBean1.ListBean listBean) {
        // In single mode the selection icon is hidden, while its image is still set from isSelect.
        baseViewHolder.setGone(R.id.iv_item_plfinish_select, isSingle)
                .setText(R.id.tv_item_plfinish_name, listBean.getCustomerName())
                .setText(R.id.tv_item_plfinish_sdtime, listBean.getDeliveryTime())
                .setText(R.id.tv_item_plfinish_xdtime, listBean.getPlaceOrderTime())
                .setGone(R.id.view_item_plfinish_bottom, !(baseViewHolder.getBindingAdapterPosition() == getData().size() - 1))
                .setImageResource(R.id.iv_item_plfinish_select, listBean.isSelect() ? R.mipmap.check_circle_s : R.mipmap.check_circle_s_1);
        //0 未分拣 1 正在分拣 2已分拣
        if ("0".equals(listBean.getReportOrderStatus()))
            baseViewHolder.setText(R.id.tv_item_plfinish_ddstatus, "未分拣");
        else if ("1".equals(listBean.getReportOrderStatus()))
            baseViewHolder.setText(R.id.tv_item_plfinish_ddstatus, "正在分拣");
        else if ("2".equals(listBean.getReportOrderStatus()))
            baseViewHolder.setText(R.id.tv_item_plfinish_ddstatus, "已分拣");
        else baseViewHolder.setText(R.id.tv_item_plfinish_ddstatus, "");
        String printTimes = listBean.getPrintTimes();
        // Only an isPrint of "1" counts as printed. A count of "3" shows "已打印(3次)", an empty or
        // null count shows just "已打印", and every other isPrint value shows "未打印".
        if ("1".equals(listBean.getIsPrint())) {
            if (TextUtils.isEmpty(printTimes)) {
                baseViewHolder.setText(R.id.tv_item_plfinish_isPrint, "已打印");
            } else {
                baseViewHolder.setText(R.id.tv_item_plfinish_isPrint, "已打印" + "(" + printTimes + "次)");
            }
        } else {
            baseViewHolder.setText(R.id.tv_item_plfinish_isPrint, "未打印");
        }
    }
}
