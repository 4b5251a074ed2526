/*
 * Shows one customer's orders that can be settled, optionally alongside sale-return orders, and
 * lets the user tick rows and go on to payment. onCreate reads the customer fields from the Intent
 * and builds both adapters in setAdapter. It then loads the first order page through getDatas and,
 * only when the "isShowXSTHD" preference is on, the first return page through getListData. Every
 * selection change and every loaded page runs conclu, which counts ticked rows and totals order
 * arrears minus return amounts; that count also drives the select-all icon. Paying first calls
 * checkOrderStatus, and only its success opens CustomerPayActivity. EventBus events reload the
 * lists, so the registration in onCreate is paired with the unregister in onDestroy.
 */
package com.belvoro.mxj.ui.khgl;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.CustomerOrderAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.CustomerOrderListBean;
import com.belvoro.mxj.bean.ReturnOrderOfSaleBean;
import com.belvoro.mxj.bean.SelectBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.ui.OrderDetailsActivity;
import com.belvoro.mxj.ui.bddd.BDOrderDetailsActivity;
import com.belvoro.mxj.ui.mine.inventory.ReturnOrderOfSaleDetailsActivity;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnPositionClickListener;
import com.belvoro.mxj.views.DialogListTop2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The layout and title come from the BaseActivity overrides setBaseView and setTitleText at the
 * end of the class; the fields below are bound by ButterKnife in onCreate.
 */
public class CustomerJZActivity extends BaseActivity {

    @BindView(R.id.tv_khjz_name)
    TextView tvKhjzName;
    @BindView(R.id.tv_khjz_benyue)
    TextView tvKhjzBenyue;
    @BindView(R.id.tv_khjz_shangyue)
    TextView tvKhjzShangyue;
    @BindView(R.id.tv_thjz_start)
    TextView tvThjzStart;
    @BindView(R.id.tv_thjz_end)
    TextView tvThjzEnd;
    @BindView(R.id.tv_khjz_phone)
    TextView tvKhjzPhone;
    @BindView(R.id.tv_khjz_sjy)
    TextView tvKhjzSjy;
    @BindView(R.id.tv_khjz_yue)
    TextView tvKhjzYue;
    @BindView(R.id.iv_khjz_selectall)
    ImageView ivKhjzSelectall;
    @BindView(R.id.rv_khjz_order)
    RecyclerView rvKhjzOrder;
    @BindView(R.id.tv_khjz_selectcount)
    TextView tvKhjzSelectcount;
    @BindView(R.id.tv_khjz_money)
    TextView tvKhjzMoney;
    @BindView(R.id.srl_khjz_order)
    SmartRefreshLayout srlKhjzOrder;
    @BindView(R.id.rg_khjz_time_type)
    RadioGroup rgKhjzTimeType;
    @BindView(R.id.ll_khjz_time)
    LinearLayout llKhjzTime;
    @BindView(R.id.ll_khjz_sale)
    LinearLayout llKhjzSale;
    @BindView(R.id.line_khjz_sale)
    View lineKhjzSale;
    @BindView(R.id.ll_khjz_return)
    LinearLayout llKhjzReturn;
    @BindView(R.id.line_khjz_return)
    View lineKhjzReturn;
    @BindView(R.id.ll_khjz_sale_view)
    LinearLayout llKhjzSaleView;

    /**
     * Number of the next order page to request. Setting it to 1 makes the next response replace
     * the list instead of appending to it, and it only advances when a page returns rows.
     */
    private int page = 1;
    /**
     * Follows the same replace-or-append rule as page, but for the return list, which loads 10
     * rows per request instead of 35.
     */
    private int page2 = 1;    //退货单页数
    /**
     * Counter stamped into each getDatas request. A response whose stamp is no longer the latest
     * is dropped, so results for an older filter cannot overwrite those of a newer one when
     * filters change quickly.
     */
    private int dataSeq = 0;
    /**
     * Order rows shown by adapter. Each bean carries its own select flag, so selection lives in
     * this list and is lost when a first-page load clears it.
     */
    private List<CustomerOrderListBean.ListBean> list = new ArrayList<>();
    private CustomerOrderAdapter adapter;
    /**
     * Mirrors the select-all icon. It is recomputed after each change by comparing num with the
     * combined size of both lists.
     */
    private boolean isSelectAll = false;
    /**
     * Count of ticked rows across both lists, written only by conclu. Read it only after conclu
     * has run, because the pay check and the select-all test rely on it being current.
     */
    int num;
    /**
     * Overwritten from the Intent in onCreate. It decides which details screen an order row opens:
     * "bdkh" or "ptkh".
     */
    private String wherefrom = "ptkh";  //ptkh--普通客户,bdkh--报单客户
    /**
     * Also decides whether the range text carries a time of day and whether the picker shows hour,
     * minute and second columns.
     */
    private String timeType = "1";   //1--下单时间,2--收单日期
    /**
     * Takes the id of the entry picked in the data-source dialog and is sent as the orderType
     * filter.
     */
    private String orderType = "";    //订单类型:""--全部,2--收银订单,1--报单订单
    /**
     * True while the return tab is shown. Pull-to-refresh and load-more then call getListData
     * instead of getDatas.
     */
    private boolean isReturnOrder = false;
    /**
     * Wraps returnlist and is created in setAdapter. It is swapped onto the shared RecyclerView
     * when the return tab is chosen.
     */
    private BaseQuickAdapter returnAdapter;
    /**
     * Stays null until setAdapter runs. conclu and every select-all check read its size, so
     * setAdapter must run before any of them.
     */
    private List<ReturnOrderOfSaleBean.ListBean.ListBeanX> returnlist;

    /**
     * ButterKnife.bind must come before any view access. setAdapter must come before getDatas,
     * because the response notifies adapter and conclu reads returnlist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        wherefrom = getIntent().getStringExtra("wherefrom");
        tvKhjzName.setText(getIntent().getStringExtra("name"));
        tvKhjzPhone.setText(getIntent().getStringExtra("phone"));
        tvKhjzYue.setText(getIntent().getStringExtra("money"));
        setAdapter();
        getDatas();

        // The sale and return tab headers are shown, and returns are loaded, only when this
        // preference is on. Otherwise returnlist stays empty and adds nothing to counts or totals.
        if (SharedPreferenceUtil.getBooleanData("isShowXSTHD")) {
            llKhjzSale.setVisibility(View.VISIBLE);
            llKhjzReturn.setVisibility(View.VISIBLE);
            getListData();
        }


    }

    /**
     * Runs on the main thread because it touches views. "refresh_kh_dd_select" reloads orders, and
     * returns too when the preference is on, both from page 1. "refreshBDDDOne" reloads only
     * orders, and only when its A value is "2".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshBus(CommonEvent event) {
        if ("refresh_kh_dd_select".equals(event.getTag())) {
            page = 1;
            getDatas();

            if (SharedPreferenceUtil.getBooleanData("isShowXSTHD")) {
                page2 = 1;
                getListData();
            }
        } else if ("refreshBDDDOne".equals(event.getTag())) {
            if ("2".equals(event.getA())) {
                page = 1;
                getDatas();
            }
        }
    }

    /**
     * The select-all icon is on only when every row in both lists is ticked and at least one row
     * exists. With 3 orders and 2 returns all ticked, num is 5 and equals 3 + 2, so it turns on.
     * With both lists empty, num is 0 and it stays off.
     */
    private void getSelectInfo() {
        conclu();
        if (num == (list.size() + returnlist.size()) && num != 0) {
            isSelectAll = true;
            ivKhjzSelectall.setImageResource(R.mipmap.check_circle_s);
        } else {
            isSelectAll = false;
            ivKhjzSelectall.setImageResource(R.mipmap.check_circle_s_1);
        }
    }

    /**
     * All header and footer buttons share this handler. UtilBox.isFastClick drops rapid repeat
     * taps before any branch runs.
     */
    @OnClick({R.id.tv_thjz_reset, R.id.tv_thjz_start, R.id.tv_thjz_end, R.id.tv_thjz_search,
            R.id.tv_khjz_sjy, R.id.ll_khjz_selectall, R.id.tv_khjz_pay, R.id.tv_khjz_shangyue,
            R.id.tv_khjz_benyue, R.id.ll_khjz_sale, R.id.ll_khjz_return})
    public void onViewClicked(View view) {
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            // Switching tabs only swaps the adapter on the shared RecyclerView. Both lists and
            // their selections are kept, so the count and total always span both tabs.
            case R.id.ll_khjz_sale:
                isReturnOrder = false;
                llKhjzSaleView.setVisibility(View.VISIBLE);
                lineKhjzSale.setVisibility(View.VISIBLE);
                lineKhjzReturn.setVisibility(View.GONE);
                rvKhjzOrder.setAdapter(adapter);
                break;
            case R.id.ll_khjz_return:
                isReturnOrder = true;
                llKhjzSaleView.setVisibility(View.GONE);
                lineKhjzSale.setVisibility(View.GONE);
                lineKhjzReturn.setVisibility(View.VISIBLE);
                rvKhjzOrder.setAdapter(returnAdapter);
                break;
            // Select-all toggles every row in both lists, including the tab that is hidden, then
            // recomputes the count and total.
            case R.id.ll_khjz_selectall:
                if (isSelectAll) {
                    isSelectAll = false;
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelect(false);
                    }
                    adapter.notifyDataSetChanged();

                    for (int i = 0; i < returnlist.size(); i++) {
                        returnlist.get(i).setSelect(false);
                    }
                    returnAdapter.notifyDataSetChanged();

                    ivKhjzSelectall.setImageResource(R.mipmap.check_circle_s_1);
                } else {
                    isSelectAll = true;
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelect(true);
                    }
                    adapter.notifyDataSetChanged();

                    for (int i = 0; i < returnlist.size(); i++) {
                        returnlist.get(i).setSelect(true);
                    }
                    returnAdapter.notifyDataSetChanged();

                    ivKhjzSelectall.setImageResource(R.mipmap.check_circle_s);
                }
                conclu();
                break;
            case R.id.tv_khjz_pay:
                // num was last set by conclu, so a tick made on either tab counts toward allowing
                // payment.
                if (num == 0) {
                    ToastUtils.getInstance(mContext).showMessage("请选择要结账的订单");
                } else {
                    // Builds comma-joined id lists. With orders 7 and 9 ticked, the loop gives
                    // "7,9,", and the trailing comma is cut to give "7,9". When no order is
                    // ticked, the string stays "".
                    String ids = "";
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isSelect()) {
                            ids += list.get(i).getId() + ",";
                        }
                    }
                    if (ids.length() > 0) {
                        ids = ids.substring(0, ids.length() - 1);
                    }

                    String saleReturnOrderIds = "";
                    for (int i = 0; i < returnlist.size(); i++) {
                        if (returnlist.get(i).isSelect()) {
                            saleReturnOrderIds += returnlist.get(i).getId() + ",";
                        }
                    }
                    if (saleReturnOrderIds.length() > 0) {
                        saleReturnOrderIds = saleReturnOrderIds.substring(0, saleReturnOrderIds.length() - 1);
                    }
                    // Payment does not open here. checkOrderStatus opens it only after the server
                    // accepts the order ids.
                    checkOrderStatus(ids, saleReturnOrderIds);

                }
                break;
            // Fills this month's first and last day. The start-of-day and end-of-day times are
            // added only for timeType "1", because receipt-date filtering uses dates alone.
            case R.id.tv_khjz_benyue:
                tvKhjzBenyue.setSelected(true);
                tvKhjzShangyue.setSelected(false);
                tvThjzStart.setText(UtilBox.getThisMonthFirstDay() + ("1".equals(timeType) ? " 00:00:00" : ""));
                tvThjzEnd.setText(UtilBox.getThisMonthEndDay() + ("1".equals(timeType) ? " 23:59:59" : ""));
                page = 1;
                getDatas();
                break;
            case R.id.tv_khjz_shangyue:
                tvKhjzBenyue.setSelected(false);
                tvKhjzShangyue.setSelected(true);
                tvThjzStart.setText(UtilBox.getLastMonthFirstDay() + ("1".equals(timeType) ? " 00:00:00" : ""));
                tvThjzEnd.setText(UtilBox.getLastMonthEndDay() + ("1".equals(timeType) ? " 23:59:59" : ""));
                page = 1;
                getDatas();
                break;

            // Clears both ends, so getDatas sends empty startDate and endDate strings. The month
            // buttons are also unselected.
            case R.id.tv_thjz_reset:
                tvKhjzBenyue.setSelected(false);
                tvKhjzShangyue.setSelected(false);
                tvThjzStart.setText("");
                tvThjzEnd.setText("");
                page = 1;
                getDatas();
                break;
            // Both ends use the same picker. It seeds itself from the field's current text and
            // writes the chosen value back into that field.
            case R.id.tv_thjz_start:
                showPickViewTime(tvThjzStart);
                break;
            case R.id.tv_thjz_end:
                showPickViewTime(tvThjzEnd);
                break;
            case R.id.tv_thjz_search:
                // The range is only checked when both ends are set; a single open end is sent as
                // is. The comparison uses the "yyyy-MM-dd HH:mm:ss" pattern, so a time the text
                // carries counts too.
                if (!TextUtils.isEmpty(tvThjzStart.getText().toString()) && !TextUtils.isEmpty(tvThjzEnd.getText().toString())) {
                    if (UtilBox.timeCompare(tvThjzStart.getText().toString(), tvThjzEnd.getText().toString(), "yyyy-MM-dd HH:mm:ss") == 1) {
                        ToastUtils.getInstance(mContext).showMessage("开始时间要小于等于结束时间");
                        return;
                    }
                }
                page = 1;
                getDatas();
                break;
            // Choices map to orderType ids "", "2" and "1". Picking the first entry restores the
            // default button label instead of showing its name.
            case R.id.tv_khjz_sjy:
                final List<SelectBean> listIsPrint = new ArrayList<>();
                listIsPrint.add(new SelectBean("", "全部", false));
                listIsPrint.add(new SelectBean("2", "收银订单", false));
                listIsPrint.add(new SelectBean("1", "报单订单", false));
                new DialogListTop2(mContext, listIsPrint, orderType, llKhjzTime, new OnPositionClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        orderType = listIsPrint.get(position).getId();
                        if (position == 0) {
                            tvKhjzSjy.setText("数据源");
                        } else {
                            tvKhjzSjy.setText(listIsPrint.get(position).getName());
                        }
                        page = 1;
                        getDatas();
                    }
                });
                break;
        }
    }

    /**
     * Total = sum of arrears of ticked orders minus sum of totalMoney of ticked returns, using
     * BigDecimal for exact decimals, then rounded half-up to 2 places. Example: orders 120.50 and
     * 30 ticked and a return of 20.255 ticked give 150.50 − 20.255 = 130.245, shown as 130.25.
     * Empty amounts are skipped; non-numeric text would make BigDecimal throw.
     */
    private void conclu() {
        BigDecimal b1 = new BigDecimal("0");
        num = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                num++;
                if (!TextUtils.isEmpty(list.get(i).getArrears())) {
                    b1 = b1.add(new BigDecimal(String.valueOf(list.get(i).getArrears())));
                }
            }
        }
        for (int i = 0; i < returnlist.size(); i++) {
            if (returnlist.get(i).isSelect()) {
                num++;
                if (!TextUtils.isEmpty(returnlist.get(i).getTotalMoney())) {
                    b1 = b1.subtract(new BigDecimal(String.valueOf(returnlist.get(i).getTotalMoney())));
                }
            }
        }

        tvKhjzSelectcount.setText("已选 (" + num + ")");
        tvKhjzMoney.setText(b1.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
    }

    /**
     * Builds both adapters over the field lists and wires the row clicks, refresh and time-type
     * listeners. These listeners are registered once, from onCreate.
     */
    private void setAdapter() {
        adapter = new CustomerOrderAdapter(R.layout.item_khjz_order, list);
        // Child views must be registered here for the child click listener below to receive their
        // taps.
        adapter.addChildClickViewIds(R.id.ll_item_khjz_order_select, R.id.tv_item_khjz_order_details);
        rvKhjzOrder.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_item_khjz_order_select:
                        // Flips one row's flag, then refreshes the count, total and select-all
                        // icon the same way getSelectInfo does.
                        list.get(position).setSelect(!list.get(position).isSelect());
                        adapter.notifyDataSetChanged();
                        conclu();
                        if (num == (list.size() + returnlist.size()) && num != 0) {
                            isSelectAll = true;
                            ivKhjzSelectall.setImageResource(R.mipmap.check_circle_s);
                        } else {
                            isSelectAll = false;
                            ivKhjzSelectall.setImageResource(R.mipmap.check_circle_s_1);
                        }
                        break;
                    case R.id.tv_item_khjz_order_details:
                        // Report-customer orders open the report-order screen keyed by
                        // getFinReportOrderId. Ordinary customers open the order screen keyed by
                        // getId, together with bill number, time and a name line.
                        if ("bdkh".equals(wherefrom)) {
                            startActivity(new Intent(mContext, BDOrderDetailsActivity.class)
                                    .putExtra("position", position)
                                    .putExtra("id", list.get(position).getFinReportOrderId())
                            );
                        } else if ("ptkh".equals(wherefrom)) {
                            String name = "";
                            // A customer id of "0" gets a fixed placeholder name line instead of
                            // the customer's name and phone.
                            if ("0".equals(list.get(position).getCustomerId())) {
                                name = "临时客户  ***********";
                            } else {
                                name = list.get(position).getCustomerName() + "  " + list.get(position).getCustomerPhone();
                            }
                            startActivity(new Intent(mContext, OrderDetailsActivity.class)
                                    .putExtra("id", list.get(position).getId())
                                    .putExtra("billNo", list.get(position).getBillNo())
                                    .putExtra("time", list.get(position).getCreateTime())
                                    .putExtra("name", name)
                            );
                        }

                        break;
                }
            }
        });

        //退货
        returnlist = new ArrayList<>();
        // The adapter holds the same returnlist object, so the clear and addAll calls in
        // getListData show up after notifyDataSetChanged.
        returnAdapter = new BaseQuickAdapter<ReturnOrderOfSaleBean.ListBean.ListBeanX, BaseViewHolder>(R.layout.item_khjz_returnorder, (ArrayList<ReturnOrderOfSaleBean.ListBean.ListBeanX>) returnlist) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, ReturnOrderOfSaleBean.ListBean.ListBeanX returnOrderOfSaleRowsBean) {
                baseViewHolder.setText(R.id.tv_item_khjz_returnorder_code, returnOrderOfSaleRowsBean.getNumber());
                baseViewHolder.setText(R.id.tv_item_khjz_returnorder_time, returnOrderOfSaleRowsBean.getReturnTime());
                baseViewHolder.setText(R.id.tv_item_khjz_returnorder_qianmoney, returnOrderOfSaleRowsBean.getTotalMoney());
                // The tick icon is drawn from the bean's own flag, so select-all only needs to
                // update the flags and notify.
                if (returnOrderOfSaleRowsBean.isSelect()){
                    baseViewHolder.setImageResource(R.id.iv_item_khjz_returnorder_select,R.mipmap.check_circle_s);
                }else {
                    baseViewHolder.setImageResource(R.id.iv_item_khjz_returnorder_select,R.mipmap.check_circle_s_1);
                }

            }
        };
        returnAdapter.addChildClickViewIds(R.id.ll_item_khjz_returnorder_select, R.id.tv_item_khjz_returnorder_details);
        returnAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_item_khjz_returnorder_select:
                        // Toggles one return row and recomputes the count, total and icon over
                        // both lists, matching the order-row handler above.
                        returnlist.get(position).setSelect(!returnlist.get(position).isSelect());
                        returnAdapter.notifyDataSetChanged();
                        conclu();
                        if (num == (list.size() + returnlist.size()) && num != 0) {
                            isSelectAll = true;
                            ivKhjzSelectall.setImageResource(R.mipmap.check_circle_s);
                        } else {
                            isSelectAll = false;
                            ivKhjzSelectall.setImageResource(R.mipmap.check_circle_s_1);
                        }
                        break;
                    case R.id.tv_item_khjz_returnorder_details:
                        // Opens return details with the row's id and its position in returnlist.
                        Intent intent = new Intent(mContext, ReturnOrderOfSaleDetailsActivity.class);
                        intent.putExtra("id", returnlist.get(position).getId());
                        intent.putExtra("position", position);
                        startActivity(intent);
                        break;
                }
            }
        });

        //上下拉
        srlKhjzOrder.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (isReturnOrder) {
                    getListData();
                } else {
                    getDatas();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (isReturnOrder) {
                    page2 = 1;
                    getListData();
                } else {
                    page = 1;
                    getDatas();
                }
                // This runs at once on the lists as they are before the reload returns. The
                // response handler calls getSelectInfo again once new rows arrive.
                conclu();
                if (num == (list.size() + returnlist.size()) && num != 0) {
                    isSelectAll = true;
                    ivKhjzSelectall.setImageResource(R.mipmap.check_circle_s);
                } else {
                    isSelectAll = false;
                    ivKhjzSelectall.setImageResource(R.mipmap.check_circle_s_1);
                }
            }
        });

        //单选
        rgKhjzTimeType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_khjz_xdsj:
                        timeType = "1";
                        if (!TextUtils.isEmpty(tvThjzStart.getText().toString())) {
                            tvThjzStart.setText(tvThjzStart.getText().toString() + " 00:00:00");
                        }
                        if (!TextUtils.isEmpty(tvThjzEnd.getText().toString())) {
                            tvThjzEnd.setText(tvThjzEnd.getText().toString() + " 23:59:59");
                        }
                        page = 1;
                        getDatas();
                        break;
                    case R.id.rb_khjz_sdrq:
                        timeType = "2";
                        if (!TextUtils.isEmpty(tvThjzStart.getText().toString())) {
                            tvThjzStart.setText(tvThjzStart.getText().toString().split("\\s+")[0]);
                        }
                        if (!TextUtils.isEmpty(tvThjzEnd.getText().toString())) {
                            tvThjzEnd.setText(tvThjzEnd.getText().toString().split("\\s+")[0]);
                        }
                        page = 1;
                        getDatas();
                        break;
                }
            }
        });
    }

    /**
     * Loads one page of 35 orders with the current customer, range, timeType and orderType. Empty
     * range text is sent as "".
     */
    private void getDatas() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/fin-payment/customerPaymentList");
        // Incrementing before the request means any earlier request still in flight now carries an
        // older stamp.
        final int seq = ++dataSeq;
        commonOkhttp.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));
        commonOkhttp.putParams("customerId", getIntent().getStringExtra("id"));
        commonOkhttp.putParams("startDate", TextUtils.isEmpty(tvThjzStart.getText().toString()) ? "" : tvThjzStart.getText().toString());
        commonOkhttp.putParams("endDate", TextUtils.isEmpty(tvThjzEnd.getText().toString()) ? "" : tvThjzEnd.getText().toString());
        commonOkhttp.putParams("pageNum", "" + page);
        commonOkhttp.putParams("pageSize", "35");
        commonOkhttp.putParams("timeType", timeType);
        commonOkhttp.putParams("orderType", orderType);
        commonOkhttp.putCallback(new MyGenericsCallback<CustomerOrderListBean>(this) {
            @Override
            public void onSuccess(CustomerOrderListBean o) {
                super.onSuccess(o);
                // A stale response returns before touching the list, page or header, so the newer
                // request alone decides what is shown.
                if (seq != dataSeq) {
                    return;
                }
                // A first page replaces the list. Later pages append to it.
                if (page == 1) {
                    list.clear();
                }
                // A non-empty page is appended and moves the counter on. An empty page leaves the
                // counter as it is and shows the no-data hint for the current page number.
                if (o.getList().size() > 0) {
                    list.addAll(o.getList());
                    page++;
                } else {
                    commonOkhttp.showNoData(mContext, page);
                }
                adapter.notifyDataSetChanged();
                // The header is refreshed from the first row. When no rows are left, only the
                // balance is reset to "0.00", and the name and phone keep their previous text.
                if (list.size() > 0) {
                    tvKhjzName.setText(list.get(0).getCustomerName());
                    tvKhjzPhone.setText(list.get(0).getCustomerPhone());
                    tvKhjzYue.setText(list.get(0).getCustomermoney());
                } else {
                    tvKhjzYue.setText("0.00");
                }
                // The refresh and load-more spinners are stopped on success, on a non-success code
                // and on a network error, so none of them leaves the indicator spinning.
                if (srlKhjzOrder != null) {
                    srlKhjzOrder.finishRefresh();
                    srlKhjzOrder.finishLoadmore();
                }

                // Recomputes the count, total and select-all icon against the new rows.
                getSelectInfo();
            }

            @Override
            public void onOther(JsonResult<CustomerOrderListBean> o) {
                super.onOther(o);
                if (srlKhjzOrder != null) {
                    srlKhjzOrder.finishRefresh();
                    srlKhjzOrder.finishLoadmore();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (srlKhjzOrder != null) {
                    srlKhjzOrder.finishRefresh();
                    srlKhjzOrder.finishLoadmore();
                }
            }
        });
        commonOkhttp.Execute();
    }

    /**
     * Loads one page of 10 return orders for this customer with confirmStatus "2" and payStatus
     * "1". The date range and data-source filters on screen are not sent here.
     */
    private void getListData() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/saleReturnOrder/pageList");
        commonOkhttp.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));
        commonOkhttp.putParams("customerId", getIntent().getStringExtra("id"));
        commonOkhttp.putParams("pageNum", "" + page2);
        commonOkhttp.putParams("pageSize", "10");
        commonOkhttp.putParams("customerName", "");
        commonOkhttp.putParams("productName", "");
        commonOkhttp.putParams("startTime", "");
        commonOkhttp.putParams("endTime", "");
        commonOkhttp.putParams("confirmStatus", "2");
        commonOkhttp.putParams("payStatus", "1");
        commonOkhttp.putCallback(new MyGenericsCallback<ReturnOrderOfSaleBean>(this) {
            @Override
            public void onSuccess(ReturnOrderOfSaleBean r) {
                super.onSuccess(r);
                if (srlKhjzOrder != null) {
                    srlKhjzOrder.finishRefresh();
                    srlKhjzOrder.finishLoadmore();
                }
                // A first page replaces returnlist, just as getDatas does for orders. Later pages
                // append.
                if (page2 == 1) {
                    returnlist.clear();
                }
                // Rows sit one level deeper than in the order response, under getList().getList().
                if (r.getList().getList().size() > 0) {
                    returnlist.addAll(r.getList().getList());
                    page2++;
                } else {
                    commonOkhttp.showNoData(mContext, page2);
                }
                returnAdapter.notifyDataSetChanged();

                getSelectInfo();
            }

            @Override
            public void onOther(JsonResult<ReturnOrderOfSaleBean> o) {
                super.onOther(o);
                if (srlKhjzOrder != null) {
                    srlKhjzOrder.finishRefresh();
                    srlKhjzOrder.finishLoadmore();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (srlKhjzOrder != null) {
                    srlKhjzOrder.finishRefresh();
                    srlKhjzOrder.finishLoadmore();
                }
            }
        });

        commonOkhttp.Execute();
    }

    //显示时间选择器
    private void showPickViewTime(final TextView tv) {
        Calendar calendar = Calendar.getInstance();
        try {
            if (!TextUtils.isEmpty(tv.getText().toString())) {
                if ("1".equals(timeType)) {
                    String[] split1 = tv.getText().toString().split("\\s+");
                    String[] split2 = split1[0].split("-");
                    String[] split3 = split1[1].split(":");
                    calendar.set(Integer.parseInt(split2[0]), Integer.parseInt(split2[1]) - 1, Integer.parseInt(split2[2]),
                            Integer.parseInt(split3[0]), Integer.parseInt(split3[1]), Integer.parseInt(split3[2]));
                } else if ("2".equals(timeType)) {
                    // For receipt date the text holds only year, month and day, so the time of day
                    // keeps Calendar.getInstance's current value.
                    String[] split = tv.getText().toString().split("-");
                    calendar.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
                }
            }
        } catch (Exception e) {
        }

        TimePickerBuilder builder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The output format follows timeType at the moment of selection, matching what the
                // seeding code above expects the next time this picker opens.
                if ("2".equals(timeType)) {
                    tv.setText(UtilBox.dateformat1.format(date));
                } else {
                    tv.setText(UtilBox.dateformat3.format(date));
                }
            }
        });
        // The six flags are year, month, day, hour, minute and second. The time columns appear
        // only for order-time filtering.
        builder.setType(new boolean[]{true, true, true, "1".equals(timeType), "1".equals(timeType), "1".equals(timeType)})
                .setLabel("", "", "", "", "", "")
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(18)
                .setTitleSize(20)
                .setTitleText("请选择")
                .setDate(calendar)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(mContext.getResources().getColor(R.color.c_333))
                .setSubmitColor(mContext.getResources().getColor(R.color.colorPrimary))
                .setCancelColor(mContext.getResources().getColor(R.color.c_333))
                .setTitleBgColor(mContext.getResources().getColor(R.color.white))
                .setBgColor(mContext.getResources().getColor(R.color.white))
                .isCenterLabel(false)
                .isDialog(false)
                .build()
                .show();
    }

    /**
     * Asks the server to check the ticked order ids. On success it opens payment with the customer
     * id, both id lists and the displayed total as qianPrice, so conclu must have run since the
     * last selection change.
     */
    private void checkOrderStatus(String ids, String saleReturnOrderIds) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/buscustomer/checkOrderStatus");
        okhttp.putParams("ids", ids);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean o) {
                super.onSuccess(o);
                startActivity(new Intent(mContext, CustomerPayActivity.class)
                        .putExtra("khId", getIntent().getStringExtra("id"))
                        .putExtra("orderIds", ids)
                        .putExtra("saleReturnOrderIds", saleReturnOrderIds)
                        .putExtra("qianPrice", tvKhjzMoney.getText().toString())
                );
            }

            @Override
            public void onOther(JsonResult<EmptyBean> o) {
                super.onOther(o);
                // Code -10 reloads orders, and returns too when the preference is on, from page 1,
                // so the list matches the server again. Other codes get only the base handling.
                if (o.getCode() == -10) {
                    page = 1;
                    getDatas();

                    if (SharedPreferenceUtil.getBooleanData("isShowXSTHD")) {
                        page2 = 1;
                        getListData();
                    }
                }
            }
        });
        okhttp.Execute();
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_customer_jz;
    }

    @Override
    public String setTitleText() {
        return "客户结账";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
