/*
 * Shows a paged list of orders fetched from one of two server list endpoints and lets the user
 * select orders, then opens a follow-up screen with their ids. The "type" intent extra decides
 * which endpoint is called, the page size, the button label and which screen opens next. Every
 * filter change (date range, time mode, sorting status, search text, or the side screen dialog)
 * resets page to 1 and calls getData. getData clears or extends the shared list that the adapter
 * displays. Selection is stored on each row bean, and setIsALL keeps the select-all icon, the
 * count label and isChooseAll in step with it. The activity registers with EventBus in onCreate
 * and unregisters in onDestroy; a "refreshCHD" event reloads the first page.
 */
package com.belvoro.mxj.ui.chd;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.ChooseOrderAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.ChooseOrderBean;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.ui.mine.SortingListActivity;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnStringsClickListener;
import com.belvoro.mxj.views.DialogLeftScreen2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChooseOrderActivity extends BaseActivity {

    @BindView(R.id.et_chd_seatch)
    EditText etChdSeatch;
    @BindView(R.id.tv_chd_search)
    TextView tvChdSearch;
    @BindView(R.id.rg_chd_time_type)
    RadioGroup rgChdTimeType;
    @BindView(R.id.tv_chd_start)
    TextView tvChdStart;
    @BindView(R.id.tv_chd_end)
    TextView tvChdEnd;
    @BindView(R.id.tv_chd_today)
    TextView tvChdToday;
    @BindView(R.id.tv_chd_yesterday)
    TextView tvChdYesterday;
    @BindView(R.id.rg_chd_isfj)
    RadioGroup rgChdIsfj;
    @BindView(R.id.rb_chd_all)
    RadioButton rbChdAll;
    @BindView(R.id.rb_chd_wfj)
    RadioButton rbChdWfj;
    @BindView(R.id.rb_chd_zzfj)
    RadioButton rbChdZzfj;
    @BindView(R.id.rb_chd_yfj)
    RadioButton rbChdYfj;
    @BindView(R.id.rl_chd_xzdd)
    RecyclerView rlChdXzdd;
    @BindView(R.id.btn_chd_scchd)
    Button btnChdScchd;
    @BindView(R.id.srl_chd_xzdd)
    SmartRefreshLayout srlChdXzdd;
    @BindView(R.id.iv_chd_all)
    ImageView ivChdAll;
    @BindView(R.id.tv_chd_all)
    TextView tvChdAll;
    private ChooseOrderAdapter adapter;
    /**
     * Sent as reportOrderStatus. The empty string comes from the "all" radio button and means no
     * status filter; "0", "1" and "2" come from the other three buttons.
     */
    private String isFj = "";
    private String isPrint = "";
    /**
     * Number of the next page to request. It is incremented only after a page comes back
     * non-empty, so a later load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Set to "1" by the today shortcut and "2" by the yesterday shortcut. An explicit search with
     * typed dates clears it to "".
     */
    private String dateType = "";
    /**
     * True while every loaded row counts as selected. When it is true, getData also marks newly
     * appended rows as selected.
     */
    private boolean isChooseAll = false;
    /**
     * The same list instance is given to the adapter, so rows are changed in place and then
     * announced with notifyDataSetChanged.
     */
    private List<ChooseOrderBean.ListBean.ListBeanX> list = new ArrayList<>();
    /**
     * Replaced in onCreate by the "type" intent extra. Only "chd" selects the first endpoint and
     * DeliveryOrderActivity; every other value selects the sorting endpoint and
     * SortingListActivity.
     */
    private String type = "chd";
    /**
     * Passed to the request callback with each request. The search key sets it to false, and it
     * keeps that value until another path sets it back to true.
     */
    private boolean isShowLoading = true;
    /**
     * "1" means the start and end views hold date plus time and filter through startDate/endDate.
     * "2" means they hold only a date and filter through the delivery time parameters.
     */
    private String timeType = "1";
    /**
     * The value and label pairs below are filled by DialogLeftScreen2 and handed back to it the
     * next time it opens; only the value fields are sent to the server.
     */
    private String groupId = "";
    private String customerIds = "";
    private String source = "";
    private String isPrinttxt = "";
    private String groupIdtxt = "";
    private String customerIdstxt = "";
    private String sourcetxt = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setIvRight(R.mipmap.nav_seach);
        type = getIntent().getStringExtra("type");
        tvChdToday.setSelected(true);
        // The initial range covers all of today with time suffixes, which matches the default
        // timeType "1".
        tvChdStart.setText(UtilBox.getToday() + " 00:00:00");
        tvChdEnd.setText(UtilBox.getToday() + " 23:59:59");
        if ("fjd".equals(type)) {
            btnChdScchd.setText("生成分拣单");
        }
        // Listeners and the adapter are set up before the first getData, because onSuccess calls
        // adapter.notifyDataSetChanged.
        setListener();
        setAdapter();
        getData();
    }

    @Override
    public void moreImgListener() {
        super.moreImgListener();
        // Passes the current filter values and their labels, keyed by field name, into the dialog.
        Map<String, String> map = new HashMap<>();
        map.put("isPrint", isPrint);
        map.put("isPrinttxt", isPrinttxt);
        map.put("source", source);
        map.put("sourcetxt", sourcetxt);
        map.put("groupId", groupId);
        map.put("groupIdtxt", groupIdtxt);
        map.put("customerIds", customerIds);
        map.put("customerIdstxt", customerIdstxt);
        new DialogLeftScreen2(mContext, new OnStringsClickListener() {
            @Override
            public void onStringClick(String... result) {
                // The callback returns four values and then four labels in the same order.
                // Reordering either side would put filters into the wrong fields.
                isPrint = result[0];
                source = result[1];
                groupId = result[2];
                customerIds = result[3];
                isPrinttxt = result[4];
                sourcetxt = result[5];
                groupIdtxt = result[6];
                customerIdstxt = result[7];
                isShowLoading = true;
                page = 1;
                getData();
            }
        }, map);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(CommonEvent callBack) {
        // Only this tag triggers a reload. isShowLoading keeps whatever value it had last.
        if ("refreshCHD".equals(callBack.getTag())) {
            page = 1;
            getData();
        }
    }

    private void getData() {
        final CommonOkhttp commonOkhttp = new CommonOkhttp();
        // The "chd" list asks for 15 rows per page and the sorting list asks for 100.
        if (type.equals("chd")) {
            commonOkhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrderChuHuo/pageList");
            commonOkhttp.putParams("pageSize", "15");
        } else {
            commonOkhttp.putUrl(MyUrl.baseUrl + "/api/sortGoods/pageList");
            commonOkhttp.putParams("pageSize", "100");
        }
        // Only one pair of date parameters carries the range and the other pair is sent empty. For
        // example, in timeType "2" the start view's date goes into startDeliveryTime and startDate
        // is "".
        commonOkhttp.putParams("startDate", "1".equals(timeType) ? tvChdStart.getText().toString() : "");
        commonOkhttp.putParams("endDate", "1".equals(timeType) ? tvChdEnd.getText().toString() : "");
        commonOkhttp.putParams("startDeliveryTime", "2".equals(timeType) ? tvChdStart.getText().toString() : "");
        commonOkhttp.putParams("endDeliveryTime", "2".equals(timeType) ? tvChdEnd.getText().toString() : "");
        commonOkhttp.putParams("customerName", etChdSeatch.getText().toString().trim());
        commonOkhttp.putParams("reportOrderStatus", isFj);
        commonOkhttp.putParams("isPrint", isPrint);
        final int requestPage = page;
        commonOkhttp.putParams("pageNum", requestPage + "");
        commonOkhttp.putParams("dateType", dateType);
        commonOkhttp.putParams("groupId", groupId);
        commonOkhttp.putParams("customerIds", customerIds);
        commonOkhttp.putParams("source", source);
        commonOkhttp.putCallback(new MyGenericsCallback<ChooseOrderBean>(ChooseOrderActivity.this, isShowLoading) {
            @Override
            public void onSuccess(ChooseOrderBean data) {
                super.onSuccess(data);
                // A first page replaces the list and drops select-all, so an earlier selection
                // never carries over to new filter results.
                if (requestPage == 1) {
                    list.clear();
                    isChooseAll = false;
                }
                // An empty page leaves the list and page unchanged and lets showNoData react to
                // the current page number.
                if (data.getList().getList().size() > 0) {
                    list.addAll(data.getList().getList());
                    page = requestPage + 1;
                } else {
                    commonOkhttp.showNoData(mContext, page);
                }
                // While select-all is active, appended rows are selected too. For example, 15
                // selected rows plus a new page of 15 gives the label count 30.
                if (isChooseAll) {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setChoosed(true);
                    }
                    ivChdAll.setImageResource(R.mipmap.check_square_sf);
                    tvChdAll.setText("全选(" + list.size() + ")");
                } else {
                    setIsALL();
                }
                adapter.notifyDataSetChanged();
                // The per-status counts are shown on the unsorted and in-progress radio buttons
                // only when the response includes them.
                if (data.getCountSortNum() != null) {
                    rbChdWfj.setText("未分拣(" + data.getCountSortNum().getNoFjSum() + ")");
                    rbChdZzfj.setText("正在分拣(" + data.getCountSortNum().getFjzSum() + ")");
                }
                if (srlChdXzdd != null) {
                    // Both indicators are finished because the same request can come from
                    // pull-to-refresh or load-more.
                    srlChdXzdd.finishRefresh();
                    srlChdXzdd.finishLoadmore();
                }
            }

            @Override
            public void onOther(JsonResult<ChooseOrderBean> data) {
                super.onOther(data);
                // The indicators are also stopped on non-success results and on errors, so neither
                // spinner stays visible after a failure.
                if (srlChdXzdd != null) {
                    srlChdXzdd.finishRefresh();
                    srlChdXzdd.finishLoadmore();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (srlChdXzdd != null) {
                    srlChdXzdd.finishRefresh();
                    srlChdXzdd.finishLoadmore();
                }
            }
        });
        commonOkhttp.Execute();
    }

    private void setAdapter() {
        adapter = new ChooseOrderAdapter(R.layout.item_chd_chooseorder, list);
        rlChdXzdd.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A row tap flips only that row's flag, then setIsALL recounts the selection and
                // updates the select-all state.
                if (list.get(position).isChoosed()) {
                    list.get(position).setChoosed(false);
                } else {
                    list.get(position).setChoosed(true);
                }
                adapter.notifyDataSetChanged();
                setIsALL();
            }
        });
        srlChdXzdd.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more keeps the current page, so the result is appended to the list instead
                // of replacing it.
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isShowLoading = true;
                page = 1;
                getData();
            }
        });
    }

    private void setListener() {
        rgChdIsfj.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each status button maps to a reportOrderStatus code, and a change always reloads
                // from page 1.
                switch (checkedId) {
                    case R.id.rb_chd_all:
                        isFj = "";
                        break;
                    case R.id.rb_chd_wfj:
                        isFj = "0";
                        break;
                    case R.id.rb_chd_zzfj:
                        isFj = "1";
                        break;
                    case R.id.rb_chd_yfj:
                        isFj = "2";
                        break;
                }
                isShowLoading = true;
                page = 1;
                getData();
            }
        });

        etChdSeatch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action reloads, and it does so without the loading
                // dialog; other editor actions are left to the system.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    isShowLoading = false;
                    page = 1;
                    getData();
                    return true;
                }
                return false;
            }
        });

        rgChdTimeType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    // Switching to date-and-time mode appends the full-day time bounds to any
                    // dates already shown. This mode change does not reload; the new mode applies
                    // on the next query.
                    case R.id.rb_chd_xdsj:
                        timeType = "1";
                        if (!TextUtils.isEmpty(tvChdStart.getText().toString())) {
                            tvChdStart.setText(tvChdStart.getText().toString() + " 00:00:00");
                        }
                        if (!TextUtils.isEmpty(tvChdEnd.getText().toString())) {
                            tvChdEnd.setText(tvChdEnd.getText().toString() + " 23:59:59");
                        }
                        break;
                    case R.id.rb_chd_sdrq:
                        timeType = "2";
                        // Switching to date-only mode keeps the text before the first whitespace.
                        // For example, "yyyy-MM-dd 00:00:00" becomes "yyyy-MM-dd".
                        if (!TextUtils.isEmpty(tvChdStart.getText().toString())) {
                            tvChdStart.setText(tvChdStart.getText().toString().split("\\s+")[0]);
                        }
                        if (!TextUtils.isEmpty(tvChdEnd.getText().toString())) {
                            tvChdEnd.setText(tvChdEnd.getText().toString().split("\\s+")[0]);
                        }
                        break;
                }
            }
        });

    }

    @OnClick({R.id.tv_chd_start, R.id.tv_chd_end, R.id.tv_chd_today, R.id.tv_chd_yesterday, R.id.ll_chd_all, R.id.tv_chd_search, R.id.btn_chd_scchd})
    public void onClick(View view) {
        // Rapid repeated taps are ignored before any branch runs.
        if (UtilBox.isFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_chd_start:
                choiceTime(tvChdStart);
                break;
            case R.id.tv_chd_end:
                choiceTime(tvChdEnd);
                break;
            case R.id.tv_chd_today:
                tvChdToday.setSelected(true);
                tvChdYesterday.setSelected(false);
                // Time suffixes are added only in date-and-time mode, so the text matches the
                // format that the picker and timeCompare expect.
                tvChdStart.setText(UtilBox.getToday() + ("1".equals(timeType) ? " 00:00:00" : ""));
                tvChdEnd.setText(UtilBox.getToday() + ("1".equals(timeType) ? " 23:59:59" : ""));
                dateType = "1";
                isShowLoading = true;
                page = 1;
                getData();
                break;
            case R.id.tv_chd_yesterday:
                tvChdToday.setSelected(false);
                tvChdYesterday.setSelected(true);
                tvChdStart.setText(UtilBox.getYesterday() + ("1".equals(timeType) ? " 00:00:00" : ""));
                tvChdEnd.setText(UtilBox.getYesterday() + ("1".equals(timeType) ? " 23:59:59" : ""));
                dateType = "2";
                isShowLoading = true;
                page = 1;
                getData();
                break;
            case R.id.tv_chd_search:
                // The date pattern follows the current mode. A timeCompare result of 1 is treated
                // as start after end, and the request is not sent.
                if (UtilBox.timeCompare(tvChdStart.getText().toString(), tvChdEnd.getText().toString(), "1".equals(timeType) ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd") == 1) {
                    ToastUtils.getInstance(mContext).showMessage("开始时间不得晚于结束时间");
                    return;
                }
                // Running a search with typed dates clears both shortcut highlights and dateType,
                // so only the shown range is used.
                tvChdToday.setSelected(false);
                tvChdYesterday.setSelected(false);
                dateType = "";
                isShowLoading = true;
                page = 1;
                getData();
                break;
            case R.id.ll_chd_all:
                // Select-all toggles every loaded row. Rows loaded later follow isChooseAll
                // through getData.
                if (isChooseAll) {
                    ivChdAll.setImageResource(R.mipmap.check_square_unsf);
                    isChooseAll = false;
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setChoosed(false);
                    }
                    adapter.notifyDataSetChanged();
                    tvChdAll.setText("全选(0)");
                } else {
                    ivChdAll.setImageResource(R.mipmap.check_square_sf);
                    isChooseAll = true;
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setChoosed(true);
                    }
                    adapter.notifyDataSetChanged();
                    tvChdAll.setText("全选(" + list.size() + ")");
                }
                break;
            case R.id.btn_chd_scchd:
                // Collects the selected ids with a trailing comma and strips the last character
                // before sending. For example, ids 5 and 9 become "5,9," and then "5,9".
                String ids = "";
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isChoosed()) {
                        ids += list.get(i).getId() + ",";
                    }
                }
                if (TextUtils.isEmpty(ids)) {
                    ToastUtils.getInstance(mContext).showMessage("请先选择订单");
                } else {
                    // The destination matches the list type and receives the same "ids" extra in
                    // both cases.
                    if ("chd".equals(type)) {
                        startActivity(new Intent(mContext, DeliveryOrderActivity.class).putExtra("ids", ids.substring(0, ids.length() - 1)));
                    } else {
                        startActivity(new Intent(mContext, SortingListActivity.class).putExtra("ids", ids.substring(0, ids.length() - 1)));
                    }
                }
                break;
        }
    }

    private void setIsALL() {
        boolean isAll;
        int choosenum = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isChoosed()) {
                choosenum++;
            }
        }
        tvChdAll.setText("全选(" + choosenum + ")");
        // An empty list is never treated as fully selected, even though 0 selected equals 0 rows.
        isAll = choosenum == list.size() && list.size() > 0;
        if (isAll) {
            isChooseAll = true;
            ivChdAll.setImageResource(R.mipmap.check_square_sf);
        } else {
            isChooseAll = false;
            ivChdAll.setImageResource(R.mipmap.check_square_unsf);
        }
    }

    private void choiceTime(final TextView tv) {
        // The picker opens at the date the view currently shows, or at the current time when the
        // view is empty.
        Calendar startDate = Calendar.getInstance();//系统当前时间
        try {
            if (!TextUtils.isEmpty(tv.getText().toString())) {
                if ("1".equals(timeType)) {
                    // Date-and-time text is split into date and time parts. The month is reduced
                    // by one because Calendar months start at zero.
                    String[] datetime = tv.getText().toString().split("\\s+");
                    String[] date = datetime[0].split("-");
                    String[] time = datetime[1].split(":");
                    startDate.set(Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2]), Integer.parseInt(time[0]), Integer.parseInt(time[1]), Integer.parseInt(time[2]));
                } else if ("2".equals(timeType)) {
                    String[] date = tv.getText().toString().split("-");
                    startDate.set(Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2]));
                }
            }
        } catch (Exception e) {

        }
        new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date is written back in the same mode-specific format that the rest
                // of the screen reads.
                if ("2".equals(timeType)) {
                    tv.setText(UtilBox.dateformat1.format(date));
                } else {
                    tv.setText(UtilBox.dateformat3.format(date));
                }
            }
        }).setType(new boolean[]{true, true, true, "1".equals(timeType), "1".equals(timeType), "1".equals(timeType)})
                .setCancelText("取消").setSubmitText("确定")
                .setContentTextSize(18).setTitleSize(20).setTitleText("请选择")
                .setOutSideCancelable(true).isCyclic(false)
                .setTitleColor(mContext.getResources().getColor(R.color.c_333))
                .setSubmitColor(mContext.getResources().getColor(R.color.colorPrimary))
                .setCancelColor(mContext.getResources().getColor(R.color.c_333))
                .setTitleBgColor(mContext.getResources().getColor(R.color.white))
                .setBgColor(mContext.getResources().getColor(R.color.white))
                .setDate(startDate).setLabel("", "", "", "", "", "")
                .isCenterLabel(false).isDialog(false).build().show();
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_chooseorder;
    }

    @Override
    public String setTitleText() {
        return "选择订单";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
