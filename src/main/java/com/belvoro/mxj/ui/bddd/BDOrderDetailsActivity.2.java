/*
 * Shows one order's details fetched from the server and keeps the screen in step with the order's
 * state. getData requests the record for OrderId and, on success, stores the whole bean, copies
 * ids and status strings into fields, fills the text views, and switches buttons on or off from
 * status strings, stored boolean preferences and company print switches. It then refills the
 * list-backed adapters and writes the money totals. The adapters and their lists must exist before
 * a response arrives, since the success path clears and refills them. Every callback path closes
 * the loading dialog and ends the refresh layout's refresh and load-more states.
 */
package com.belvoro.mxj.ui.bddd;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.BDDDXQAdapter;
import com.belvoro.mxj.adapter.BDDDXQAdapter1;
import com.belvoro.mxj.adapter.BDXQPayAdapter;
import com.belvoro.mxj.adapter.BDXQRefundAdapter;
import com.belvoro.mxj.adapter.BDXQReturnAdaper;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.BDDDXQBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.UtilBox;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * Holds the last response, its bus company part and the adapters that getData feeds. OrderId
 * starts empty, so a request made before it is set asks for a path that ends in "/get/".
 */
public class BDOrderDetailsActivity extends BaseActivity {
    /**
     * The money views in this group are filled from the bill info, each showing "¥" followed by
     * the value, or "¥0.0" when that value is null.
     */
    @BindView(R.id.tv_bdddxq_addPrice)
    TextView tvBdddxqAddPrice;
    @BindView(R.id.tv_bdddxq_youhuiPrice)
    TextView tvBdddxqYouhuiPrice;
    @BindView(R.id.tv_bdddxq_ywPrice)
    TextView tvBdddxqYwPrice;
    @BindView(R.id.tv_bdddxq_refundPrice)
    TextView tvBdddxqRefundPrice;
    @BindView(R.id.tv_bdddxq_orderno)
    TextView tvBdddxqOrderno;
    @BindView(R.id.tv_kehu_name_bdbdddxq)
    TextView tvKehuNameBdbdddxq;
    @BindView(R.id.tv_phone_bdbdddxq)
    TextView tvPhoneBdbdddxq;
    @BindView(R.id.tv_xiadanren_bdbdddxq)
    TextView tvXiadanrenBdbdddxq;
    @BindView(R.id.tv_phone1_bdbdddxq)
    TextView tvPhone1Bdbdddxq;
    @BindView(R.id.tv_songda_time_bdbdddxq)
    TextView tvSongdaTimeBdbdddxq;
    /**
     * These two views highlight the delivery day: the filled style marks whichever of the pair
     * matches the delivery date.
     */
    @BindView(R.id.tv_bdddxq_jr)
    TextView tvBdddxqJr;
    @BindView(R.id.tv_bdddxq_mr)
    TextView tvBdddxqMr;
    @BindView(R.id.tv_xiadan_time_bdbdddxq)
    TextView tvXiadanTimeBdbdddxq;
    @BindView(R.id.tv_xiadan_remarks_bdbdddxq)
    TextView tv_xiadan_remarks_bdbdddxq;
    @BindView(R.id.tv_bdddxq_isshare)
    TextView tvBdddxqIsshare;
    @BindView(R.id.tv_bdddxq_isprint)
    TextView tvBdddxqIsprint;
    /**
     * These two views are shown only when the pay status is not "2" and the order status is "2".
     */
    @BindView(R.id.tv_bdddxq_jiezhang)
    TextView tvBdddxqJiezhang;
    @BindView(R.id.tv_bdddxq_tuikuan)
    TextView tvBdddxqTuikuan;
    @BindView(R.id.tv_bdddxq_copyorder)
    TextView tvBdddxqCopyorder;
    /**
     * Both finishRefresh and finishLoadmore are called on every callback path, so neither spinner
     * is left running whatever the outcome.
     */
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.ll_bdddxq_showinfobtns)
    LinearLayout llBdddxqShowinfobtns;
    @BindView(R.id.tv_bdddxq_dingdanPrice)
    TextView tvBdddxqDingdanPrice;
    @BindView(R.id.tv_bdddxq_goodsPrice)
    TextView tvBdddxqGoodsPrice;
    @BindView(R.id.tv_bdddxq_yifuPrice)
    TextView tvBdddxqYiFuPrice;
    @BindView(R.id.tv_bdddxq_qiankuanPrice)
    TextView tvBdddxqQianKuanPrice;
    @BindView(R.id.tv_bdddxq_huankuang)
    TextView tvBdddxqHuankuang;
    /**
     * These three sections are hidden whenever their matching list comes back empty.
     */
    @BindView(R.id.ll_bdddxq_pay)
    LinearLayout llBdddxqPay;
    @BindView(R.id.ll_bdddxq_refund)
    LinearLayout llBdddxqRefund;
    @BindView(R.id.ll_bdddxq_huankuang)
    LinearLayout llBdddxqHuankuang;
    /**
     * The visibility of the print buttons comes from UtilBox flags or company switches, and is set
     * again on each load.
     */
    @BindView(R.id.tv_bdddxq_print)
    TextView tvBdddxqPrint;
    @BindView(R.id.tv_bdddxq_printzdy)
    TextView tvBdddxqPrintzdy;
    @BindView(R.id.tv_bdddxq_print_xiaopiao)
    TextView tvBdddxqPrintXiaopiao;
    @BindView(R.id.tv_bdddxq_print_bqdy)
    TextView tvBdddxqPrintBqdy;
    @BindView(R.id.ll_bdddxq_lyxp)
    LinearLayout llBdddxqLyxp;
    @BindView(R.id.ll_bottom_bdddxq)
    LinearLayout ll_bottom_bdddxq;
    @BindView(R.id.tv_bdddxq_show_bjb)
    TextView tvBdddxqShowBjb;
    @BindView(R.id.tv_bdddxq_xinzeng)
    TextView tvBdddxqAdd;
    @BindView(R.id.tv_bdddxq_hkprice)
    TextView tvBdddxqHkprice;
    @BindView(R.id.tv_bdddxq_hk)
    TextView tvBdddxqHk;
    /**
     * Shown only while the order status is anything other than "2".
     */
    @BindView(R.id.tv_bdddxq_fenjianwancheng)
    TextView tvBdddxqFenJianWanCheng;

    /**
     * Appended as-is to the request path in getData.
     */
    private String OrderId = "";
    /**
     * Overwritten from the order record on every successful load.
     */
    private String customerId = "";
    /**
     * Cleared and refilled in place rather than replaced, so anything holding this same reference
     * sees the new rows after notifyDataSetChanged.
     */
    private List<BDDDXQBean.FinReportDetailsListBean> list;
    /**
     * All adapters below must be created before getData succeeds; the success callback calls them
     * without null checks.
     */
    private BDDDXQAdapter adapter;
    private BDDDXQAdapter1 adapter1;
    private BDXQRefundAdapter bdxqRefundAdapter;
    private BDXQPayAdapter bdxqPayAdapter;
    private BDXQReturnAdaper bdxqReturnAdaper;
    /**
     * Replaced as a whole by each successful response.
     */
    private BDDDXQBean bdddxqBean;
    private BDDDXQBean.BusCompanyBean busCompanyBean;

    //获取报单详情
    private void getData() {
        // Shows the loading dialog with empty text; each of the three callbacks below dismisses
        // it.
        UtilBox.showDialog(mContext, "");
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrderNew/get/" + OrderId);
        okhttp.putCallback(new MyGenericsCallback<BDDDXQBean>(this, false) {
            @Override
            public void onSuccess(BDDDXQBean data) {
                // A response that arrives after the activity is finishing or destroyed is dropped
                // before any view is touched.
                if (BDOrderDetailsActivity.this == null || isFinishing() || isDestroyed())
                    return;
                // Stored first, so the full response is kept even though only parts of it are
                // copied into separate fields below.
                bdddxqBean = data;
                // The bottom bar is made visible only once a successful load has come in.
                ll_bottom_bdddxq.setVisibility(View.VISIBLE);
                UtilBox.dismissDialog();
                if (srl != null) {
                    srl.finishRefresh();
                    srl.finishLoadmore();
                }
                busCompanyBean = data.getBusCompany();
                if (UtilBox.isShowWifiXiaop()) {
                    tvBdddxqPrintXiaopiao.setVisibility(View.VISIBLE);
                } else {
                    tvBdddxqPrintXiaopiao.setVisibility(View.GONE);
                }
                if (UtilBox.isShowLyXiaop() || UtilBox.isShowLyXiaopBx()) {
                    llBdddxqLyxp.setVisibility(View.VISIBLE);
                } else {
                    llBdddxqLyxp.setVisibility(View.GONE);
                }
                // Putting the literal first means a null switch value simply counts as off.
                if ("1".equals(data.getBusCompany().getSlPrintSwitch())) {
                    tvBdddxqPrint.setVisibility(View.VISIBLE);
                } else {
                    tvBdddxqPrint.setVisibility(View.GONE);
                }
                if ("1".equals(data.getBusCompany().getZdyPrintSwitch())) {
                    tvBdddxqPrintzdy.setVisibility(View.VISIBLE);
                } else {
                    tvBdddxqPrintzdy.setVisibility(View.GONE);
                }
                if (UtilBox.isShowWifiBiaoQ() || UtilBox.isShowLyBiaoQ()) {
                    tvBdddxqPrintBqdy.setVisibility(View.VISIBLE);
                } else {
                    tvBdddxqPrintBqdy.setVisibility(View.GONE);
                }
                // Ids and status strings are copied into fields that the checks further down
                // compare against.
                mid = data.getFinPayment().getId();
                customerId = data.getFinReportOrder().getCustomerId();
                finReportOrderId = data.getFinReportOrder().getId();
                jiezhangId = data.getBillInfo().getId();
                reportPayStatus = data.getFinReportOrder().getReportPayStatus();
                reportOrderStatus = data.getFinReportOrder().getReportOrderStatus();
                isPrint = data.getFinReportOrder().getIsPrint();
                isShare = data.getFinReportOrder().getIsShare();
                tvBdddxqOrderno.setText(data.getFinReportOrder().getOrderNumber());
                tvKehuNameBdbdddxq.setText(data.getFinReportOrder().getCustomerName());
                tvPhoneBdbdddxq.setText(data.getFinReportOrder().getCustomerPhone());
                tvXiadanrenBdbdddxq.setText(data.getFinReportOrder().getCueDeclarationName());
                tvPhone1Bdbdddxq.setText(data.getFinReportOrder().getCueDeclarationPhone());
                // Strips the midnight time and then every space, so "yyyy-MM-dd 00:00:00" becomes
                // "yyyy-MM-dd"; a time that is not midnight only loses its space, giving
                // "yyyy-MM-dd10:30:00".
                String s8 = data.getFinReportOrder().getDeliveryTime().replace("00:00:00", "").replace(" ", "");
                tvSongdaTimeBdbdddxq.setText(s8);
                // Today: the first view is filled and the second outlined; tomorrow: the reverse;
                // any other day: both outlined. A match needs UtilBox.dateformat1 and getNextday
                // to produce strings of exactly the same form as s8.
                if (s8.equals(UtilBox.dateformat1.format(new Date()))) {
                    tvBdddxqJr.setBackgroundResource(R.drawable.bg_green_corner_4);
                    tvBdddxqMr.setBackgroundResource(R.drawable.bg_green_border_4);
                    tvBdddxqJr.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    tvBdddxqMr.setTextColor(ContextCompat.getColor(mContext, R.color.green));
                } else if (s8.equals(UtilBox.getNextday())) {
                    tvBdddxqJr.setBackgroundResource(R.drawable.bg_green_border_4);
                    tvBdddxqMr.setBackgroundResource(R.drawable.bg_green_corner4);
                    tvBdddxqJr.setTextColor(ContextCompat.getColor(mContext, R.color.green));
                    tvBdddxqMr.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                } else {
                    tvBdddxqJr.setBackgroundResource(R.drawable.bg_green_border_4);
                    tvBdddxqMr.setBackgroundResource(R.drawable.bg_green_border_4);
                    tvBdddxqJr.setTextColor(ContextCompat.getColor(mContext, R.color.green));
                    tvBdddxqMr.setTextColor(ContextCompat.getColor(mContext, R.color.green));
                }
                tvXiadanTimeBdbdddxq.setText(data.getFinReportOrder().getPlaceOrderTime());
                tv_xiadan_remarks_bdbdddxq.setText(data.getFinReportOrder().getRemarks());
                // Only the string "1" counts as shared or printed; null or any other value shows
                // the "not yet" label.
                if ("1".equals(isShare)) {
					tvBdddxqIsshare.setText("已分享");
                } else {
					tvBdddxqIsshare.setText("未分享");
                }
                if ("1".equals(isPrint)) {
					tvBdddxqIsprint.setText("已打印");
                } else {
					tvBdddxqIsprint.setText("未打印");
                }
                // Example: pay status "1" with order status "2" shows both buttons; pay status
                // "2", or any order status other than "2", hides them.
                if ("2".equals(reportPayStatus) || !"2".equals(reportOrderStatus)) {
                    tvBdddxqJiezhang.setVisibility(View.GONE);
                    tvBdddxqTuikuan.setVisibility(View.GONE);
                } else {
                    tvBdddxqJiezhang.setVisibility(View.VISIBLE);
                    tvBdddxqTuikuan.setVisibility(View.VISIBLE);
                }
                // Order status "2" switches the screen to read-only: the editing buttons are
                // hidden, the copy button is shown, and the name and order-time views are disabled
                // in the c_333 color. In any other status the editing buttons are shown, and the
                // BJB and huankuang buttons depend on the stored preferences isShowBJB and
                // isShowYWLB.
                if (!"2".equals(reportOrderStatus)) {
					tvBdddxqFenJianWanCheng.setVisibility(View.VISIBLE);
					llBdddxqShowinfobtns.setVisibility(View.VISIBLE);
                    tvBdddxqAdd.setVisibility(View.VISIBLE);
                    if (SharedPreferenceUtil.getBooleanData("isShowBJB")) {
                        tvBdddxqShowBjb.setVisibility(View.VISIBLE);
                    } else {
                        tvBdddxqShowBjb.setVisibility(View.GONE);
                    }
                    tvBdddxqCopyorder.setVisibility(View.GONE);
                    if (SharedPreferenceUtil.getBooleanData("isShowYWLB")) {
                        tvBdddxqHuankuang.setVisibility(View.VISIBLE);
                    } else {
                        tvBdddxqHuankuang.setVisibility(View.GONE);
                    }
                } else {
					tvBdddxqFenJianWanCheng.setVisibility(View.GONE);
					llBdddxqShowinfobtns.setVisibility(View.GONE);
                    tvBdddxqAdd.setVisibility(View.GONE);
                    tvBdddxqShowBjb.setVisibility(View.GONE);
                    tvBdddxqCopyorder.setVisibility(View.VISIBLE);
                    tvBdddxqHuankuang.setVisibility(View.GONE);
                    tvKehuNameBdbdddxq.setEnabled(false);
                    tvKehuNameBdbdddxq.setTextColor(getResources().getColor(R.color.c_333));
                    tvXiadanTimeBdbdddxq.setTextColor(getResources().getColor(R.color.c_333));
                    tvXiadanTimeBdbdddxq.setEnabled(false);
                    // The delivery time view is locked only when the company's
                    // InventoryStartDateNew is non-empty; otherwise it keeps its current enabled
                    // state and color.
                    if (!TextUtils.isEmpty(data.getBusCompany().getInventoryStartDateNew())) {
                        tvSongdaTimeBdbdddxq.setTextColor(getResources().getColor(R.color.c_333));
                        tvSongdaTimeBdbdddxq.setEnabled(false);
                    }
                }
                // Rows are replaced in place, and the status is passed to both adapters before
                // notifying them, so rows bind against the current status.
                list.clear();
                list.addAll(data.getFinReportDetailsList());
                adapter.setReportOrderStatus(reportOrderStatus);
                adapter.notifyDataSetChanged();
                adapter1.setReportOrderStatus(reportOrderStatus);
                adapter1.notifyDataSetChanged();
                // The refund section is shown only when the response carries at least one refund.
                refundList.clear();
                refundList.addAll(data.getRefundList());
                bdxqRefundAdapter.notifyDataSetChanged();
                if (refundList.size() > 0) {
                    llBdddxqRefund.setVisibility(View.VISIBLE);
                } else {
                    llBdddxqRefund.setVisibility(View.GONE);
                }
                payList.clear();
                payList.addAll(data.getPayList());
                bdxqPayAdapter.notifyDataSetChanged();
                if (payList.size() > 0) {
                    llBdddxqPay.setVisibility(View.VISIBLE);
                } else {
                    llBdddxqPay.setVisibility(View.GONE);
                }
                // The return list follows the same refill-and-toggle pattern; when it has items,
                // tvBdddxqHk is hidden for order status "2" and shown for any other status.
                returnList.clear();
                returnList.addAll(data.getReturnList());
                bdxqReturnAdaper.setReportOrderStatus(reportOrderStatus);
                bdxqReturnAdaper.notifyDataSetChanged();
                if (returnList.size() > 0) {
                    llBdddxqHuankuang.setVisibility(View.VISIBLE);
                    if ("2".equals(reportOrderStatus)) {
                        tvBdddxqHk.setVisibility(View.GONE);
                    } else {
                        tvBdddxqHk.setVisibility(View.VISIBLE);
                    }
                } else {
                    llBdddxqHuankuang.setVisibility(View.GONE);
                }
                // When the bill info is present, orderMoney keeps the raw receivable value, which
                // may be null. Each amount is shown by putting "¥" in front of its string form,
                // with "¥0.0" used for null.
                if (data.getBillInfo() != null) {
                    orderMoney = data.getBillInfo().getReceivable();
                    tvBdddxqDingdanPrice.setText(data.getBillInfo().getReceivable() == null ? "¥0.0" : "¥" + data.getBillInfo().getReceivable());
                    tvBdddxqGoodsPrice.setText(data.getBillInfo().getMaterialAmt() == null ? "¥0.0" : "¥" + data.getBillInfo().getMaterialAmt());
                    tvBdddxqYouhuiPrice.setText(data.getBillInfo().getDiscountAmt() == null ? "¥0.0" : "¥" + data.getBillInfo().getDiscountAmt());
                    tvBdddxqYiFuPrice.setText(data.getBillInfo().getPayAmt() == null ? "¥0.0" : "¥" + data.getBillInfo().getPayAmt());
                    tvBdddxqQianKuanPrice.setText(data.getBillInfo().getBalance() == null ? "¥0.0" : "¥" + data.getBillInfo().getBalance());
                    tvBdddxqRefundPrice.setText(data.getBillInfo().getRefundAmount() == null ? "¥0.0" : "¥" + data.getBillInfo().getRefundAmount());
                    tvBdddxqAddPrice.setText(data.getBillInfo().getAddAmount() == null ? "¥0.0" : "¥" + data.getBillInfo().getAddAmount());
                    tvBdddxqYwPrice.setText(data.getBillInfo().getMortagageAmt() == null ? "¥0.0" : "¥" + data.getBillInfo().getMortagageAmt());
                    tvBdddxqHkprice.setText(data.getBillInfo().getReturnMoney() == null ? "¥0.0" : "¥" + data.getBillInfo().getReturnMoney());
                }
                // A deferred fenjian call runs only after the new data is in place, and only when
                // isClickFenJian is set and mp is not -1. Both are then reset, so it runs once per
                // request.
                if (isClickFenJian && mp != -1) {
                    fenjian(mp);
                    isClickFenJian = false;
                    mp = -1;
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (BDOrderDetailsActivity.this == null || isFinishing() || isDestroyed())
                    return;
                UtilBox.dismissDialog();
                if (srl != null) {
                    srl.finishRefresh();
                    srl.finishLoadmore();
                }
            }

            @Override
            public void onOther(JsonResult<BDDDXQBean> data) {
                super.onOther(data);
                if (BDOrderDetailsActivity.this == null || isFinishing() || isDestroyed())
                    return;
                UtilBox.dismissDialog();
                if (srl != null) {
                    srl.finishRefresh();
                    srl.finishLoadmore();
                }
            }
        });
        // Sends the request; the callbacks above run when the response comes back.
        okhttp.Execute();
    }
}
