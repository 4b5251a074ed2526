/*
 * Shows a paged, filterable list of archived orders and lets the user cancel archiving for one
 * order or for a batch. Every filter control (order-status tabs, payment-status tabs, print-status
 * dialog, keyword box, date range) writes into shared fields, resets page to 1 and calls getData.
 * getData reads those fields, first fires getNums to refresh the tab counts, then requests the
 * list page. Its callback appends rows to list, which the adapter displays. The selection flags on
 * the rows, the isChooseAll flag and the "全选(n)" label are kept in step by setIsALL, by the
 * select-all click and by the page-load callback. plqxgd sends order ids to the server, broadcasts
 * a refresh event and reloads from page 1.
 */
package com.belvoro.mxj.ui.bddd;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.GuiDangAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.BDDDBean;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.GDDDNumBean;
import com.belvoro.mxj.bean.SelectBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnDialogClickListener;
import com.belvoro.mxj.utils.click.OnPositionClickListener;
import com.belvoro.mxj.views.CommonTipsDialog;
import com.belvoro.mxj.views.DialogListTop;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class GuiDangOrderActivity extends BaseActivity {

    @BindView(R.id.et_gddd_search)
    EditText etGdddSearch;
    @BindView(R.id.iv_gddd_all)
    ImageView ivGdddAll;
    @BindView(R.id.tv_gddd_all)
    TextView tvGdddAll;
    @BindView(R.id.tv_gddd_isPrint)
    TextView tvGdddIsPrint;
    @BindView(R.id.rv_gddd)
    RecyclerView rvGddd;
    @BindView(R.id.refresh_gddd)
    SmartRefreshLayout refreshGddd;
    @BindView(R.id.iv_include_noData)
    ImageView ivIncludeNoData;

    @BindView(R.id.tv_all_order_gd)
    TextView tvAllOrderBd;
    @BindView(R.id.line_all_order_gd)
    View lineAllOrderBd;
    @BindView(R.id.ll_all_order_gd)
    LinearLayout llAllOrderBd;
    @BindView(R.id.tv_all_order_gd_num)
    TextView tvAllOrderBdNum;
    @BindView(R.id.tv_weifenjian_order_gd)
    TextView tvWeifenjianOrderBd;
    @BindView(R.id.line_weifenjian_order_gd)
    View lineWeifenjianOrderBd;
    @BindView(R.id.ll_weifenjian_order_gd)
    LinearLayout llWeifenjianOrderBd;
    @BindView(R.id.tv_weifenjian_order_gd_num)
    TextView tvWeifenjianOrderBdNum;
    @BindView(R.id.tv_zzfenjian_order_gd)
    TextView tvZzfenjianOrderBd;
    @BindView(R.id.line_zzfenjian_order_gd)
    View lineZzfenjianOrderBd;
    @BindView(R.id.ll_zzfenjian_order_gd)
    LinearLayout llZzfenjianOrderBd;
    @BindView(R.id.tv_zzfenjian_order_gd_num)
    TextView tvZzfenjianOrderBdNum;
    @BindView(R.id.tv_gdOrder_start)
    TextView tvGdOrderStart;
    @BindView(R.id.tv_gdOrder_end)
    TextView tvGdOrderEnd;
    @BindView(R.id.tv_nopay_order_gd)
    TextView tvNopayOrderGd;
    @BindView(R.id.line_nopay_order_gd)
    View lineNopayOrderGd;
    @BindView(R.id.tv_nopay_order_gd_num)
    TextView tvNopayOrderGdNum;
    @BindView(R.id.tv_bfpay_order_gd)
    TextView tvBfpayOrderGd;
    @BindView(R.id.line_bfpay_order_gd)
    View lineBfpayOrderGd;
    @BindView(R.id.tv_bfpay_order_gd_num)
    TextView tvBfpayOrderGdNum;
    @BindView(R.id.tv_ypay_order_gd)
    TextView tvYpayOrderGd;
    @BindView(R.id.line_ypay_order_gd)
    View lineYpayOrderGd;
    @BindView(R.id.tv_ypay_order_gd_num)
    TextView tvYpayOrderGdNum;
    @BindView(R.id.rg_gdOrder_time_type)
    RadioGroup rgGdOrderTimeType;
    @BindView(R.id.rb_gdOrder_xdsj)
    RadioButton rbGdOrderXdsj;
    @BindView(R.id.rb_gdOrder_sdrq)
    RadioButton rbGdOrderSdrq;


    /**
     * isPrint and reportOrderStatus are sent unchanged as filters, and an empty string means no
     * filter. bdTimeType "0" sends the date range as startDate/endDate, holding "yyyy-MM-dd
     * HH:mm:ss" text. bdTimeType "1" sends it as startDeliveryTime/endDeliveryTime, holding
     * "yyyy-MM-dd" text, and the unused pair is sent empty.
     */
    private String isPrint = "", reportOrderStatus = "", bdTimeType = "0";
    /**
     * Next page number to request. It is reset to 1 for a fresh query and incremented only when a
     * non-empty page arrives, so a load-more after an empty page asks for the same page again.
     */
    private int page = 1;
    /**
     * Passed to the list request's callback. Pull gestures set it to false, while tab, search and
     * print-filter actions set it to true. The time search and clear actions leave it unchanged,
     * so they reuse whatever the last action chose.
     */
    private boolean isShowLoading = true;
    /**
     * Backing list handed to the adapter and mutated in place, so each change must be followed by
     * notifyDataSetChanged.
     */
    private List<BDDDBean.ListBean1.ListBean> list = new ArrayList<>();
    private GuiDangAdapter adapter;
    /**
     * True only while every loaded row is selected. While it is true, rows appended by a load-more
     * are selected as well.
     */
    private boolean isChooseAll = false;

    private String reportPayStatus = "";//全部传空字符串

    @Override
    public String setTitleText() {
        return null;
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_guidang_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before setAdapter and getData, because both read the bound views.
        ButterKnife.bind(this);
        setAdapter();
        getData();
    }

    private void setAdapter() {
        adapter = new GuiDangAdapter(R.layout.item_order_bd, list);
        // Only these registered child views trigger onItemChildClick below.
        adapter.addChildClickViewIds(R.id.iv_item_bddd_ischeckd, R.id.item_tv_bddd_print_agine);
        rvGddd.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, final int position) {
                // The detail screen receives both the row position and the order id.
                startActivity(new Intent(mContext, GuiDangDetailActivity.class)
                        .putExtra("position", position)
                        .putExtra("id", list.get(position).getId()));
            }
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_item_bddd_ischeckd:
                        // Flips this row's selection, then setIsALL recounts the selected rows so
                        // the select-all icon and count stay consistent.
                        if (list.get(position).isSelect()) {
                            list.get(position).setSelect(false);
                        } else {
                            list.get(position).setSelect(true);
                        }
                        adapter.notifyDataSetChanged();
                        setIsALL();
                        break;

                    case R.id.item_tv_bddd_print_agine:
                        // The single-row action goes through the same plqxgd request as the batch
                        // button, with just this row's id.
                        new CommonTipsDialog(mContext, "确定取消归档吗?", "确定",
                                new OnDialogClickListener() {
                                    @Override
                                    public void onDialogClick(View v) {
                                        plqxgd(list.get(position).getId());
                                    }
                                });
                        break;
                }
            }
        });

        refreshGddd.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more keeps the current page number, which already points past the last
                // loaded page.
                isShowLoading = false;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isShowLoading = false;
                // Refresh restarts at page 1; onSuccess then clears the list and drops isChooseAll
                // before adding rows.
                page = 1;
                getData();
            }
        });

        etGdddSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key on the soft keyboard; returning true consumes it.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    isShowLoading = true;
                    page = 1;
                    getData();
                    return true;
                }
                return false;
            }
        });

        rgGdOrderTimeType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching the time type does not reload the list; the new format and parameter
                // names apply from the next query onward.
                switch (checkedId) {
                    case R.id.rb_gdOrder_xdsj:
                        bdTimeType = "0";
                        // Switching to order time turns date-only text into full timestamps,
                        // covering the whole day: "yyyy-MM-dd" becomes "yyyy-MM-dd 00:00:00" for
                        // the start and "yyyy-MM-dd 23:59:59" for the end.
                        if (!TextUtils.isEmpty(tvGdOrderStart.getText().toString()))
                            tvGdOrderStart.setText(tvGdOrderStart.getText().toString() + " 00:00:00");

                        if (!TextUtils.isEmpty(tvGdOrderEnd.getText().toString()))
                            tvGdOrderEnd.setText(tvGdOrderEnd.getText().toString() + " 23:59:59");

                        break;

                    case R.id.rb_gdOrder_sdrq:
                        bdTimeType = "1";
                        // Switching to delivery date keeps only the text before the first
                        // whitespace, dropping the time part, so "yyyy-MM-dd HH:mm:ss" becomes
                        // "yyyy-MM-dd".
                        if (!TextUtils.isEmpty(tvGdOrderStart.getText().toString()))
                            tvGdOrderStart.setText(tvGdOrderStart.getText().toString().split("\\s+")[0]);

                        if (!TextUtils.isEmpty(tvGdOrderEnd.getText().toString()))
                            tvGdOrderEnd.setText(tvGdOrderEnd.getText().toString().split("\\s+")[0]);
                        break;
                }
            }
        });
    }

    private void getData() {
        // The counts are requested with every list load, including load-more, using the same
        // filter fields read at this moment.
        getNums();
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/guidang/pageListNew");
        commonOkhttp.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));
        commonOkhttp.putParams("keywords", etGdddSearch.getText().toString().trim());
        commonOkhttp.putParams("reportOrderStatus", reportOrderStatus);
        commonOkhttp.putParams("isPrint", isPrint);
        commonOkhttp.putParams("pageNum", page + "");
        commonOkhttp.putParams("pageSize", "10");
        // Only one date pair carries values: with bdTimeType "1" the range goes to the
        // delivery-time parameters below, otherwise to these.
        commonOkhttp.putParams("startDate", "1".equals(bdTimeType) ? "" : tvGdOrderStart.getText().toString());
        commonOkhttp.putParams("endDate", "1".equals(bdTimeType) ? "" : tvGdOrderEnd.getText().toString());

        commonOkhttp.putParams("startDeliveryTime", "1".equals(bdTimeType) ? tvGdOrderStart.getText().toString() : "");
        commonOkhttp.putParams("endDeliveryTime", "1".equals(bdTimeType) ? tvGdOrderEnd.getText().toString() : "");

        // reportPayStatus is sent with the list request only; the count request in getNums has no
        // such parameter.
        commonOkhttp.putParams("reportPayStatus", reportPayStatus);
        commonOkhttp.putCallback(new MyGenericsCallback<BDDDBean>(GuiDangOrderActivity.this, isShowLoading) {
            @Override
            public void onSuccess(BDDDBean data) {
                // Both indicators are finished because either a refresh or a load-more may have
                // started this request.
                if (refreshGddd != null) {
                    refreshGddd.finishRefresh();
                    refreshGddd.finishLoadmore();
                }

                // Page 1 marks a fresh query, so old rows and the select-all state are dropped
                // before new rows are appended.
                if (page == 1) {
                    list.clear();
                    isChooseAll = false;
                }
                // page advances only when rows arrive. An empty page shows the no-data notice for
                // the current page number.
                if (data.getList().getList().size() > 0) {
                    list.addAll(data.getList().getList());
                    page++;
                } else {
                    commonOkhttp.showNoData(mContext, page);
                }

                // Keeps select-all sticky across paging. For example, with 10 rows all selected, a
                // load-more bringing 10 more selects all 20 and sets the label to "全选(20)".
                if (isChooseAll) {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelect(true);
                    }
                    ivGdddAll.setImageResource(R.mipmap.check_square_sf);
                    tvGdddAll.setText("全选(" + list.size() + ")");
                } else {
                    setIsALL();
                }
                adapter.notifyDataSetChanged();
                // The empty-state image follows the whole accumulated list, not just the last
                // page.
                if (ivIncludeNoData != null) {
                    if (list.size() == 0) {
                        ivIncludeNoData.setVisibility(View.VISIBLE);
                    } else {
                        ivIncludeNoData.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure only the indicators stop; list and page stay as they were, so a retry
                // asks for the same page.
                super.onError(call, e, id);
                if (refreshGddd != null) {
                    refreshGddd.finishRefresh();
                    refreshGddd.finishLoadmore();
                }
            }

            @Override
            public void onOther(JsonResult<BDDDBean> data) {
                super.onOther(data);
                if (refreshGddd != null) {
                    refreshGddd.finishRefresh();
                    refreshGddd.finishLoadmore();
                }
            }
        });
        commonOkhttp.Execute();
    }

    /**
     * Loads the totals shown next to each tab. It always runs without a loading display and writes
     * each total as "(n)" into the six count labels.
     */
    private void getNums() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/guidang/pageListTotal");
        okhttp.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));
        okhttp.putParams("keywords", etGdddSearch.getText().toString().trim());
        okhttp.putParams("reportOrderStatus", reportOrderStatus);
        okhttp.putParams("isPrint", isPrint);
        okhttp.putParams("pageNum", page + "");
        okhttp.putParams("pageSize", "10");
        okhttp.putParams("startDate", "1".equals(bdTimeType) ? "" : tvGdOrderStart.getText().toString());
        okhttp.putParams("endDate", "1".equals(bdTimeType) ? "" : tvGdOrderEnd.getText().toString());

        okhttp.putParams("startDeliveryTime", "1".equals(bdTimeType) ? tvGdOrderStart.getText().toString() : "");
        okhttp.putParams("endDeliveryTime", "1".equals(bdTimeType) ? tvGdOrderEnd.getText().toString() : "");

        okhttp.putCallback(new MyGenericsCallback<GDDDNumBean>(GuiDangOrderActivity.this, false) {
            @Override
            public void onSuccess(GDDDNumBean data) {

                //第一行
                tvAllOrderBdNum.setText("(" + data.getCountSortNum().getQuanbuSum() + ")");

                tvWeifenjianOrderBdNum.setText("(" + data.getCountSortNum().getNoFjSum() + ")");
                tvZzfenjianOrderBdNum.setText("(" + data.getCountSortNum().getFjzSum() + ")");

                //第二行
                tvNopayOrderGdNum.setText("(" + data.getCountSortNum1().getWfkNum() + ")");

                tvBfpayOrderGdNum.setText("(" + data.getCountSortNum1().getBffkNum() + ")");

                tvYpayOrderGdNum.setText("(" + data.getCountSortNum1().getYfkNum() + ")");
            }
        });
        okhttp.Execute();
    }

    //判断是否全选的状态
    private void setIsALL() {
        // Counts selected rows. isChooseAll is true only when all rows are selected and at least
        // one exists. For example, 3 of 5 selected gives "全选(3)" with the unchecked icon; an empty
        // list also gives the unchecked state.
        int i = 0;
        for (int j = 0; j < list.size(); j++) {
            if (list.get(j).isSelect()) {
                i++;
            }
        }
        tvGdddAll.setText("全选(" + i + ")");
        if (i == list.size() && list.size() > 0) {
            isChooseAll = true;
            ivGdddAll.setImageResource(R.mipmap.check_square_sf);
        } else {
            isChooseAll = false;
            ivGdddAll.setImageResource(R.mipmap.check_square_unsf);
        }
    }

    /**
     * Comma-joined ids built by the batch button and read by its confirmation callback. Every id
     * carries a trailing comma, so ids 7 and 9 give "7,9,".
     */
    String ids = "";

    @OnClick({R.id.tv_gddd_isPrint, R.id.ll_gddd_all
            , R.id.btn_gddd_qxgd, R.id.tv_gdOrder_start, R.id.tv_gdOrder_end, R.id.tv_gddd_search
            , R.id.tv_gdOrder_time_search, R.id.tv_gdOrder_time_clear
            , R.id.ll_all_order_gd, R.id.ll_weifenjian_order_gd, R.id.ll_zzfenjian_order_gd
            , R.id.ll_nopay_order_gd, R.id.ll_bfpay_order_gd, R.id.ll_ypay_order_gd
            , R.id.title_gddd_back})
    public void onClick(View view) {
        // A click that UtilBox.isFastClick flags as too quick is dropped entirely.
        if (UtilBox.isFastClick())
            return;

        switch (view.getId()) {
            // The first-row tabs set reportOrderStatus to "", "0" or "1" and clear the payment
            // filter. The second-row tabs below all use reportOrderStatus "2" with reportPayStatus
            // "0", "1" or "2". changeTitle then highlights the chosen tab from these two values.
            case R.id.ll_all_order_gd:
                reportOrderStatus = "";
                reportPayStatus = "";
                changeTitle();
                isShowLoading = true;
                page = 1;
                getData();
                break;

            case R.id.ll_weifenjian_order_gd:
                reportOrderStatus = "0";
                reportPayStatus = "";
                changeTitle();
                isShowLoading = true;
                page = 1;
                getData();
                break;

            case R.id.ll_zzfenjian_order_gd:
                reportOrderStatus = "1";
                reportPayStatus = "";
                changeTitle();
                isShowLoading = true;
                page = 1;
                getData();
                break;

            case R.id.ll_nopay_order_gd:
                reportOrderStatus = "2";
                reportPayStatus = "0";
                changeTitle();
                isShowLoading = true;
                page = 1;
                getData();
                break;

            case R.id.ll_bfpay_order_gd:
                reportOrderStatus = "2";
                reportPayStatus = "1";
                changeTitle();
                isShowLoading = true;
                page = 1;
                getData();
                break;

            case R.id.ll_ypay_order_gd:
                reportOrderStatus = "2";
                reportPayStatus = "2";
                changeTitle();
                isShowLoading = true;
                page = 1;
                getData();
                break;


            case R.id.tv_gddd_isPrint:
                final List<SelectBean> listIsPrint = new ArrayList<>();
                // The option ids are the isPrint values sent to the server; the empty id means all
                // print states.
                listIsPrint.add(new SelectBean("", "全部", false));
                listIsPrint.add(new SelectBean("1", "已打印", false));
                listIsPrint.add(new SelectBean("0", "未打印", false));
                // The current isPrint value is passed along with the options. Picking position 0
                // restores the placeholder label instead of showing the option name.
                new DialogListTop(this, listIsPrint, isPrint, 50f, new OnPositionClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        isPrint = listIsPrint.get(position).getId();
                        if (position == 0) {
                            tvGdddIsPrint.setText("打印状态");
                        } else {
                            tvGdddIsPrint.setText(listIsPrint.get(position).getName());
                        }
                        isShowLoading = true;
                        page = 1;
                        getData();
                    }
                });
                break;

            case R.id.ll_gddd_all:
                // Toggles every loaded row at once. Unlike setIsALL, this branch sets the count
                // label directly, to 0 or to the list size.
                if (isChooseAll) {
                    ivGdddAll.setImageResource(R.mipmap.check_square_unsf);
                    isChooseAll = false;
                    for (int i = 0; i < list.size(); i++)
                        list.get(i).setSelect(false);
                    adapter.notifyDataSetChanged();
                    tvGdddAll.setText("全选(" + 0 + ")");
                } else {
                    ivGdddAll.setImageResource(R.mipmap.check_square_sf);
                    isChooseAll = true;
                    for (int i = 0; i < list.size(); i++)
                        list.get(i).setSelect(true);
                    adapter.notifyDataSetChanged();
                    tvGdddAll.setText("全选(" + list.size() + ")");
                }
                break;

            case R.id.btn_gddd_qxgd:
                // ids is rebuilt from scratch on each press, so earlier selections do not leak in.
                ids = "";
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isSelect()) {
                        ids = ids + list.get(i).getId() + ",";
                    }
                }
                // If no rows are selected, a toast is shown and no confirmation dialog appears.
                if (TextUtils.isEmpty(ids)) {
                    ToastUtils.getInstance(mContext).showMessage("请先选择订单");
                    return;
                }

                new CommonTipsDialog(mContext, "确定取消归档吗?", "确定",
                        new OnDialogClickListener() {
                            @Override
                            public void onDialogClick(View v) {
                                plqxgd(ids);
                            }
                        });
                break;
            case R.id.tv_gdOrder_start:
                checkTime(tvGdOrderStart);
                break;

            case R.id.tv_gdOrder_end:
                checkTime(tvGdOrderEnd);
                break;

            case R.id.tv_gdOrder_time_search:
                // Ordering is checked only when both ends are filled. The parse pattern follows
                // bdTimeType, and a timeCompare result of 1 makes the toast stating that the start
                // may not be later than the end appear and aborts the search.
                if (!TextUtils.isEmpty(tvGdOrderStart.getText().toString()) && !TextUtils.isEmpty(tvGdOrderEnd.getText().toString())) {
                    if (UtilBox.timeCompare(tvGdOrderStart.getText().toString(), tvGdOrderEnd.getText().toString(), "0".equals(bdTimeType) ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd") == 1) {
                        ToastUtils.getInstance(mContext).showMessage("开始时间不可晚于结束时间");
                        return;
                    }
                }
                page = 1;
                getData();
                break;

            case R.id.tv_gdOrder_time_clear:
                // Clearing both ends removes the date filter from the next request entirely.
                tvGdOrderStart.setText("");
                tvGdOrderEnd.setText("");
                page = 1;
                getData();
                break;

            case R.id.tv_gddd_search:
                isShowLoading = true;
                page = 1;
                getData();
                break;

            case R.id.title_gddd_back:
                finishActivity();
                break;
        }
    }

    /**
     * Every tab label is reset to grey c_666 with its underline hidden, and then the active one is
     * set to c_333 with its underline shown. The "all" tab is active only when both status fields
     * are empty.
     */
    private void changeTitle() {
        //第一行
        tvAllOrderBd.setTextColor(getResources().getColor(R.color.c_666));
        lineAllOrderBd.setVisibility(View.GONE);
        tvWeifenjianOrderBd.setTextColor(getResources().getColor(R.color.c_666));
        lineWeifenjianOrderBd.setVisibility(View.GONE);
        tvZzfenjianOrderBd.setTextColor(getResources().getColor(R.color.c_666));
        lineZzfenjianOrderBd.setVisibility(View.GONE);

        if ("".equals(reportOrderStatus) && "".equals(reportPayStatus)) {
            tvAllOrderBd.setTextColor(getResources().getColor(R.color.c_333));
            lineAllOrderBd.setVisibility(View.VISIBLE);
        }

        // reportOrderStatus "2" comes only from the payment tabs, so no first-row tab is
        // highlighted in that case.
        if ("2".equals(reportOrderStatus)) {

        } else if ("0".equals(reportOrderStatus)) {
            tvWeifenjianOrderBd.setTextColor(getResources().getColor(R.color.c_333));
            lineWeifenjianOrderBd.setVisibility(View.VISIBLE);
        } else if ("1".equals(reportOrderStatus)) {
            tvZzfenjianOrderBd.setTextColor(getResources().getColor(R.color.c_333));
            lineZzfenjianOrderBd.setVisibility(View.VISIBLE);
        }

        //第二行
        tvNopayOrderGd.setTextColor(getResources().getColor(R.color.c_666));
        lineNopayOrderGd.setVisibility(View.GONE);
        tvBfpayOrderGd.setTextColor(getResources().getColor(R.color.c_666));
        lineBfpayOrderGd.setVisibility(View.GONE);
        tvYpayOrderGd.setTextColor(getResources().getColor(R.color.c_666));
        lineYpayOrderGd.setVisibility(View.GONE);

        // The second row follows reportPayStatus alone; an empty value leaves all three payment
        // tabs grey.
        if ("0".equals(reportPayStatus)) {
            tvNopayOrderGd.setTextColor(getResources().getColor(R.color.c_333));
            lineNopayOrderGd.setVisibility(View.VISIBLE);
        } else if ("1".equals(reportPayStatus)) {
            tvBfpayOrderGd.setTextColor(getResources().getColor(R.color.c_333));
            lineBfpayOrderGd.setVisibility(View.VISIBLE);
        } else if ("2".equals(reportPayStatus)) {
            tvYpayOrderGd.setTextColor(getResources().getColor(R.color.c_333));
            lineYpayOrderGd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens a date picker for one range end. The picker starts from the field's current value, or
     * from the current time if the field is empty or cannot be parsed.
     */
    private void checkTime(final TextView tv) {
        Calendar instance = Calendar.getInstance();
        try {
            if (!TextUtils.isEmpty(tv.getText().toString())) {
                if ("0".equals(bdTimeType)) {
                    String[] timeStamp = tv.getText().toString().split("\\s+");
                    String[] yearMonthDay = timeStamp[0].split("-");
                    // Date-only text while in order-time mode has no second token, so this throws
                    // and the exception handler swallows it.
                    String[] hoursMinutesSeconds = timeStamp[1].split(":");
                    // Calendar months are zero-based, hence the minus one. All parsing finishes
                    // before set runs, so a parse failure leaves instance at the current time.
                    instance.set(Integer.parseInt(yearMonthDay[0]), Integer.parseInt(yearMonthDay[1]) - 1
                            , Integer.parseInt(yearMonthDay[2]), Integer.parseInt(hoursMinutesSeconds[0])
                            , Integer.parseInt(hoursMinutesSeconds[1]), Integer.parseInt(hoursMinutesSeconds[2]));
                } else if ("1".equals(bdTimeType)) {
                    String timeStamp = tv.getText().toString();
                    String[] yearMonthDay = timeStamp.split("-");
                    instance.set(Integer.parseInt(yearMonthDay[0]), Integer.parseInt(yearMonthDay[1]) - 1
                            , Integer.parseInt(yearMonthDay[2]));
                }
            }
        } catch (Exception e) {
        }
        TimePickerBuilder timePickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The text written back follows the current bdTimeType, matching the format that
                // the time search and the radio switch expect.
                if ("1".equals(bdTimeType)) {
                    tv.setText(UtilBox.dateformat1.format(date));
                } else {
                    tv.setText(UtilBox.dateformat3.format(date));
                }
            }
        })
                .setType(new boolean[]{true, true, true, !"1".equals(bdTimeType), !"1".equals(bdTimeType), !"1".equals(bdTimeType)})
                .setLabel("", "", "", "", "", "")
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(18)
                .setTitleSize(20)
                .setTitleText("请选择")
                .setDate(instance)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(mContext.getResources().getColor(R.color.c_333))
                .setSubmitColor(mContext.getResources().getColor(R.color.colorPrimary))
                .setCancelColor(mContext.getResources().getColor(R.color.c_333))
                .setTitleBgColor(mContext.getResources().getColor(R.color.white))
                .setBgColor(mContext.getResources().getColor(R.color.white))
                .isCenterLabel(/*是否只显示中间的label*/false);
        TimePickerView build = timePickerView.build();
        build.show();
    }

    //批量撤销归档
    public void plqxgd(String ids) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/guidang/plqxgd");
        okhttp.putParams("ids", ids);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(GuiDangOrderActivity.this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);

                // Posts a "refreshBDDD" CommonEvent so any EventBus subscriber can reload, then
                // reloads this list from page 1 so the affected orders drop out.
                EventBus.getDefault().post(new CommonEvent("refreshBDDD"));//刷新单据

                page = 1;
                getData();
            }
        });
        okhttp.Execute();
    }
}
