/*
 * Shows a paged, filterable list of report orders fetched from the server in a RecyclerView with
 * pull-to-refresh and load-more. Each filter action (search text, status radio groups, date
 * buttons, side-screen dialog) resets page to 1 and calls getData, which fires a count request
 * through getNums and then the list request, both built from the same filter fields. The list
 * request's success handler clears the shared list on page 1, appends rows otherwise, and advances
 * page only when rows came back. Tapping a row opens a detail screen, and refreshBus later writes
 * that screen's status change back into the matching row. The timeType field decides whether the
 * start and end texts carry a time of day and which request keys they are sent under.
 */
package com.belvoro.mxj.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.AloneFjAdapter;
import com.belvoro.mxj.base.BaseFragment;
import com.belvoro.mxj.bean.AloneFjBean;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.ui.mine.AloneLjDetailsActivity;
import com.belvoro.mxj.ui.mine.AloneLjDetailsActivityNew;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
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

/**
 * Fragment whose filter fields hold the current query between requests; the views it reads are
 * bound by ButterKnife in onCreateView, so no method touching them may run before that.
 */
public class DDLJFragment extends BaseFragment {
    @BindView(R.id.tv_alonefj_yesterday)
    TextView tvAlonefjYesterday;
    @BindView(R.id.tv_alonefj_today)
    TextView tvAlonefjToday;
    @BindView(R.id.tv_alonefj_start)
    TextView tvAlonefjStart;
    @BindView(R.id.tv_alonefj_end)
    TextView tvAlonefjEnd;
    @BindView(R.id.et_alonefj_seatch)
    EditText etAlonefjSeatch;
    @BindView(R.id.rv_alonefj)
    RecyclerView rvAlonefj;
    @BindView(R.id.srl_alonefj)
    SmartRefreshLayout srlAlonefj;

    @BindView(R.id.rg_alonefj_islu)
    RadioGroup rgAlonefjIslu;
    @BindView(R.id.rb_alonefj_all)
    RadioButton rbAlonefjAll;
    @BindView(R.id.rb_alonefj_ylw)
    RadioButton rbAlonefjYlw;
    @BindView(R.id.rb_alonefj_wlw)
    RadioButton rbAlonefjWlw;

    @BindView(R.id.ll_alonefj_islu_dj)
    LinearLayout llAlonefjIsluDj;
    @BindView(R.id.rg_alonefj_islu_dj)
    RadioGroup rgAlonefjIsluDj;
    @BindView(R.id.rb_alonefj_all_dj)
    RadioButton rbAlonefjAllDj;
    @BindView(R.id.rb_alonefj_ylw_dj)
    RadioButton rbAlonefjYlwDj;
    @BindView(R.id.rb_alonefj_wlw_dj)
    RadioButton rbAlonefjWlwDj;

    @BindView(R.id.ll_alonefj_islu_num)
    LinearLayout llAlonefjIsluNum;
    @BindView(R.id.rg_alonefj_islu_num)
    RadioGroup rgAlonefjIsluNum;
    @BindView(R.id.rb_alonefj_all_num)
    RadioButton rbAlonefjAllNum;
    @BindView(R.id.rb_alonefj_ylw_num)
    RadioButton rbAlonefjYlwNum;
    @BindView(R.id.rb_alonefj_wlw_num)
    RadioButton rbAlonefjWlwNum;

    @BindView(R.id.rg_alonefj_time_type)
    RadioGroup rgAlonefjTimeType;
    @BindView(R.id.rb_alonefj_sdrq)
    RadioButton rbAlonefjSdrq;
    @BindView(R.id.rb_alonefj_xdsj)
    RadioButton rbAlonefjXdsj;

    /**
     * Set in onAttach and used for intents, toasts, the side-screen dialog and the time picker.
     */
    Context mContext;
    private AloneFjAdapter adapter;
    /**
     * The same list object is handed to the adapter in setAdapter; rows are cleared, appended or
     * edited here and the adapter is then notified.
     */
    private List<AloneFjBean.PageVoBean.ListBean> list = new ArrayList<>();
    /**
     * Passed to adapter.setType after every successful load; nothing in this class changes it.
     */
    private String type = "lj";
    /**
     * Set to "", "1" or "0" by the two entry status radio groups, but sent to the server under the
     * key entryPriceStatus.
     */
    private String entryNumStatus = "";
    /**
     * One-based number of the next page to request; reset to 1 by every filter action and raised
     * only after a non-empty page arrives.
     */
    private int page = 1;
    /**
     * Given to the list callback as its loading-dialog flag: true for user-triggered reloads,
     * false for pull-to-refresh and load-more.
     */
    private boolean isShowLoading = true;
    /**
     * Set to "", "1" or "0" by the numbered status group and sent under the key entryNumStatus.
     */
    private String entryPriceStatus = "";
    /**
     * "1" sends the date texts (with a time of day) as startDate and endDate; "2" sends date-only
     * texts as startDate1 and endDate1.
     */
    private String timeType = "1";
    /**
     * groupId, customerIds, source and ordersort are sent with each request; the matching *txt
     * fields are only labels handed back to the side-screen dialog so it can show the current
     * choice.
     */
    private String groupId = "";
    private String customerIds = "";
    private String source = "";
    private String groupIdtxt = "";
    private String customerIdstxt = "";
    private String sourcetxt = "";
    private String ordersort = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for later use because every use of mContext runs after attach.
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ddfj, container, false);
        ButterKnife.bind(this, view);
        // Registered so refreshBus receives list updates made on the detail screens; unregistered
        // in onDestroyView.
        EventBus.getDefault().register(this);
        // Hides the single status group and shows the two separate ones, so entry status comes
        // from rgAlonefjIsluDj and the numbered status from rgAlonefjIsluNum.
        rgAlonefjIslu.setVisibility(View.GONE);
        llAlonefjIsluDj.setVisibility(View.VISIBLE);
        llAlonefjIsluNum.setVisibility(View.VISIBLE);
        // The add-order button from the shared layout is not offered on this screen.
        view.findViewById(R.id.tv_alonefj_addorder).setVisibility(View.GONE);
        // Starting with empty date texts makes the first request go out with no date range.
        tvAlonefjStart.setText("");
        tvAlonefjEnd.setText("");
        // Listeners and the adapter must exist before getData, because the success callback calls
        // adapter.setType and notifyDataSetChanged.
        setListener();
        setAdapter();
        getData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            isShowLoading = true;
            page = 1;
            getData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshBus(CommonEvent callBack) {
        // Only the refreshAloneLjList tag is handled; any other tag falls through and changes
        // nothing.
        switch (callBack.getTag()) {
            case "refreshAloneLjList":
                int x = callBack.getX();
                // x is the list index the detail screen received as "position", so it is only
                // valid while the list holds the same rows as when that screen was opened; it is
                // skipped if the list shrank since then.
                if (x >= 0 && x < list.size()) {
                    // getA carries the new entry price status, which is written onto the row in
                    // place instead of reloading the whole list.
                    list.get(x).setEntryPriceStatus(callBack.getA());
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * The count request from getNums and the list request below run independently, so their
     * responses may arrive in either order.
     */
    private void getData() {
        getNums();
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/entryNumList");
        // The customer name is trimmed here but sent untrimmed by getNums, so the count and the
        // list may use slightly different text.
        okhttp.putParams("customerName", etAlonefjSeatch.getText().toString().trim());
        // the status fields are sent under each other's request keys
        okhttp.putParams("entryPriceStatus", entryNumStatus);
        okhttp.putParams("entryNumStatus", entryPriceStatus);
        okhttp.putParams("type", "2");
        // For example, with timeType "2" both startDate and endDate go out empty, and the
        // date-only texts go out as startDate1 and endDate1.
        okhttp.putParams("startDate", "1".equals(timeType) ? tvAlonefjStart.getText().toString() : "");
        okhttp.putParams("endDate", "1".equals(timeType) ? tvAlonefjEnd.getText().toString() : "");
        okhttp.putParams("startDate1", "2".equals(timeType) ? tvAlonefjStart.getText().toString() : "");
        okhttp.putParams("endDate1", "2".equals(timeType) ? tvAlonefjEnd.getText().toString() : "");
        // The page size is fixed at 15, so page n covers rows 15*(n-1)+1 through 15*n.
        okhttp.putParams("pageNum", page + "");
        okhttp.putParams("pageSize", "15");
        okhttp.putParams("groupId", groupId);
        okhttp.putParams("customerIds", customerIds);
        okhttp.putParams("source", source);
        okhttp.putParams("orderBy", ordersort);
        // The isShowLoading value is captured now, so changing the field later does not affect
        // this request.
        okhttp.putCallback(new MyGenericsCallback<AloneFjBean>(getActivity(), isShowLoading) {
            @Override
            public void onSuccess(AloneFjBean response) {
                super.onSuccess(response);
                // On page 1 the old rows are cleared only when the new response arrives, so they
                // stay visible during the request.
                if (page == 1) {
                    list.clear();
                }
                // An empty page leaves page unchanged, so the next load-more asks for the same
                // page again; for example, after pages 1 and 2 succeed page is 3, and an empty
                // page 3 leaves it at 3.
                if (response.getPageVo().getList().size() > 0) {
                    list.addAll(response.getPageVo().getList());
                    page++;
                } else {
                    okhttp.showNoData(mContext, page);
                }
                adapter.setType(type);
                adapter.notifyDataSetChanged();
                // One handler serves both gestures, so both refresh and load-more are finished no
                // matter which one started the request.
                if (null != srlAlonefj) {
                    srlAlonefj.finishRefresh();
                    srlAlonefj.finishLoadmore();
                }
            }

            @Override
            public void onOther(JsonResult<AloneFjBean> response) {
                super.onOther(response);
                if (null != srlAlonefj) {
                    srlAlonefj.finishRefresh();
                    srlAlonefj.finishLoadmore();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (null != srlAlonefj) {
                    srlAlonefj.finishRefresh();
                    srlAlonefj.finishLoadmore();
                }
            }
        });
        okhttp.Execute();
    }

    /**
     * Sends the same filters to the count endpoint; only entryNumStatusCount from its response is
     * used.
     */
    private void getNums() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/entryNumListCount");
        okhttp.putParams("customerName", etAlonefjSeatch.getText().toString());
        okhttp.putParams("entryPriceStatus", entryNumStatus);
        okhttp.putParams("entryNumStatus", entryPriceStatus);
        okhttp.putParams("type", "2");
        okhttp.putParams("startDate", "1".equals(timeType) ? tvAlonefjStart.getText().toString() : "");
        okhttp.putParams("endDate", "1".equals(timeType) ? tvAlonefjEnd.getText().toString() : "");
        okhttp.putParams("startDate1", "2".equals(timeType) ? tvAlonefjStart.getText().toString() : "");
        okhttp.putParams("endDate1", "2".equals(timeType) ? tvAlonefjEnd.getText().toString() : "");
        okhttp.putParams("pageNum", page + "");
        okhttp.putParams("pageSize", "15");
        okhttp.putParams("groupId", groupId);
        okhttp.putParams("customerIds", customerIds);
        okhttp.putParams("source", source);
        okhttp.putParams("orderBy", ordersort);
        // The loading flag is always false here so this request never adds a second loading dialog
        // to the one getData may show.
        okhttp.putCallback(new MyGenericsCallback<AloneFjBean>(getActivity(), false) {
            @Override
            public void onSuccess(AloneFjBean response) {
                super.onSuccess(response);
                // The count is written to the unfinished-entry button in both the hidden group and
                // the visible one, so both stay in step.
                rbAlonefjWlw.setText("未录完(" + response.getEntryNumStatusCount() + ")");
                rbAlonefjWlwDj.setText("未录完(" + response.getEntryNumStatusCount() + ")");
            }
        });
        okhttp.Execute();
    }

    private void setAdapter() {
        adapter = new AloneFjAdapter(R.layout.item_alone_fj, list);
        rvAlonefj.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Either of the two stored boolean preferences selects the newer detail screen;
                // both screens receive the row id and its position.
                if (SharedPreferenceUtil.getBooleanData("isShowLJCGJ") || SharedPreferenceUtil.getBooleanData("isShowZK")) {
                    startActivity(new Intent(mContext, AloneLjDetailsActivityNew.class)
                            .putExtra("id", list.get(position).getId())
                            .putExtra("position", position));
                } else {
                    startActivity(new Intent(mContext, AloneLjDetailsActivity.class)
                            .putExtra("id", list.get(position).getId())
                            .putExtra("position", position));
                }
            }
        });
        srlAlonefj.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is not reset, so this requests the page number that the last non-empty
                // response advanced to.
                isShowLoading = false;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 without the loading dialog because the refresh layout
                // shows its own indicator.
                isShowLoading = false;
                page = 1;
                getData();
            }
        });
    }

    private void setListener() {
        // Only the keyboard's search action reloads; returning true consumes it, while any other
        // action is passed on by returning false.
        etAlonefjSeatch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    isShowLoading = true;
                    page = 1;
                    getData();
                    return true;
                }
                return false;
            }
        });
        // This group is hidden in onCreateView, but its listener writes the same entryNumStatus
        // field as the visible group.
        rgAlonefjIslu.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_alonefj_all:
                        entryNumStatus = "";
                        break;
                    case R.id.rb_alonefj_ylw:
                        entryNumStatus = "1";
                        break;
                    case R.id.rb_alonefj_wlw:
                        entryNumStatus = "0";
                        break;
                }
                isShowLoading = true;
                page = 1;
                getData();
            }
        });
        // Selecting all, done or not done maps to "", "1" and "0", then reloads from page 1.
        rgAlonefjIsluDj.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_alonefj_all_dj:
                        entryNumStatus = "";
                        break;
                    case R.id.rb_alonefj_ylw_dj:
                        entryNumStatus = "1";
                        break;
                    case R.id.rb_alonefj_wlw_dj:
                        entryNumStatus = "0";
                        break;
                }
                isShowLoading = true;
                page = 1;
                getData();
            }
        });
        // Uses the same "", "1", "0" mapping but fills entryPriceStatus, which getData sends under
        // the entryNumStatus key.
        rgAlonefjIsluNum.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_alonefj_all_num:
                        entryPriceStatus = "";
                        break;
                    case R.id.rb_alonefj_ylw_num:
                        entryPriceStatus = "1";
                        break;
                    case R.id.rb_alonefj_wlw_num:
                        entryPriceStatus = "0";
                        break;
                }
                isShowLoading = true;
                page = 1;
                getData();
            }
        });
        // Switching the time type only reformats the date texts and does not reload; the new range
        // takes effect on the next search.
        rgAlonefjTimeType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    // For example, "yyyy-MM-dd HH:mm:ss" text is split on whitespace and keeps
                    // only its date part.
                    case R.id.rb_alonefj_sdrq:
                        timeType = "2";
                        if (!TextUtils.isEmpty(tvAlonefjStart.getText().toString()))
                            tvAlonefjStart.setText(tvAlonefjStart.getText().toString().split("\\s+")[0]);
                        if (!TextUtils.isEmpty(tvAlonefjEnd.getText().toString()))
                            tvAlonefjEnd.setText(tvAlonefjEnd.getText().toString().split("\\s+")[0]);
                        break;
                    // Date-only text gets 00:00:00 added to the start and 23:59:59 added to the
                    // end, so the range covers whole days.
                    case R.id.rb_alonefj_xdsj:
                        timeType = "1";
                        if (!TextUtils.isEmpty(tvAlonefjStart.getText().toString()))
                            tvAlonefjStart.setText(tvAlonefjStart.getText().toString() + " 00:00:00");
                        if (!TextUtils.isEmpty(tvAlonefjEnd.getText().toString()))
                            tvAlonefjEnd.setText(tvAlonefjEnd.getText().toString() + " 23:59:59");
                        break;
                }
            }
        });
    }

    @OnClick({R.id.tv_alonefj_yesterday, R.id.tv_alonefj_today, R.id.tv_alonefj_searcht, R.id.tv_alonefj_search
            , R.id.tv_alonefj_start, R.id.tv_alonefj_end, R.id.tv_ddfj_screen})
    public void onClick(View v) {
        // Rapid repeat taps are dropped, so one tap cannot start two overlapping requests or open
        // two pickers.
        if (UtilBox.isFastClick()) return;
        switch (v.getId()) {
            // Sets the start and end to yesterday's date; when timeType is "1" the times are added
            // so the range covers the full day.
            case R.id.tv_alonefj_yesterday:
                tvAlonefjYesterday.setSelected(true);
                tvAlonefjToday.setSelected(false);
                tvAlonefjStart.setText(UtilBox.getYesterday() + ("1".equals(timeType) ? " 00:00:00" : ""));
                tvAlonefjEnd.setText(UtilBox.getYesterday() + ("1".equals(timeType) ? " 23:59:59" : ""));
                isShowLoading = true;
                page = 1;
                getData();
                break;
            case R.id.tv_alonefj_today:
                tvAlonefjYesterday.setSelected(false);
                tvAlonefjToday.setSelected(true);
                tvAlonefjStart.setText(UtilBox.getToday() + ("1".equals(timeType) ? " 00:00:00" : ""));
                tvAlonefjEnd.setText(UtilBox.getToday() + ("1".equals(timeType) ? " 23:59:59" : ""));
                isShowLoading = true;
                page = 1;
                getData();
                break;
            // Opening a picker does not reload; the chosen date takes effect when the search
            // button is pressed.
            case R.id.tv_alonefj_start:
                choiceTime(tvAlonefjStart);
                break;
            case R.id.tv_alonefj_end:
                choiceTime(tvAlonefjEnd);
                break;
            case R.id.tv_alonefj_searcht:
                // The pattern matches how timeType formats the texts; a result of 1 means the
                // start is later, so the reload is refused and a toast is shown.
                if (UtilBox.timeCompare(tvAlonefjStart.getText().toString(), tvAlonefjEnd.getText().toString(), "1".equals(timeType) ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd") == 1) {
                    ToastUtils.getInstance(mContext).showMessage("开始时间不得晚于结束时间");
                    return;
                }
                // A custom range clears the yesterday and today highlights, since the range may no
                // longer match either.
                tvAlonefjYesterday.setSelected(false);
                tvAlonefjToday.setSelected(false);
                isShowLoading = true;
                page = 1;
                getData();
                break;
            // Reloads with the current filters unchanged, for example after the search text was
            // edited without the keyboard action.
            case R.id.tv_alonefj_search:
                isShowLoading = true;
                page = 1;
                getData();
                break;
            case R.id.tv_ddfj_screen:
                // The current values and labels are passed in so the dialog can open showing the
                // active filters.
                Map<String, String> txt = new HashMap<>();
                txt.put("source", source);
                txt.put("sourcetxt", sourcetxt);
                txt.put("groupId", groupId);
                txt.put("groupIdtxt", groupIdtxt);
                txt.put("customerIds", customerIds);
                txt.put("customerIdstxt", customerIdstxt);
                txt.put("ordersort", ordersort);
                new DialogLeftScreen2(mContext, new OnStringsClickListener() {
                    @Override
                    public void onStringClick(String... str) {
                        // Only entries 1, 2, 3, 5, 6, 7 and 10 of the returned strings are used;
                        // the other entries are ignored here.
                        source = str[1];
                        groupId = str[2];
                        customerIds = str[3];
                        sourcetxt = str[5];
                        groupIdtxt = str[6];
                        customerIdstxt = str[7];
                        ordersort = str[10];
                        isShowLoading = true;
                        page = 1;
                        getData();
                    }
                }, txt);
                break;
        }
    }

    /**
     * Opens a bottom time picker for the given start or end text view and writes the chosen value
     * back into it.
     */
    private void choiceTime(final TextView tv) {
        Calendar selectedDate = Calendar.getInstance();
        try {
            if (!TextUtils.isEmpty(tv.getText().toString())) {
                if ("1".equals(timeType)) {
                    String[] defaultTime = tv.getText().toString().split("\\s+");
                    String[] defaultDate = defaultTime[0].split("-");
                    String[] defaultTime1 = defaultTime[1].split(":");
                    selectedDate.set(Integer.parseInt(defaultDate[0]), Integer.parseInt(defaultDate[1]) - 1, Integer.parseInt(defaultDate[2]), Integer.parseInt(defaultTime1[0]), Integer.parseInt(defaultTime1[1]), Integer.parseInt(defaultTime1[2]));
                } else if ("2".equals(timeType)) {
                    String[] defaultDate = tv.getText().toString().split("-");
                    selectedDate.set(Integer.parseInt(defaultDate[0]), Integer.parseInt(defaultDate[1]) - 1, Integer.parseInt(defaultDate[2]));
                }
            }
        } catch (Exception e) {
        }
        // The setType flags always show year, month and day, and show hours, minutes and seconds
        // only when timeType is "1". The picked value is formatted with dateformat1 in mode "2"
        // and with dateformat3 otherwise.
        new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if ("2".equals(timeType)) {
                    tv.setText(UtilBox.dateformat1.format(date));
                } else {
                    tv.setText(UtilBox.dateformat3.format(date));
                }
            }
        })
                .setType(new boolean[]{true, true, true, "1".equals(timeType), "1".equals(timeType), "1".equals(timeType)})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(18)
                .setTitleSize(20)
                .setTitleText("请选择")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(mContext.getResources().getColor(R.color.c_333))
                .setSubmitColor(mContext.getResources().getColor(R.color.colorPrimary))
                .setCancelColor(mContext.getResources().getColor(R.color.c_333))
                .setTitleBgColor(mContext.getResources().getColor(R.color.white))
                .setBgColor(mContext.getResources().getColor(R.color.white))
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .isDialog(false)
                .build()
                .show();
    }
}
