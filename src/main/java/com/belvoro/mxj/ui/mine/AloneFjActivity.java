/*
 * Shows a paged, filterable list of order rows that opens in one of two modes ("fj" or "lj")
 * chosen by the launching intent, and sends each row to a details screen. Every filter change,
 * search, refresh or load-more goes through getData, which builds one list request from the shared
 * filter fields (search text, status strings, time type and range, dialog filters, page) and also
 * fires getNums for the status count label. Results are appended to a list the adapter holds by
 * reference, and page only moves forward after a non-empty page. Details screens report edits back
 * over EventBus, and refreshBus patches the matching row in place.
 */
package com.belvoro.mxj.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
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
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.AloneFjBean;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.ui.bddd.BDOrderAddActivity;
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
 * The fields bound below are filled by ButterKnife.bind in onCreate, so none of them may be
 * touched before that call.
 */
public class AloneFjActivity extends BaseActivity {


    @BindView(R.id.et_alonefj_seatch)
    EditText etAlonefjSeatch;
    @BindView(R.id.srl_alonefj)
    SmartRefreshLayout srlAlonefj;
    @BindView(R.id.rv_alonefj)
    RecyclerView rvAlonefj;
    @BindView(R.id.tv_alonefj_start)
    TextView tvAlonefjStart;
    @BindView(R.id.tv_alonefj_end)
    TextView tvAlonefjEnd;
    @BindView(R.id.rb_alonefj_xdsj)
    RadioButton rbAlonefjXdsj;
    @BindView(R.id.rb_alonefj_sdrq)
    RadioButton rbAlonefjSdrq;
    @BindView(R.id.rg_alonefj_time_type)
    RadioGroup rgAlonefjTimeType;
    @BindView(R.id.rb_alonefj_all)
    RadioButton rbAlonefjAll;
    @BindView(R.id.rb_alonefj_wlw)
    RadioButton rbAlonefjWlw;
    @BindView(R.id.rb_alonefj_ylw)
    RadioButton rbAlonefjYlw;
    @BindView(R.id.rg_alonefj_islu)
    RadioGroup rgAlonefjIslu;
    @BindView(R.id.ll_alonefj_islu_dj)
    LinearLayout llAlonefjIsluDj;
    @BindView(R.id.rb_alonefj_all_dj)
    RadioButton rbAlonefjAllDj;
    @BindView(R.id.rb_alonefj_wlw_dj)
    RadioButton rbAlonefjWlwDj;
    @BindView(R.id.rb_alonefj_ylw_dj)
    RadioButton rbAlonefjYlwDj;
    @BindView(R.id.rg_alonefj_islu_dj)
    RadioGroup rgAlonefjIsluDj;
    @BindView(R.id.ll_alonefj_islu_num)
    LinearLayout llAlonefjIsluNum;
    @BindView(R.id.rb_alonefj_all_num)
    RadioButton rbAlonefjAllNum;
    @BindView(R.id.rb_alonefj_wlw_num)
    RadioButton rbAlonefjWlwNum;
    @BindView(R.id.rb_alonefj_ylw_num)
    RadioButton rbAlonefjYlwNum;
    @BindView(R.id.rg_alonefj_islu_num)
    RadioGroup rgAlonefjIsluNum;
    @BindView(R.id.tv_alonefj_addorder)
    TextView tvAlonefjAddorder;
    @BindView(R.id.tv_alonefj_yesterday)
    TextView tvAlonefjYesterday;
    @BindView(R.id.tv_alonefj_today)
    TextView tvAlonefjToday;


    /**
     * The same list object is handed to the adapter in setAdapter, so it is changed in place
     * (cleared or appended) and never reassigned; the adapter is then told to redraw.
     */
    private List<AloneFjBean.PageVoBean.ListBean> list = new ArrayList<>();
    private AloneFjAdapter adapter;
    /**
     * Replaced in onCreate by the intent's "type" extra, so the default only matters if that line
     * is moved; a missing extra gives null, and then getData and getNums add neither branch's
     * status or type parameters.
     */
    private String type = "fj";
    /**
     * Holds "", "0" or "1" from whichever status radio group was last changed; in "lj" mode both
     * rgAlonefjIsluDj and, via the request mapping, the entryPriceStatus parameter use it.
     */
    private String entryNumStatus = "";
    /**
     * Number of the next page to request: reset to 1 for every new query and raised by one only
     * after a page with rows arrives.
     */
    private int page = 1;
    /**
     * Passed to the response callback on each request; user-started queries set it true, while
     * pull-to-refresh and load-more set it false because the refresh layout already shows its own
     * indicator.
     */
    private boolean isShowLoading = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        type = getIntent().getStringExtra("type");
        // The "lj" mode hides the single status group and the add-order button and shows the two
        // other status groups instead.
        if ("lj".equals(type)) {
            rgAlonefjIslu.setVisibility(View.GONE);
            llAlonefjIsluDj.setVisibility(View.VISIBLE);
            llAlonefjIsluNum.setVisibility(View.VISIBLE);
            tvAlonefjAddorder.setVisibility(View.GONE);
        }

        // Listeners are attached before the first load so that filter changes made later always
        // reload; setAdapter must run before getData because the response handler calls adapter
        // methods.
        setListener();
        setAdapter();
        getData();

    }

    @OnClick({R.id.ibtn_alonefj_back, R.id.tv_alonefj_today, R.id.tv_alonefj_yesterday, R.id.tv_alonefj_start, R.id.tv_alonefj_end, R.id.tv_alonefj_search, R.id.tv_alonefj_searcht, R.id.tv_alonefj_addorder,R.id.tv_ddfj_screen})
    public void onClick(View view) {
        // Taps arriving too quickly after the previous one are ignored, so a double tap cannot
        // start two requests or open two screens.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ibtn_alonefj_back:
                finishActivity();
                break;
            case R.id.tv_ddfj_screen://清单分解筛选
                // The current filter values and their display texts are passed in so the dialog
                // can show the existing selection.
                Map<String, String> map = new HashMap<>();
                map.put("source", source);
                map.put("sourcetxt", sourcetxt);
                map.put("groupId", groupId);
                map.put("groupIdtxt", groupIdtxt);
                map.put("customerIds", customerIds);
                map.put("customerIdstxt", customerIdstxt);
                new DialogLeftScreen2(mContext, new OnStringsClickListener() {
                    @Override
                    public void onStringClick(String... p) {
                        // Only indices 1 to 3 (values) and 5 to 7 (display texts) of the dialog
                        // result are read; the others are ignored here, so changing the dialog's
                        // argument order means changing these indices.
                        source = p[1];
                        groupId = p[2];
                        customerIds = p[3];

                        sourcetxt = p[5];
                        groupIdtxt = p[6];
                        customerIdstxt = p[7];

                        // Any confirmed dialog change starts a fresh query from page 1 with the
                        // loading indicator shown.
                        isShowLoading = true;
                        page = 1;
                        getData();

                    }
                }, map);

                break;
            case R.id.tv_alonefj_search:
                isShowLoading = true;
                page = 1;
                getData();
                break;
            case R.id.tv_alonefj_addorder:
                goToActivity(BDOrderAddActivity.class);
                break;
            case R.id.tv_alonefj_searcht:
                // The compare pattern follows timeType, since the two text views hold
                // date-and-time text in mode "1" and date-only text in mode "2"; when the helper
                // returns 1 the start is later than the end, the toast says so, and no request is
                // made.
                if (UtilBox.timeCompare(tvAlonefjStart.getText().toString(),tvAlonefjEnd.getText().toString(),"1".equals(timeType)?"yyyy-MM-dd HH:mm:ss":"yyyy-MM-dd")==1){
                    ToastUtils.getInstance(mContext).showMessage("开始时间不得晚于结束时间");
                    return;
                }
                // A manually confirmed range is no longer one of the quick ranges, so both quick
                // buttons lose their selected state.
                tvAlonefjYesterday.setSelected(false);
                tvAlonefjToday.setSelected(false);
                isShowLoading = true;
                page = 1;
                getData();
                break;
            case R.id.tv_alonefj_start:
                choiceTime(tvAlonefjStart);
                break;
            case R.id.tv_alonefj_end:
                choiceTime(tvAlonefjEnd);
                break;
            case R.id.tv_alonefj_yesterday:
                tvAlonefjYesterday.setSelected(true);
                tvAlonefjToday.setSelected(false);
                // In date-and-time mode yesterday's range becomes the day's date plus " 00:00:00"
                // to the same date plus " 23:59:59"; in date-only mode both ends are just the
                // date, so one whole day is covered either way.
                tvAlonefjStart.setText(UtilBox.getYesterday() + ("1".equals(timeType) ? " 00:00:00" : ""));
                tvAlonefjEnd.setText(UtilBox.getYesterday() + ("1".equals(timeType) ? " 23:59:59" : ""));
                isShowLoading = true;
                page = 1;
                getData();
                break;
            case R.id.tv_alonefj_today:
                tvAlonefjYesterday.setSelected(false);
                tvAlonefjToday.setSelected(true);
                // Same as the yesterday case but for today's date, marking the today button as the
                // selected quick range.
                tvAlonefjStart.setText(UtilBox.getToday() + ("1".equals(timeType) ? " 00:00:00" : ""));
                tvAlonefjEnd.setText(UtilBox.getToday() + ("1".equals(timeType) ? " 23:59:59" : ""));
                isShowLoading = true;
                page = 1;
                getData();
                break;
        }
    }

    /**
     * "1" means the range texts carry date and time and are sent as startDate/endDate; "2" means
     * date-only texts sent as startDate1/endDate1.
     */
    private String timeType = "1";
    /**
     * Filter values chosen in the side dialog, sent with every request; "" means no filter. The
     * matching "txt" fields below are only used to prefill the dialog.
     */
    private String groupId="";
    private String customerIds="";
    private String source="";

    private String groupIdtxt="";
    private String customerIdstxt="";
    private String sourcetxt="";

    /**
     * Opens a date picker and writes the chosen value into the given text view; no request is made
     * until a search or quick-range button is pressed.
     */
    private void choiceTime(TextView tv) {
        Calendar i = Calendar.getInstance();
        try {
            if (!TextUtils.isEmpty(tv.getText().toString())) {
                if ("1".equals(timeType)) {
                    String[] l = tv.getText().toString().split("\\s+");
                    String[] sl = l[0].split("-");
                    String[] sl1 = l[1].split(":");
                    i.set(Integer.parseInt(sl[0]), Integer.parseInt(sl[1]) - 1, Integer.parseInt(sl[2]), Integer.parseInt(sl1[0]), Integer.parseInt(sl1[1]), Integer.parseInt(sl1[2]));
                } else if ("2".equals(timeType)) {
                    String[] sl = tv.getText().toString().split("-");
                    i.set(Integer.parseInt(sl[0]), Integer.parseInt(sl[1]) - 1, Integer.parseInt(sl[2]));
                }
            }
        } catch (Exception e) {

        }

        new TimePickerBuilder(mContext,
                new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The written format must match what the range requests and the time-type
                        // switch expect: date only in mode "2", date and time otherwise.
                        if ("2".equals(timeType)) {
                            tv.setText(UtilBox.dateformat1.format(date));
                        } else {
                            tv.setText(UtilBox.dateformat3.format(date));
                        }

                    }
                }).setType(new boolean[]{true, true, true, "1".equals(timeType), "1".equals(timeType), "1".equals(timeType)})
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


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshBus(CommonEvent callBack) {
        // The event carries the list position captured when the details screen was opened; if the
        // list is refreshed before the event arrives, the index may point to another row, and an
        // index out of range (-1 after the details screen moved on, or a shortened list) is
        // skipped.
        int position = callBack.getX();
        if (position < 0 || position >= list.size()) return;
        // The tag decides which status field of the row is replaced with the event's value; any
        // other tag changes nothing but still redraws the list.
        if (callBack.getTag().equals("refreshAloneFjList")) {
            list.get(position).setEntryNumStatus(callBack.getA());
        } else if (callBack.getTag().equals("refreshAloneLjList")) {
            list.get(position).setEntryPriceStatus(callBack.getA());
        }
        adapter.notifyDataSetChanged();
    }


    private void getData() {
        // The count request is sent with the same filters each time the list is loaded, so the
        // count label follows every filter change.
        getNums();
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/entryNumList");
        commonOkhttp.putParams("customerName", etAlonefjSeatch.getText().toString().trim());
        // "fj" mode sends type "1" with the entryNumStatus field as entryNumStatus. "lj" mode
        // sends type "2", puts the entryNumStatus field into the entryPriceStatus parameter and
        // the entryPriceStatus field into the entryNumStatus parameter.
        if ("fj".equals(type)) {
            commonOkhttp.putParams("entryNumStatus", entryNumStatus);
            commonOkhttp.putParams("type", "1");
        } else if ("lj".equals(type)) {
            commonOkhttp.putParams("entryPriceStatus", entryNumStatus);
            commonOkhttp.putParams("type", "2");
            commonOkhttp.putParams("entryNumStatus", entryPriceStatus);
        }

        // Only the pair of date parameters that matches timeType carries the range texts; the
        // other pair is sent as empty strings.
        commonOkhttp.putParams("startDate", "1".equals(timeType)?tvAlonefjStart.getText().toString():"");
        commonOkhttp.putParams("endDate", "1".equals(timeType)?tvAlonefjEnd.getText().toString():"");
        commonOkhttp.putParams("startDate1", "2".equals(timeType)?tvAlonefjStart.getText().toString():"");
        commonOkhttp.putParams("endDate1", "2".equals(timeType)?tvAlonefjEnd.getText().toString():"");
        // Pages hold 15 rows; together with page this decides which rows are returned (page 3 asks
        // for rows 31 to 45).
        commonOkhttp.putParams("pageNum", page + "");
        commonOkhttp.putParams("pageSize", "15");

        commonOkhttp.putParams("groupId",groupId);
        commonOkhttp.putParams("customerIds",customerIds);
        commonOkhttp.putParams("source",source);

        commonOkhttp.putCallback(new MyGenericsCallback<AloneFjBean>(this,isShowLoading) {
            @Override
            public void onSuccess(AloneFjBean data) {
                super.onSuccess(data);
                // The list is cleared only when the response arrives, so the old rows stay on
                // screen while a page-1 request is running, and a refresh replaces rather than
                // appends.
                if (page == 1) {
                    list.clear();
                }
                // An empty page leaves page unchanged, so the next load-more asks for the same
                // page again, and showNoData gets the current page number.
                if (data.getPageVo().getList().size() > 0) {
                    list.addAll(data.getPageVo().getList());
                    page++;
                } else {
                    commonOkhttp.showNoData(mContext, page);
                }
                // The adapter is given the mode on every response, so rows draw with the fields
                // that match "fj" or "lj".
                adapter.setType(type);
                adapter.notifyDataSetChanged();
                // Both indicators are stopped whichever one started the request, because the same
                // handler serves refresh, load-more and plain searches.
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
        commonOkhttp.Execute();

    }


    /**
     * Asks the count endpoint with the same filters as getData and writes the returned count into
     * the status labels; failures are left to the callback's default handling and change no label.
     */
    private void getNums() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/entryNumListCount");
        commonOkhttp.putParams("customerName", etAlonefjSeatch.getText().toString());
        // The first entryNumStatus value is picked by mode; in "fj" mode the branch below puts
        // entryNumStatus again with the same field's value.
        commonOkhttp.putParams("entryNumStatus", "lj".equals(type) ? entryPriceStatus : entryNumStatus);
        if ("fj".equals(type)) {
            commonOkhttp.putParams("entryNumStatus", entryNumStatus);
            commonOkhttp.putParams("type", "1");
        } else if ("lj".equals(type)) {
            commonOkhttp.putParams("entryPriceStatus", entryNumStatus);
            commonOkhttp.putParams("type", "2");
        }

        commonOkhttp.putParams("startDate", "1".equals(timeType)?tvAlonefjStart.getText().toString():"");
        commonOkhttp.putParams("endDate", "1".equals(timeType)?tvAlonefjEnd.getText().toString():"");
        commonOkhttp.putParams("startDate1", "2".equals(timeType)?tvAlonefjStart.getText().toString():"");
        commonOkhttp.putParams("endDate1", "2".equals(timeType)?tvAlonefjEnd.getText().toString():"");
        commonOkhttp.putParams("pageNum", page + "");
        commonOkhttp.putParams("pageSize", "15");

        commonOkhttp.putParams("groupId",groupId);
        commonOkhttp.putParams("customerIds",customerIds);
        commonOkhttp.putParams("source",source);

        // false keeps this background request from showing a loading indicator of its own next to
        // the list request.
        commonOkhttp.putCallback(new MyGenericsCallback<AloneFjBean>(this,false) {
            @Override
            public void onSuccess(AloneFjBean data) {
                super.onSuccess(data);
                // Both labels get the same count, so whichever status group the mode shows carries
                // the number.
                rbAlonefjWlw.setText("未录完("+data.getEntryNumStatusCount()+")");
                rbAlonefjWlwDj.setText("未录完("+data.getEntryNumStatusCount()+")");
            }
        });
        commonOkhttp.Execute();

    }
    /**
     * Set only by rgAlonefjIsluNum, which is visible in "lj" mode alone; in "fj" mode it stays "".
     */
    private String entryPriceStatus = "";

    private void setAdapter() {
        // The adapter keeps a reference to list, so every later change to list needs only a
        // notifyDataSetChanged.
        adapter = new AloneFjAdapter(R.layout.item_alone_fj, list);
        rvAlonefj.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // The row position goes to the details screen so it can be sent back in a
                // CommonEvent, which refreshBus uses to find the row to update.
                if (getIntent().getStringExtra("type").equals("fj")) {
                    startActivity(new Intent(mContext, AloneFjDetailsActivity.class)
                            .putExtra("id", list.get(position).getId())
                            .putExtra("position", position));
                } else {
                    // In "lj" mode the newer details screen is opened when either stored
                    // preference flag is true, and the older one otherwise.
                    if (SharedPreferenceUtil.getBooleanData("isShowLJCGJ")||SharedPreferenceUtil.getBooleanData("isShowZK")) {
                        startActivity(new Intent(mContext, AloneLjDetailsActivityNew.class)
                                .putExtra("id", list.get(position).getId())
                                .putExtra("position", position));
                    }else {
                        startActivity(new Intent(mContext, AloneLjDetailsActivity.class)
                                .putExtra("id", list.get(position).getId())
                                .putExtra("position", position));
                    }
                }
            }
        });

        srlAlonefj.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more keeps page as is, because after each non-empty page it already names
                // the next page to fetch.
                isShowLoading = false;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts from page 1 without the loading dialog, since the pull
                // indicator is already showing.
                isShowLoading = false;
                page = 1;

                getData();
            }
        });

    }

    private void setListener() {

        // Only the keyboard's search action starts a query; other editor actions return false so
        // the system handles them as usual.
        etAlonefjSeatch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    isShowLoading = true;
                    page = 1;
                    getData();
                    return true;
                }
                return false;
            }
        });

        // Each status group maps its three buttons to "", "0" and "1" and restarts the query from
        // page 1 on every change.
        rgAlonefjIslu.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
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
        rgAlonefjIsluDj.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_alonefj_all_dj:
                        entryNumStatus = "";
                        break;
                    case R.id.rb_alonefj_wlw_dj:
                        entryNumStatus = "0";
                        break;
                    case R.id.rb_alonefj_ylw_dj:
                        entryNumStatus = "1";
                        break;
                }
                isShowLoading = true;
                page = 1;
                getData();
            }
        });
        // This group alone sets entryPriceStatus, which getData sends as the entryNumStatus
        // parameter in "lj" mode.
        rgAlonefjIsluNum.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_alonefj_all_num:
                        entryPriceStatus = "";
                        break;
                    case R.id.rb_alonefj_wlw_num:
                        entryPriceStatus = "0";
                        break;
                    case R.id.rb_alonefj_ylw_num:
                        entryPriceStatus = "1";
                        break;
                }
                isShowLoading = true;
                page = 1;
                getData();
            }
        });

        // Switching time type only rewrites the range texts into the new format and reloads
        // nothing; the new type takes effect on the next search. Mode "1" appends " 00:00:00" to
        // the start and " 23:59:59" to the end, while mode "2" keeps only the text before the
        // first whitespace.
        rgAlonefjTimeType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_alonefj_xdsj:
                        timeType = "1";
                        if (!TextUtils.isEmpty(tvAlonefjStart.getText().toString())) {
                            tvAlonefjStart.setText(tvAlonefjStart.getText().toString() + " 00:00:00");
                        }
                        if (!TextUtils.isEmpty(tvAlonefjEnd.getText().toString())) {
                            tvAlonefjEnd.setText(tvAlonefjEnd.getText().toString() + " 23:59:59");
                        }

                        break;
                    case R.id.rb_alonefj_sdrq:
                        timeType = "2";
                        if (!TextUtils.isEmpty(tvAlonefjStart.getText().toString())) {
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


    @Override
    public int setBaseView() {

        return R.layout.activity_alone_fj;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    @Override
    protected void onDestroy() {
        // Unregisters the subscriber that onCreate registered, so no more refresh events reach
        // this screen after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
