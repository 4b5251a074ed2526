/*
 * Binds one removed-order row in a list. Customer, ordering person, phone, delivery time and order
 * time go straight to text views, while the source, sort status, pay status and print flag arrive
 * as string codes that are mapped to fixed labels. Every action button except the restore one is
 * hidden, as are the checkbox and the button bar, and the deletion-time row is shown with the
 * item's update time. Each branch sets its view on every bind, so a recycled row never keeps
 * another order's label or visibility.
 */
package com.belvoro.mxj.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.BDDDBean;

import java.util.List;

public class RemovedOrderAdapter extends BaseQuickAdapter<BDDDBean.ListBean1.ListBean, BaseViewHolder> {

    public RemovedOrderAdapter(int layoutResId,  @Nullable List<BDDDBean.ListBean1.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BDDDBean.ListBean1.ListBean item) {

        // The restore label is written here, but whether that button shows is decided later by the
        // pay status. The checkbox image still follows isSelect even though the checkbox itself is
        // hidden.
        helper.setText(R.id.item_tv_bddd_name,item.getCustomerName())
                .setText(R.id.item_tv_bddd_xiadanren,item.getCueDeclarationName())
                .setText(R.id.item_tv_bddd_phone,item.getCueDeclarationPhone())
                .setText(R.id.item_tv_bddd_songdatime,item.getDeliveryTime())
                .setText(R.id.item_tv_bddd_xiadantime,item.getPlaceOrderTime())
                .setGone(R.id.item_tv_bddd_print_xiaopiao,true)
                .setGone(R.id.item_tv_bddd_print,true)
                .setGone(R.id.item_tv_bddd_zdyprint,true)
                .setGone(R.id.item_tv_bddd_delete,true)
                .setGone(R.id.item_tv_bddd_canclesd,true)
                .setText(R.id.item_tv_bddd_print_agine,"恢复")
                .setGone(R.id.iv_item_bddd_ischeckd,true)
                .setImageResource(R.id.iv_item_bddd_ischeckd,item.isSelect() ? R.mipmap.check_circle_s : R.mipmap.check_circle_s_1)
                .setGone(R.id.ll_item_bddd_btns,true)
                .setGone(R.id.ll_item_bddd_deletetime,false)
                .setText(R.id.item_tv_bddd_deletetime,item.getUpdateTime())
        ;

        // Source codes 1, 2 and 3 each pick a label. TextUtils.equals accepts null, so a null or
        // unknown source falls through to the empty text.
        if (TextUtils.equals("1", item.getSource())) {
            helper.setText(R.id.item_tv_bddd_source,"小程序下单人下单");
        }else if (TextUtils.equals("2", item.getSource())){
            helper.setText(R.id.item_tv_bddd_source,"商行代下单");
        }else if(TextUtils.equals("3", item.getSource())){
            helper.setText(R.id.item_tv_bddd_source,"小程序商城报单");
        }else{
            helper.setText(R.id.item_tv_bddd_source,"");

        }

        // Sort status codes 0, 1 and 2 map to labels; any other value, null included, clears the
        // text so a recycled row shows nothing stale.
        if ("0".equals(item.getReportOrderStatus())) {
            helper.setText(R.id.item_tv_bddd_ddstatus,"未分拣");
        }else if("1".equals(item.getReportOrderStatus())){
            helper.setText(R.id.item_tv_bddd_ddstatus,"正在分拣");
        }else if("2".equals(item.getReportOrderStatus())){
            helper.setText(R.id.item_tv_bddd_ddstatus,"已锁定");
        }else{
            helper.setText(R.id.item_tv_bddd_ddstatus,"");
        }


        // Only pay code 2 hides the restore button. Any code other than 0, 1 or 2 clears the pay
        // text and shows the button, as a newly made row does.
        if ("0".equals(item.getReportPayStatus())) {
            helper.setText(R.id.item_tv_bddd_paystatus,"未付款")
                    .setGone(R.id.item_tv_bddd_print_agine,false)
            ;
        }else if("1".equals(item.getReportPayStatus())){
            helper.setText(R.id.item_tv_bddd_paystatus,"部分付款")
                    .setGone(R.id.item_tv_bddd_print_agine,false)
            ;
        }else if("2".equals(item.getReportPayStatus())){
            helper.setText(R.id.item_tv_bddd_paystatus,"已付款")
                    .setGone(R.id.item_tv_bddd_print_agine,true)
            ;
        }else{
            helper.setText(R.id.item_tv_bddd_paystatus,"")
                    .setGone(R.id.item_tv_bddd_print_agine,false)
            ;
        }

        // A print flag of "1" shows the printed label, with the count appended when printTimes is
        // non-empty; for example, "3" gives the label followed by (3次). Any other flag, null
        // included, shows the not-printed label.
        String printTimes = item.getPrintTimes();
        if ("1".equals(item.getIsPrint())) {
            if (TextUtils.isEmpty(printTimes)) {
                helper.setText(R.id.item_tv_bddd_isPrint, "已打印");
            }else{
                helper.setText(R.id.item_tv_bddd_isPrint, "已打印(" + printTimes + "次)");
            }
        }else{
            helper.setText(R.id.item_tv_bddd_isPrint,"未打印");

        }
        // The bottom view shows only under the last row: with 5 items, position 4 equals 5 - 1 and
        // shows it. Every other position hides it, so a recycled row loses it again.
        if (helper.getBindingAdapterPosition() == getData().size() - 1) {
            helper.setGone(R.id.item_tv_bddd_bottom, false);
        } else {
            helper.setGone(R.id.item_tv_bddd_bottom, true);

        }

    }
}
