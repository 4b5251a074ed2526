/*
 * Shows a paged, filterable list of deleted orders and lets the user restore one. getData posts
 * the current filters (keyword, status tab, print status, time type with its date range, and page)
 * to the deleted-order page endpoint. It first calls getNums, which sends the same filters to the
 * totals endpoint to fill the four tab counts. Any filter change sets page to 1 before getData, so
 * the success handler replaces the list, while load-more reuses the page the previous success
 * advanced to. Restoring an order posts its id, broadcasts a "refreshBDDD" CommonEvent and reloads
 * from page 1.
 */
package com.belvoro.mxj.ui.chd;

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
import com.belvoro.mxj.adapter.RemovedOrderAdapter;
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
import com.belvoro.mxj.ui.mine.RemovedODetailActivity;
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

/**
 * 已删除的订单
 */
public class RemovedOrderActivity extends BaseActivity {
    @BindView(R.id.et_yscdd_search)
    EditText etGdddSearch;
    @BindView(R.id.tv_yscdd_all)
    TextView tvGdddAll;
    @BindView(R.id.iv_yscdd_all)
    ImageView ivGdddAll;
    @BindView(R.id.rv_yscdd)
    RecyclerView rvGddd;
    @BindView(R.id.refresh_yscdd)
    SmartRefreshLayout refreshGddd;
    @BindView(R.id.tv_yscdd_isPrint)
    TextView tvGdddIsPrint;
    @BindView(R.id.tv_all_yscdd_num)
    TextView tvAllYscddNum;
    @BindView(R.id.tv_weifenjian_yscdd_num)
    TextView tvWeifenjianYscddNum;
    @BindView(R.id.tv_zzfenjian_yscdd_num)
    TextView tvZzfenjianYscddNum;
    @BindView(R.id.tv_ypay_yscdd_num)
    TextView tvYpayYscddNum;
    @BindView(R.id.tv_all_yscdd)
    TextView tvAllYscdd;
    @BindView(R.id.line_all_yscdd)
    View lineAllYscdd;
    @BindView(R.id.tv_weifenjian_yscdd)
    TextView tvWeifenjianYscdd;
    @BindView(R.id.line_weifenjian_yscdd)
    View lineWeifenjianYscdd;
    @BindView(R.id.tv_zzfenjian_yscdd)
    TextView tvZzfenjianYscdd;
    @BindView(R.id.line_zzfenjian_yscdd)
    View lineZzfenjianYscdd;
    @BindView(R.id.tv_ypay_yscdd)
    TextView tvYpayYscdd;
    @BindView(R.id.line_ypay_yscdd)
    View lineYpayYscdd;
    @BindView(R.id.rb_yscdd_sdrq)
    RadioButton rbYscddSdrq;
    @BindView(R.id.rb_yscdd_xdsj)
    RadioButton rbYscddXdsj;
    @BindView(R.id.rg_yscdd_time_type)
    RadioGroup rgYscddTimeType;
    @BindView(R.id.tv_yscdd_start)
    TextView tvYscddStart;
    @BindView(R.id.tv_yscdd_end)
    TextView tvYscddEnd;
    @BindView(R.id.ll_all_yscdd)
    LinearLayout llAllYscdd;
    @BindView(R.id.ll_weifenjian_yscdd)
    LinearLayout llWeifenjianYscdd;
    @BindView(R.id.ll_zzfenjian_yscdd)
    LinearLayout llZzfenjianYscdd;
    @BindView(R.id.iv_include_noData)
    ImageView ivIncludeNoData;

    /**
     * Print filter sent to both requests. Empty means no filter; the print-status dialog sets it
     * to "", "1" or "0".
     */
    private String isPrint = "";
    /**
     * Status filter sent to both requests, set by the tab clicks: "" for all, "0", "1" or "2".
     */
    private String reportOrderStatus = "";

    /**
     * Decides which request parameters carry the two date views and which text format they hold:
     * "yyyy-MM-dd HH:mm:ss" for "0", "yyyy-MM-dd" for "1".
     */
    private String bdTimeType = "0";    //时间类型：0.下单时间  1.送达日期
    private RemovedOrderAdapter adapter;
    /**
     * Next page number to request. It starts at 1, is increased only when a successful response
     * brings items, and is reset to 1 by refresh, search and every filter change.
     */
    private int page = 1;
    /**
     * Passed to the page request's callback. Pull-to-refresh and load-more set it false and
     * explicit searches or tab changes set it true; time search and clear keep whatever value it
     * last had.
     */
    private boolean isShowLoading = true;
    /**
     * The same list instance backs the adapter. Updates clear or add in place and then call
     * notifyDataSetChanged, so assigning a new list here would detach it from the RecyclerView.
     */
    private List<BDDDBean.ListBean1.ListBean> list = new ArrayList<>();
    /**
     * True when every loaded row is selected. It is cleared when page 1 loads; while it is true,
     * rows from later pages are marked selected as they arrive.
     */
    private boolean isChooseAll = false;
    /**
     * Payment filter, "2" only on the paid tab. Only getData sends it; getNums omits it.
     */
    private String reportPayStatus = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before setAdapter and getData, because both read the bound views.
        ButterKnife.bind(this);
        setAdapter();
        // First load, using page 1, the loading indicator and all filters empty.
        getData();
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_removed_order;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    String ids = "";

    private void setAdapter() {
        adapter = new RemovedOrderAdapter(R.layout.item_order_bd, list);
        // Registers the restore button so clicks on it reach the child-click listener below
        // instead of the row click.
        adapter.addChildClickViewIds(R.id.item_tv_bddd_print_agine); //恢复订单
        rvGddd.setAdapter(adapter);
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the detail screen with the row position and the order id taken from the
                // shared list.
                startActivity(new Intent(mContext, RemovedODetailActivity.class).putExtra("position", position).putExtra("id", list.get(position).getId()));
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item_tv_bddd_print_agine) {
                    // Restoring requires confirmation. The position is captured at click time, and
                    // the id is read from the list only when the dialog is confirmed.
                    new CommonTipsDialog(mContext, "确定恢复此订单吗?", "确定", new OnDialogClickListener() {
                        @Override
                        public void onDialogClick(View v) {
                            plqxgd(list.get(position).getId());
                        }
                    });
                }
            }
        });
        refreshGddd.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more leaves page unchanged, because the last non-empty response already
                // advanced it to the next page.
                isShowLoading = false;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isShowLoading = false;
                // Resetting page makes the success handler clear the list before adding the fresh
                // first page.
                page = 1;
                getData();
            }
        });
        etGdddSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a new query from page 1; returning true
                // consumes it, and other actions fall through unhandled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//判断动作
                    isShowLoading = true;
                    page = 1;
                    getData();
                    return true;
                }
                return false;
            }
        });
        rgYscddTimeType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching the time type only reformats the date texts; nothing is requested
                // until the user searches again.
                switch (checkedId) {
                    case R.id.rb_yscdd_sdrq:
                        // Delivery date is date-only, so each non-empty text keeps just the part
                        // before its first whitespace, e.g. "yyyy-MM-dd HH:mm:ss" becomes
                        // "yyyy-MM-dd".
                        bdTimeType = "1";
                        if (!TextUtils.isEmpty(tvYscddStart.getText().toString())) {
                            tvYscddStart.setText(tvYscddStart.getText().toString().split("\\s+")[0]);
                        }
                        if (!TextUtils.isEmpty(tvYscddEnd.getText().toString())) {
                            tvYscddEnd.setText(tvYscddEnd.getText().toString().split("\\s+")[0]);
                        }
                        break;
                    case R.id.rb_yscdd_xdsj:
                        // Order time needs a full timestamp, so the start gets " 00:00:00" and the
                        // end " 23:59:59", making the range cover both whole days.
                        bdTimeType = "0";
                        if (!TextUtils.isEmpty(tvYscddStart.getText().toString())) {
                            tvYscddStart.setText(tvYscddStart.getText().toString() + " 00:00:00");
                        }
                        if (!TextUtils.isEmpty(tvYscddEnd.getText().toString())) {
                            tvYscddEnd.setText(tvYscddEnd.getText().toString() + " 23:59:59");
                        }
                        break;
                }
            }
        });
    }

    private void getData() {
        // The counts request runs first with the same filters. Both requests are asynchronous and
        // finish independently.
        getNums();
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/delete/pageListNew");
        commonOkhttp.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));
        commonOkhttp.putParams("keywords", etGdddSearch.getText().toString().trim());
        commonOkhttp.putParams("reportOrderStatus", reportOrderStatus);
        commonOkhttp.putParams("isPrint", isPrint);
        commonOkhttp.putParams("pageNum", "" + page);
        commonOkhttp.putParams("pageSize", "10");
        // The two date texts go to startDate/endDate for order time or to
        // startDeliveryTime/endDeliveryTime for delivery date; the unused pair is sent empty.
        commonOkhttp.putParams("startDate", "1".equals(bdTimeType) ? "" : tvYscddStart.getText().toString());
        commonOkhttp.putParams("endDate", "1".equals(bdTimeType) ? "" : tvYscddEnd.getText().toString());
        commonOkhttp.putParams("startDeliveryTime", "1".equals(bdTimeType) ? tvYscddStart.getText().toString() : "");
        commonOkhttp.putParams("endDeliveryTime", "1".equals(bdTimeType) ? tvYscddEnd.getText().toString() : "");
        commonOkhttp.putParams("reportPayStatus", reportPayStatus);
        commonOkhttp.putCallback(new MyGenericsCallback<BDDDBean>(RemovedOrderActivity.this, isShowLoading) {
            @Override
            public void onSuccess(BDDDBean data) {
                // Stops both the refresh and the load-more indicators, since either gesture may
                // have started this request.
                if (refreshGddd != null) {
                    refreshGddd.finishRefresh();
                    refreshGddd.finishLoadmore();
                }
                // A first-page response replaces the list and drops the select-all state.
                if (page == 1) {
                    list.clear();
                    isChooseAll = false;
                }
                // A non-empty page is appended and page advances. An empty page leaves page as it
                // is, so the next load-more asks for the same page again, and showNoData receives
                // the page number.
                if (data.getList().getList().size() > 0) {
                    list.addAll(data.getList().getList());
                    page++;
                } else {
                    commonOkhttp.showNoData(mContext, page);
                }
                // While select-all is active, newly appended rows are marked selected and the
                // label shows the full count. Otherwise setIsALL recounts the selection from the
                // rows.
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
                if (ivIncludeNoData != null) {
                    // The empty-state image is shown only when the list has no rows after this
                    // update.
                    if (list.size() == 0) {
                        ivIncludeNoData.setVisibility(View.VISIBLE);
                    } else {
                        ivIncludeNoData.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (refreshGddd != null) {
                    refreshGddd.finishRefresh();
                    refreshGddd.finishLoadmore();
                }
            }

            @Override
            public void onOther(JsonResult<BDDDBean> data) {
                // Non-success results are handled the same way: the parent callback runs and the
                // indicators stop, with no change to the list.
                super.onOther(data);
                if (refreshGddd != null) {
                    refreshGddd.finishRefresh();
                    refreshGddd.finishLoadmore();
                }
            }
        });
        commonOkhttp.Execute();
    }

    private void getNums() {
        // Sends the same filters as getData except reportPayStatus. The response fills the four
        // tab count labels as "(n)".
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/delete/pageListTotal");
        okhttp.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));
        okhttp.putParams("keywords", etGdddSearch.getText().toString().trim());
        okhttp.putParams("reportOrderStatus", reportOrderStatus);
        okhttp.putParams("isPrint", isPrint);
        okhttp.putParams("pageNum", "" + page);
        okhttp.putParams("pageSize", "10");
        okhttp.putParams("startDate", "1".equals(bdTimeType) ? "" : tvYscddStart.getText().toString());
        okhttp.putParams("endDate", "1".equals(bdTimeType) ? "" : tvYscddEnd.getText().toString());
        okhttp.putParams("startDeliveryTime", "1".equals(bdTimeType) ? tvYscddStart.getText().toString() : "");
        okhttp.putParams("endDeliveryTime", "1".equals(bdTimeType) ? tvYscddEnd.getText().toString() : "");
        // false keeps this background counts request from showing a loading indicator.
        okhttp.putCallback(new MyGenericsCallback<GDDDNumBean>(RemovedOrderActivity.this, false) {
            @Override
            public void onSuccess(GDDDNumBean data) {
                tvAllYscddNum.setText("(" + data.getCountSortNum().getQuanbuSum() + ")");
                tvWeifenjianYscddNum.setText("(" + data.getCountSortNum().getNoFjSum() + ")");
                tvZzfenjianYscddNum.setText("(" + data.getCountSortNum().getFjzSum() + ")");
                tvYpayYscddNum.setText("(" + data.getCountSortNum().getYsdNum() + ")");
            }
        });
        okhttp.Execute();
    }

    /**
     * 设置全选
     */
    private void setIsALL() {
        // Counts selected rows to set the label and icon. For example, 3 of 5 selected gives
        // "全选(3)" with the unchecked icon; 5 of 5 sets isChooseAll and the checked icon. An empty
        // list counts as not all selected because size must be above 0.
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
     * Every listed view id is routed to onClick; ids without a matching case in the switch do
     * nothing.
     */
    @OnClick({R.id.title_yscdd_back, R.id.tv_yscdd_isPrint, R.id.ll_all_yscdd, R.id.ll_weifenjian_yscdd, R.id.ll_ypay_yscdd, R.id.tv_yscdd_search,
            R.id.ll_zzfenjian_yscdd, R.id.tv_yscdd_start, R.id.tv_yscdd_end, R.id.tv_yscdd_time_search, R.id.tv_yscdd_time_clear,
            2131363102, 2131362070})

    public void onClick(View view) {
        // A click too soon after the previous one is ignored before any handling.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.title_yscdd_back:
                finishActivity();
                break;
            case R.id.tv_yscdd_start:
                checkTime(tvYscddStart);
                break;
            case R.id.tv_yscdd_end:
                checkTime(tvYscddEnd);
                break;
            case R.id.tv_yscdd_time_search:
                // compare stays -1 when either end is empty, so a one-sided or empty range is
                // searched as is. Only 1, meaning start after end, blocks the search; the
                // comparison format follows bdTimeType.
                int compare = -1;
                if (!TextUtils.isEmpty(tvYscddStart.getText().toString()) && !TextUtils.isEmpty(tvYscddEnd.getText().toString())) {
                    compare = UtilBox.timeCompare(tvYscddStart.getText().toString(), tvYscddEnd.getText().toString(), "0".equals(bdTimeType) ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd");
                }
                if (compare == 1) {
                    ToastUtils.getInstance(mContext).showMessage("开始时间不可晚于结束时间");
                } else {
                    page = 1;
                    getData();
                }
                break;
            case R.id.tv_yscdd_time_clear:
                // Clearing both ends removes the date filter and reloads from page 1.
                tvYscddStart.setText("");
                tvYscddEnd.setText("");
                page = 1;
                getData();
                break;
            case R.id.ll_all_yscdd:
                // The all tab clears both status filters. changeTitle then highlights the tab
                // before the reload from page 1.
                reportOrderStatus = "";
                reportPayStatus = "";
                changeTitle();
                isShowLoading = true;
                page = 1;
                getData();
                break;
            case R.id.ll_weifenjian_yscdd:
                // Each status tab sets its order status and clears the payment status, so
                // switching away from the paid tab drops the "2" payment filter.
                reportOrderStatus = "0";
                reportPayStatus = "";
                changeTitle();
                isShowLoading = true;
                page = 1;
                getData();
                break;
            case R.id.ll_zzfenjian_yscdd:
                reportOrderStatus = "1";
                reportPayStatus = "";
                changeTitle();
                isShowLoading = true;
                page = 1;
                getData();
                break;
            case R.id.ll_ypay_yscdd:
                // The paid tab is the only case that sets both filters; changeTitle highlights it
                // through reportPayStatus.
                reportOrderStatus = "2";
                reportPayStatus = "2";
                changeTitle();
                isShowLoading = true;
                page = 1;
                getData();
                break;
            case R.id.tv_yscdd_search:
                isShowLoading = true;
                page = 1;
                getData();
                break;
            case R.id.tv_yscdd_isPrint:
                // The option ids "", "1" and "0" become the isPrint value. The current isPrint is
                // handed to the dialog with the list.
                List<SelectBean> listIsPrint = new ArrayList<>();
                listIsPrint.add(new SelectBean("", "全部", false));
                listIsPrint.add(new SelectBean("1", "已打印", false));
                listIsPrint.add(new SelectBean("0", "未打印", false));
                new DialogListTop(RemovedOrderActivity.this, listIsPrint, isPrint, 50, new OnPositionClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        isPrint = listIsPrint.get(position).getId();
                        // Choosing the first option, "all", restores the default label instead of
                        // showing the option name.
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
        }
    }

    private void changeTitle() {
        // All three status tabs are greyed and their underlines hidden before one is highlighted,
        // so only the current tab stays marked.
        tvAllYscdd.setTextColor(getResources().getColor(R.color.c_666));
        lineAllYscdd.setVisibility(View.GONE);
        tvWeifenjianYscdd.setTextColor(getResources().getColor(R.color.c_666));
        lineWeifenjianYscdd.setVisibility(View.GONE);
        tvZzfenjianYscdd.setTextColor(getResources().getColor(R.color.c_666));
        lineZzfenjianYscdd.setVisibility(View.GONE);
        // Both filters empty selects the all tab. Status "2" highlights nothing in the chain
        // below, because the paid tab is handled separately from reportPayStatus.
        if ("".equals(reportOrderStatus) && "".equals(reportPayStatus)) {
            tvAllYscdd.setTextColor(getResources().getColor(R.color.c_333));
            lineAllYscdd.setVisibility(View.VISIBLE);
        }
        if ("2".equals(reportOrderStatus)) {

        } else if ("0".equals(reportOrderStatus)) {
            tvWeifenjianYscdd.setTextColor(getResources().getColor(R.color.c_333));
            lineWeifenjianYscdd.setVisibility(View.VISIBLE);
        } else if ("1".equals(reportOrderStatus)) {
            tvZzfenjianYscdd.setTextColor(getResources().getColor(R.color.c_333));
            lineZzfenjianYscdd.setVisibility(View.VISIBLE);
        }

        // The paid tab is reset and highlighted only from reportPayStatus, independent of the
        // status tabs above.
        tvYpayYscdd.setTextColor(getResources().getColor(R.color.c_666));
        lineYpayYscdd.setVisibility(View.GONE);
        if ("2".equals(reportPayStatus)) {
            tvYpayYscdd.setTextColor(getResources().getColor(R.color.c_333));
            lineYpayYscdd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 选择筛选时间
     */
    private void checkTime(final TextView tv) {
        // Presets the picker to the tapped view's current text, or to now if it is empty. For
        // order time the text is split into date and time fields, and for delivery date into date
        // fields only; month is reduced by one. Any parsing failure, such as date-only text while
        // the type is "0", is caught and the picker opens at the current time.
        Calendar calendarStart = Calendar.getInstance();//起始时间
        /*** 注意 ： 月份是从0--11，月减一 ***/
        try {
            if (!TextUtils.isEmpty(tv.getText().toString())) {
                if ("0".equals(bdTimeType)) {
                    String[] datetime = tv.getText().toString().split("\\s+");
                    String[] date = datetime[0].split("-");
                    String[] time = datetime[1].split(":");
                    calendarStart.set(Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2]), Integer.parseInt(time[0]), Integer.parseInt(time[1]), Integer.parseInt(time[2]));
                } else if ("1".equals(bdTimeType)) {
                    String[] date = tv.getText().toString().split("-");
                    calendarStart.set(Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2]));
                }
            }
        } catch (Exception e) {

        }
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked value is formatted to match the time type: dateformat1 for delivery
                // date, dateformat3 otherwise.
                if ("1".equals(bdTimeType)) {
                    tv.setText(UtilBox.dateformat1.format(date));
                } else {
                    tv.setText(UtilBox.dateformat3.format(date));
                }
            }
        })
                .setType(new boolean[]{true, true, true, "1".equals(bdTimeType) ? false : true, "1".equals(bdTimeType) ? false : true, "1".equals(bdTimeType) ? false : true})
                .setLabel("", "", "", "", "", "")
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(18)
                .setTitleSize(20)
                .setTitleText("请选择")
                .setDate(calendarStart)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(mContext.getResources().getColor(R.color.c_333))//标题文字颜色
                .setSubmitColor(mContext.getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setCancelColor(mContext.getResources().getColor(R.color.c_333))//取消按钮文字颜色
                .setTitleBgColor(mContext.getResources().getColor(R.color.white))//标题背景颜色
                .setBgColor(mContext.getResources().getColor(R.color.white))//滚轮背景颜色
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build();
        // The picker shows year, month and day columns, and hour, minute and second columns only
        // when bdTimeType is not "1". It opens at calendarStart and can be dismissed by tapping
        // outside.
        pvTime.show();
    }

    /**
     * 恢复订单
     */
    public void plqxgd(String id) {
        // Restores the deleted order with this id through the restore endpoint, with no other
        // parameters.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/delete/huifu");
        okhttp.putParams("id", id);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(RemovedOrderActivity.this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                // After a successful restore, posts a CommonEvent tagged "refreshBDDD" on the
                // default EventBus for any subscribers.
                EventBus.getDefault().post(new CommonEvent("refreshBDDD"));
                // Reloads from page 1, so both the list and the tab counts are fetched again from
                // the server.
                page = 1;
                getData();
            }
        });
        okhttp.Execute();
    }
}
