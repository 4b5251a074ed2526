/*
 * Shows a paged list of order records from the entryNumList endpoint, plus an unfinished-entry
 * count from entryNumListCount. Filter state lives in fields: search text, entry status, time type
 * with start and end text, and the values returned by the side screen dialog. Every filter change
 * sets page to 1 and calls getData, which sends all current filters with both requests. A
 * successful response replaces the list when page is 1, or appends to it, and advances page.
 * EventBus events from other screens either reload the list or patch one row's status.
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
import com.bigkoo.pickerview.view.TimePickerView;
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
import com.belvoro.mxj.ui.bddd.BDOrderAddActivity;
import com.belvoro.mxj.ui.mine.AloneFjDetailsActivity;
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

public class DDFJFragment extends BaseFragment {


    /**
     * Set in onAttach and used for toasts, the picker, the filter dialog and intents, so those
     * calls need the fragment attached.
     */
    Context mContext;
    @BindView(R.id.rv_alonefj)
    RecyclerView rvAlonefj;
    @BindView(R.id.srl_alonefj)
    SmartRefreshLayout srlAlonefj;
    @BindView(R.id.rb_alonefj_all)
    RadioButton rbAlonefjAll;
    @BindView(R.id.rb_alonefj_wlw)
    RadioButton rbAlonefjWlw;
    @BindView(R.id.rb_alonefj_ylw)
    RadioButton rbAlonefjYlw;
    @BindView(R.id.rg_alonefj_islu)
    RadioGroup rgAlonefjIslu;

    @BindView(R.id.tv_alonefj_addorder)
    TextView tvAlonefjAddorder;
    @BindView(R.id.ll_alonefj_islu_dj)
    LinearLayout llAlonefjIsluDj;
    @BindView(R.id.ll_alonefj_islu_num)
    LinearLayout llAlonefjIsluNum;
    @BindView(R.id.rb_alonefj_xdsj)
    RadioButton rbAlonefjXdsj;
    @BindView(R.id.rb_alonefj_sdrq)
    RadioButton rbAlonefjSdrq;
    @BindView(R.id.rg_alonefj_time_type)
    RadioGroup rgAlonefjTimeType;
    @BindView(R.id.tv_alonefj_yesterday)
    TextView tvAlonefjYesterday;
    @BindView(R.id.tv_alonefj_today)
    TextView tvAlonefjToday;
    @BindView(R.id.tv_alonefj_start)
    TextView tvAlonefjStart;
    @BindView(R.id.tv_alonefj_end)
    TextView tvAlonefjEnd;
    /**
     * The same list is given to the adapter; this class changes it and then calls
     * notifyDataSetChanged to redraw.
     */
    private List<AloneFjBean.PageVoBean.ListBean> list = new ArrayList<>();
    private AloneFjAdapter adapter;

    /**
     * Never reassigned here; it is handed to the adapter after each successful load.
     */
    private String type = "fj";
    /**
     * "" means all records, "0" the unfinished ones and "1" the finished ones, as set by the
     * status radio group.
     */
    private String entryNumStatus = "";
    /**
     * Next page to request; 1 means the response replaces the list. It advances only when a page
     * comes back with rows.
     */
    private int page = 1;
    /**
     * Passed to the request callback; true for user-triggered reloads, false for pull-to-refresh
     * and load-more.
     */
    private boolean isShowLoading = true;
    /**
     * "1" sends the range as startDate/endDate with a time of day; "2" sends startDate1/endDate1
     * as dates only.
     */
    private String timeType = "1";
    @BindView(R.id.et_alonefj_seatch)
    EditText etAlonefjSeatch;

    /**
     * groupId, customerIds, source and ordersort are sent to the server; the three txt fields are
     * only handed back to the filter dialog in its map.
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
        this.mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_ddfj, container, false);
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so refreshBus is not called after the
        // view is gone.
        EventBus.getDefault().register(this);


        // Dates start empty, so the first request sends every date parameter as an empty string.
        tvAlonefjAddorder.setVisibility(View.VISIBLE);
        rgAlonefjIslu.setVisibility(View.VISIBLE);
        llAlonefjIsluDj.setVisibility(View.GONE);
        llAlonefjIsluNum.setVisibility(View.GONE);
        tvAlonefjStart.setText("");
        tvAlonefjEnd.setText("");

        // The adapter must exist before a response arrives, because onSuccess calls setType and
        // notifyDataSetChanged on it.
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
        // When the fragment is shown again after being hidden, page one is reloaded with the
        // loading indicator.
        if (!hidden) {
            isShowLoading = true;
            page = 1;
            getData();
        }
    }

    /**
     * Runs on the main thread, so it can change the list and adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshBus(CommonEvent callBack) {
        // Updates a single row in place (the details screen sends row and status); the add screens
        // send neither, for a reload.
        if (callBack.getTag().equals("refreshAloneFjList") && callBack.getA() == null) {
            page = 1;
            getData();
        } else if (callBack.getTag().equals("refreshAloneFjList")) {
            int x = callBack.getX();
            // x is the row position handed to the details screen; it is skipped if the list shrank
            // since then.
            if (x >= 0 && x < list.size()) {
                list.get(x).setEntryNumStatus(callBack.getA());
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Sends the count request and then the list request with the same parameters; both are rebuilt
     * on every call, including load-more.
     */
    private void getData() {

        // Called first on every load, so the unfinished count follows the current filters even on
        // load-more.
        getNums();

        final CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/entryNumList");
        okhttp.putParams("customerName", etAlonefjSeatch.getText().toString().trim());
        okhttp.putParams("entryNumStatus", entryNumStatus);
        okhttp.putParams("type", "1");
        // Exactly one date pair carries the text fields: with timeType "1" startDate/endDate get
        // them and startDate1/endDate1 are empty, and the other way round for "2".
        okhttp.putParams("startDate", "1".equals(timeType) ? tvAlonefjStart.getText().toString() : "");
        okhttp.putParams("endDate", "1".equals(timeType) ? tvAlonefjEnd.getText().toString() : "");
        okhttp.putParams("startDate1", "2".equals(timeType) ? tvAlonefjStart.getText().toString() : "");
        okhttp.putParams("endDate1", "2".equals(timeType) ? tvAlonefjEnd.getText().toString() : "");
        // pageNum is the page field as a string; 15 rows per page is fixed.
        okhttp.putParams("pageNum", "" + page);
        okhttp.putParams("pageSize", "" + 15);

        okhttp.putParams("groupId", groupId);
        okhttp.putParams("customerIds", customerIds);
        okhttp.putParams("source", source);
        okhttp.putParams("orderBy", ordersort);

        okhttp.putCallback(new MyGenericsCallback<AloneFjBean>(getActivity(), isShowLoading) {
            @Override
            public void onSuccess(AloneFjBean data) {
                super.onSuccess(data);
                // Page 1 means a fresh search, so old rows are cleared before the new ones are
                // added.
                if (page == 1) list.clear();
                // An empty page leaves page unchanged, so the next load-more asks for the same
                // page again; showNoData receives that page number.
                if (data.getPageVo().getList().size() > 0) {
                    list.addAll(data.getPageVo().getList());
                    page++;
                } else {
                    okhttp.showNoData(mContext, page);
                }
                adapter.setType(type);
                adapter.notifyDataSetChanged();
                // Both indicators are finished, because this callback serves pull-to-refresh and
                // load-more alike.
                if (srlAlonefj != null) {
                    srlAlonefj.finishRefresh();
                    srlAlonefj.finishLoadmore();
                }
            }

            @Override
            public void onOther(JsonResult<AloneFjBean> data) {
                super.onOther(data);
                if (srlAlonefj != null) {
                    srlAlonefj.finishRefresh();
                    srlAlonefj.finishLoadmore();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (srlAlonefj != null) {
                    srlAlonefj.finishRefresh();
                    srlAlonefj.finishLoadmore();
                }
            }
        });
        okhttp.Execute();
    }


    /**
     * Uses the list parameters but reads only entryNumStatusCount from the response, with the
     * loading indicator off so that only the list request shows one.
     */
    private void getNums() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/entryNumListCount");
        // The search text is trimmed here as in getData, so the count matches the list.
        okhttp.putParams("customerName", etAlonefjSeatch.getText().toString().trim());
        okhttp.putParams("entryNumStatus", entryNumStatus);
        okhttp.putParams("type", "1");
        okhttp.putParams("startDate", "1".equals(timeType) ? tvAlonefjStart.getText().toString() : "");
        okhttp.putParams("endDate", "1".equals(timeType) ? tvAlonefjEnd.getText().toString() : "");
        okhttp.putParams("startDate1", "2".equals(timeType) ? tvAlonefjStart.getText().toString() : "");
        okhttp.putParams("endDate1", "2".equals(timeType) ? tvAlonefjEnd.getText().toString() : "");
        okhttp.putParams("pageNum", "" + page);
        okhttp.putParams("pageSize", "" + 15);

        okhttp.putParams("groupId", groupId);
        okhttp.putParams("customerIds", customerIds);
        okhttp.putParams("source", source);
        okhttp.putParams("orderBy", ordersort);

        okhttp.putCallback(new MyGenericsCallback<AloneFjBean>(getActivity(), false) {
            @Override
            public void onSuccess(AloneFjBean data) {
                super.onSuccess(data);
                // The count goes into the unfinished-entries radio label, as that text plus the
                // number in brackets.
                rbAlonefjWlw.setText("未录完(" + data.getEntryNumStatusCount() + ")");
            }
        });
        okhttp.Execute();

    }

    private void setAdapter() {

        // Rows are drawn from item_alone_fj and the shared list.
        adapter = new AloneFjAdapter(R.layout.item_alone_fj, list);

        rvAlonefj.setAdapter(adapter);


        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Passes the row id and its position; the position comes back as the event's x in
                // refreshBus.
                startActivity(new Intent(mContext, AloneFjDetailsActivity.class)
                        .putExtra("id", list.get(position).getId())
                        .putExtra("position", position)
                );
            }
        });


        srlAlonefj.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // page already points at the next page, so load-more just requests it.
                isShowLoading = false;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh resets to page 1 so the response replaces the list.
                isShowLoading = false;
                page = 1;
                getData();
            }
        });
    }

    private void setListener() {


        etAlonefjSeatch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action reloads and is consumed; other actions return
                // false and are left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    isShowLoading = true;
                    page = 1;
                    getData();
                    return true;
                }
                return false;
            }
        });


        rgAlonefjIslu.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked button sets entryNumStatus; then page one is reloaded with the
                // loading indicator.
                switch (checkedId) {
                    case R.id.rb_alonefj_all:
                        entryNumStatus = "";
                        break;
                    case R.id.rb_alonefj_wlw:
                        entryNumStatus = "0";
                        break;
                    case R.id.rb_alonefj_ylw:
                        entryNumStatus = "1";
                        break;
                }
                isShowLoading = true;
                page = 1;
                getData();
            }
        });


        rgAlonefjTimeType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching type rewrites the existing range text but does not reload; a query
                // follows only from a search or quick-range tap.
                switch (checkedId) {
                    case R.id.rb_alonefj_xdsj:
                        timeType = "1";
                        if (!TextUtils.isEmpty(tvAlonefjStart.getText().toString())) {
                            // Dates move to the timed format by appending the day's first and last
                            // second, so the range covers whole days.
                            tvAlonefjStart.setText(tvAlonefjStart.getText().toString() + " 00:00:00");
                        }
                        if (!TextUtils.isEmpty(tvAlonefjEnd.getText().toString())) {
                            tvAlonefjEnd.setText(tvAlonefjEnd.getText().toString() + " 23:59:59");
                        }

                        break;
                    case R.id.rb_alonefj_sdrq:
                        timeType = "2";
                        if (!TextUtils.isEmpty(tvAlonefjStart.getText().toString())) {
                            // Splitting on whitespace and keeping the first part drops the time,
                            // leaving only the date.
                            tvAlonefjStart.setText(tvAlonefjStart.getText().toString().split("\\s+")[0]);
                        }
                        if (!TextUtils.isEmpty(tvAlonefjEnd.getText().toString())) {
                            tvAlonefjEnd.setText(tvAlonefjEnd.getText().toString().split("\\s+")[0]);
                        }
                        break;
                }
            }
        });
    }

    @OnClick({R.id.tv_ddfj_screen, R.id.tv_alonefj_start, R.id.tv_alonefj_end, R.id.tv_alonefj_searcht, R.id.tv_alonefj_addorder, R.id.tv_alonefj_yesterday, R.id.tv_alonefj_today, R.id.tv_alonefj_search})
    public void onClick(View view) {
        // A click is dropped whenever UtilBox.isFastClick() reports true.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_ddfj_screen:

                // The current filter values and their display texts go to the dialog so it can
                // show the active selection.
                Map<String, String> s = new HashMap<>();
                s.put("source", source);
                s.put("sourcetxt", sourcetxt);
                s.put("groupId", groupId);
                s.put("groupIdtxt", groupIdtxt);
                s.put("customerIds", customerIds);
                s.put("customerIdstxt", customerIdstxt);
                s.put("ordersort", ordersort);


                new DialogLeftScreen2(mContext, new OnStringsClickListener() {
                    @Override
                    public void onStringClick(String... v) {
                        // Only indexes 1, 2, 3, 5, 6, 7 and 10 are read, so the dialog must pass
                        // at least 11 strings; any other entries are ignored.
                        source = v[1];
                        groupId = v[2];
                        customerIds = v[3];
                        sourcetxt = v[5];
                        groupIdtxt = v[6];
                        customerIdstxt = v[7];
                        ordersort = v[10];

                        isShowLoading = true;
                        page = 1;
                        getData();
                    }
                }, s);
                break;
            case R.id.tv_alonefj_start:
                choiceTime(tvAlonefjStart);
                break;
            case R.id.tv_alonefj_end:
                choiceTime(tvAlonefjEnd);
                break;
            case R.id.tv_alonefj_searcht:
                // The pattern follows timeType to match the range text; a result of 1 is taken as
                // the start being after the end, and the search stops with a toast.
                int aDate = UtilBox.timeCompare(tvAlonefjStart.getText().toString(), tvAlonefjEnd.getText().toString(), "1".equals(timeType) ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd");
                if (aDate == 1) {
                    ToastUtils.getInstance(mContext).showMessage("开始时间不得晚于结束时间");
                    return;
                }
                // A custom range clears both quick-range highlights.
                tvAlonefjYesterday.setSelected(false);
                tvAlonefjToday.setSelected(false);
                isShowLoading = true;
                page = 1;
                getData();
                break;
            case R.id.tv_alonefj_addorder:
                goToActivity(BDOrderAddActivity.class);
                break;
            case R.id.tv_alonefj_yesterday:
                tvAlonefjYesterday.setSelected(true);
                tvAlonefjToday.setSelected(false);
                // Yesterday is both ends of the range; in timed mode the ends are widened to the
                // first and last second of that day.
                tvAlonefjStart.setText(UtilBox.getYesterday() + ("1".equals(timeType) ? " 00:00:00" : ""));
                tvAlonefjEnd.setText(UtilBox.getYesterday() + ("1".equals(timeType) ? " 23:59:59" : ""));
                isShowLoading = true;
                page = 1;
                getData();
                break;
            case R.id.tv_alonefj_today:
                tvAlonefjYesterday.setSelected(false);
                tvAlonefjToday.setSelected(true);
                // Same as yesterday, but for today's date.
                tvAlonefjStart.setText(UtilBox.getToday() + ("1".equals(timeType) ? " 00:00:00" : ""));
                tvAlonefjEnd.setText(UtilBox.getToday() + ("1".equals(timeType) ? " 23:59:59" : ""));
                isShowLoading = true;
                page = 1;
                getData();
                break;
            case R.id.tv_alonefj_search:
                isShowLoading = true;
                page = 1;
                getData();
                break;
        }
    }


    /**
     * Opens a picker seeded with the text field's current value, and writes the chosen value back
     * in the format the current timeType expects.
     */
    private void choiceTime(final TextView tv) {
        Calendar calendar = Calendar.getInstance();
        try {
            if (!TextUtils.isEmpty(tv.getText().toString())) {
                if ("1".equals(timeType)) {
                    // Timed text is split into date and time; the month is lowered by 1 because
                    // Calendar months start at 0, so "03" becomes 2, which means March.
                    String[] t = tv.getText().toString().split("\\s+");
                    String[] ta = t[0].split("-");
                    String[] tb = t[1].split(":");
                    // All arguments are parsed before set runs, so a failed parse leaves the
                    // calendar untouched, at the current time.
                    calendar.set(Integer.parseInt(ta[0]), Integer.parseInt(ta[1]) - 1, Integer.parseInt(ta[2]), Integer.parseInt(tb[0]), Integer.parseInt(tb[1]), Integer.parseInt(tb[2]));
                } else if ("2".equals(timeType)) {
                    String[] t = tv.getText().toString().split("-");
                    calendar.set(Integer.parseInt(t[0]), Integer.parseInt(t[1]) - 1, Integer.parseInt(t[2]));
                }
            }
        } catch (Exception e) {
            // unparsable text keeps the current time
        }

        // The hour, minute and second columns appear only in timed mode; date-only mode formats
        // with dateformat1, and timed mode with dateformat3.
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if ("2".equals(timeType)) {
                    tv.setText(UtilBox.dateformat1.format(date));
                    return;
                }
                tv.setText(UtilBox.dateformat3.format(date));
            }
        }).setType(new boolean[]{true, true, true, "1".equals(timeType), "1".equals(timeType), "1".equals(timeType)})
                .setDate(calendar)
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("请选择")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(mContext.getResources().getColor(R.color.c_333))//标题文字颜色
                .setSubmitColor(mContext.getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setCancelColor(mContext.getResources().getColor(R.color.c_333))//取消按钮文字颜色
                .setTitleBgColor(mContext.getResources().getColor(R.color.white))//标题背景颜色
                .setBgColor(mContext.getResources().getColor(R.color.white))//滚轮背景颜色
                .setLabel("", "", "", "", "", "")//不显示单位文字
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();

        pvTime.show();
    }


}
