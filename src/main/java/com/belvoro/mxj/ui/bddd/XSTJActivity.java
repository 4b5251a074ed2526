/*
 * Shows a paged sales statistics list and its summary totals for a date range, and refetches both
 * when the range shortcut, search or sort column changes. onCreate fills the range with this
 * month's first day and today, wires the list and its callbacks in setAdapter, then calls getData
 * for a page of rows and getTotal for the three totals. Both requests read the same shared state:
 * the two date TextViews plus byOrsy, orderBy and timeType, so that state must be set before
 * either call. Each shortcut, search or sort click resets page to 1 before refetching, and getData
 * clears the list only when page is 1.
 */
package com.belvoro.mxj.ui.bddd;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.XSTJAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.XSTJBean;
import com.belvoro.mxj.bean.XSTJBena1;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.views.MyProgressDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class XSTJActivity extends BaseActivity {

    @BindView(R.id.tv_xstj_start)
    TextView tvStart;
    @BindView(R.id.tv_xstj_end)
    TextView tvEnd;
    @BindView(R.id.rv_xstj)
    RecyclerView rvXstj;
    @BindView(R.id.srl_xstj)
    SmartRefreshLayout srlXstj;
    @BindView(R.id.tv_xstj_xdl)
    TextView tv_xstj_xdl;
    @BindView(R.id.tv_xstj_ddje)
    TextView tv_xstj_ddje;
    @BindView(R.id.tv_xstj_wjje)
    TextView tv_xstj_wjje;
    @BindView(R.id.iv_xstj_xiadanliang)
    ImageView iv_xstj_xiadanliang;
    @BindView(R.id.iv_xstj_dingdanjine)
    ImageView iv_xstj_dingdanjine;
    @BindView(R.id.iv_xstj_weijiejine)
    ImageView iv_xstj_weijiejine;
    @BindView(R.id.rb_xstj_xdsj)
    RadioButton rbXstjXdsj;
    @BindView(R.id.rb_xstj_sdrq)
    RadioButton rbXstjSdrq;
    @BindView(R.id.rg_xstj_time_type)
    RadioGroup rgXstjTimeType;
    @BindView(R.id.iv_xstj_yhje)
    ImageView ivXstjYhje;
    @BindView(R.id.iv_xstj_thje)
    ImageView ivXstjThje;
    /**
     * Passed to XSTJAdapter in setAdapter; getData changes this same instance in place and then
     * calls notifyDataSetChanged, so the adapter sees the rows without a new list.
     */
    private List<XSTJBean.DataBean.ListBean> list = new ArrayList<>();
    private XSTJAdapter adapter;
    /**
     * Page number sent as pageNum, starting at 1; onLoadmore raises it before a request and
     * onError lowers it back if that request fails, so the failed page is requested again next
     * time.
     */
    private int page = 1;
    private MyProgressDialog progressDialog;
    /**
     * Range mode sent with both requests: "1" at start and after the this-month shortcut, "2"
     * after the last-month shortcut, and an empty string after a manual search.
     */
    private String byOrsy = "1";
    /**
     * Sort code sent with both requests; empty means no sort. Each sortable column owns a pair of
     * codes, set in onViewClicked.
     */
    private String orderBy = "";
    /**
     * Set to "1" or "2" from the radio group; with "1" the date texts get a time of day appended
     * before sending, with "2" they are sent as shown.
     */
    private String timeType = "1";


    @Override
    public int setBaseView() {
        return R.layout.activity_xstj;
    }

    @Override
    public String setTitleText() {
        return "销售统计";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must run first: every @BindView field is null until it does, and every later
        // step here touches views.
        ButterKnife.bind(this);
        tvStart.setText(UtilBox.getThisMonthFirstDay());
        tvEnd.setText(UtilBox.getToday());
        // Created before getData, which shows it at once.
        progressDialog = new MyProgressDialog(mContext);
        // setAdapter must run before getData because the response callback calls
        // adapter.notifyDataSetChanged.
        setAdapter();
        getData();
        getTotal();
    }


    /**
     * Requests one page of 15 rows for the current filters; the callbacks run later, so the list
     * changes only when the reply arrives.
     */
    private void getData() {
        progressDialog.show();
        HashMap<String, String> params = new HashMap<>();
        // With timeType "1" the start day gets its first second and the end day (next line) its
        // last, so a range whose start and end are the same day covers all of that day; with "2"
        // the raw text is sent.
        params.put("startDate", timeType.equals("1") ? tvStart.getText().toString() + " 00:00:00" : tvStart.getText().toString());
        params.put("endDate", timeType.equals("1") ? tvEnd.getText().toString() + " 23:59:59" : tvEnd.getText().toString());
        params.put("byOrsy", byOrsy);
        params.put("orderBy", orderBy);
        params.put("pageNum", "" + page);
        params.put("pageSize", "15");
        params.put("timeType", timeType);
        UtilBox.Log("销售统计入参==" + params.toString());
        OkHttpUtils.post().url("https://api.example/api/finReportOrder/statisticsPageList")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        progressDialog.dismiss();
                        // Undoes the increment made by onLoadmore so the same page is asked for
                        // again; page 1 is never lowered, so page stays at least 1.
                        if (page > 1) {
                            page--;
                        }
                        UtilBox.TER(mContext);
                        UtilBox.Log(e.toString());
                        // The view may already be nulled by unbind if the screen closed before the
                        // reply, hence the check. Both finish calls run because either a
                        // pull-to-refresh or a load-more may be pending.
                        if (srlXstj != null) {
                            srlXstj.finishRefresh();
                            srlXstj.finishLoadmore();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        progressDialog.dismiss();
                        UtilBox.Log("销售统计出参==" + response);
                        // Code 0 is the success case; any other code shows the reply's msg and
                        // leaves the rows as they were.
                        XSTJBean bean = new Gson().fromJson(response, XSTJBean.class);
                        if (bean.getCode() == 0) {
                            // Page 1 means a fresh query (first load, refresh, shortcut, search or
                            // sort), so old rows are dropped; later pages append to them.
                            if (page == 1) {
                                list.clear();
                            }
                            list.addAll(bean.getData().getList());
                            adapter.notifyDataSetChanged();
                        } else {
                            showMessage(bean.getMsg());
                        }
                        if (srlXstj != null) {
                            srlXstj.finishRefresh();
                            srlXstj.finishLoadmore();
                        }
                    }
                });
    }

    /**
     * 获取合计数据
     */
    private void getTotal() {
        // Same filters as getData but without pageNum and pageSize, since the totals cover the
        // whole range; no progress dialog is shown and the refresh indicators are left to getData.
        HashMap<String, String> params = new HashMap<>();
        params.put("startDate", timeType.equals("1") ? tvStart.getText().toString() + " 00:00:00" : tvStart.getText().toString());
        params.put("endDate", timeType.equals("1") ? tvEnd.getText().toString() + " 23:59:59" : tvEnd.getText().toString());
        params.put("byOrsy", byOrsy);
        params.put("orderBy", orderBy);
        params.put("timeType", timeType);
        UtilBox.Log("销售统计合计入参==" + params.toString());
        OkHttpUtils.post().url("https://api.example/api/finReportOrder/statisticsHeji")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UtilBox.TER(mContext);
                        UtilBox.Log(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("销售统计合计出参==" + response);
                        XSTJBena1 bean = new Gson().fromJson(response, XSTJBena1.class);
                        // On success the three summary TextViews get the reply's values as they
                        // are; on failure they keep their earlier values.
                        if (bean.getCode() == 0) {
                            tv_xstj_xdl.setText(bean.getData().getXdSum());
                            tv_xstj_ddje.setText(bean.getData().getOrderMoney());
                            tv_xstj_wjje.setText(bean.getData().getNoSettleMoney());

                        } else {
                            showMessage(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 适配器
     */
    private void setAdapter() {
        // The adapter receives the shared list, so later in-place changes to list reach it through
        // notifyDataSetChanged.
        adapter = new XSTJAdapter(R.layout.item_xstj_rv, list);
        rvXstj.setAdapter(adapter);
        srlXstj.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts from page 1 so the reply replaces the rows instead of
                // appending.
                page = 1;
                getData();
                getTotal();
            }
        });
        srlXstj.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more raises the page before the request. For example, at page 2 a load-more
                // asks for page 3, and if that fails onError sets page back to 2.
                page++;
                getData();
                getTotal();
            }
        });
        // Only records the time type; nothing is fetched here, so the new value takes effect with
        // the next search, shortcut, sort click or refresh.
        rgXstjTimeType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id leaves timeType unchanged.
                switch (checkedId) {
                    case R.id.rb_xstj_xdsj:
                        timeType = "1";
                        break;
                    case R.id.rb_xstj_sdrq:
                        timeType = "2";
                        break;
                }
            }
        });
    }

    @OnClick({R.id.tv_xstj_benyue, R.id.tv_xstj_shangyue, R.id.tv_xstj_search, R.id.ll_xstj_xiadanliang,
            R.id.ll_xstj_dingdanjine, R.id.ll_xstj_weijiejine, R.id.tv_xstj_start, R.id.tv_xstj_end
            , R.id.ll_xstj_yhje, R.id.ll_xstj_thje})
    public void onViewClicked(View view) {
        // Clicks that UtilBox.isFastClick judges too quick are dropped before any state changes.
        if (UtilBox.isFastClick())
            return;
        switch (view.getId()) {
            // The two date fields only open the picker; the new range is fetched on the next
            // shortcut, search, sort click or refresh.
            case R.id.tv_xstj_start://起始时间
                choiceTime(tvStart);
                break;
            case R.id.tv_xstj_end://结束时间
                choiceTime(tvEnd);
                break;
            case R.id.tv_xstj_benyue://本月
                tvStart.setText(UtilBox.getThisMonthFirstDay());
                tvEnd.setText(UtilBox.getToday());
                page = 1;
                byOrsy = "1";
                getData();
                getTotal();
                break;
            case R.id.tv_xstj_shangyue://上月
                tvStart.setText(UtilBox.getLastMonthFirstDay());
                tvEnd.setText(UtilBox.getLastMonthEndDay());
                page = 1;
                byOrsy = "2";
                getData();
                getTotal();
                break;
            // A manual search sends byOrsy as an empty string, unlike the two shortcuts, and keeps
            // whatever the date fields show.
            case R.id.tv_xstj_search://搜索
                page = 1;
                byOrsy = "";
                getData();
                getTotal();
                break;
            case R.id.ll_xstj_xiadanliang://下单量
                // Each sort column cycles per click through three states: its first code with
                // icon_shang, its second code with icon_xia, then empty with icon_normal.
                // initOrderBy first resets all five icons, so only the clicked column shows a
                // direction. Another column's code matches neither branch, so switching columns
                // starts at the first code: with orderBy "7", a click here gives "1".
                initOrderBy();
                if ("1".equals(orderBy)) {
                    orderBy = "2";
                    iv_xstj_xiadanliang.setImageResource(R.mipmap.icon_xia);
                } else if ("2".equals(orderBy)) {
                    orderBy = "";
                    iv_xstj_xiadanliang.setImageResource(R.mipmap.icon_normal);
                } else {
                    orderBy = "1";
                    iv_xstj_xiadanliang.setImageResource(R.mipmap.icon_shang);

                }
                page = 1;
                getData();
                getTotal();
                break;
            // Same three-state cycle, with codes "7" and "8".
            case R.id.ll_xstj_dingdanjine://订单金额
                initOrderBy();
                if ("7".equals(orderBy)) {
                    orderBy = "8";
                    iv_xstj_dingdanjine.setImageResource(R.mipmap.icon_xia);
                } else if ("8".equals(orderBy)) {
                    orderBy = "";
                    iv_xstj_dingdanjine.setImageResource(R.mipmap.icon_normal);
                } else {
                    orderBy = "7";
                    iv_xstj_dingdanjine.setImageResource(R.mipmap.icon_shang);

                }
                page = 1;
                getData();
                getTotal();
                break;
            // Same cycle, with codes "5" and "6".
            case R.id.ll_xstj_weijiejine://未结算金额
                initOrderBy();
                if ("5".equals(orderBy)) {
                    orderBy = "6";
                    iv_xstj_weijiejine.setImageResource(R.mipmap.icon_xia);
                } else if ("6".equals(orderBy)) {
                    orderBy = "";
                    iv_xstj_weijiejine.setImageResource(R.mipmap.icon_normal);
                } else {
                    orderBy = "5";
                    iv_xstj_weijiejine.setImageResource(R.mipmap.icon_shang);

                }
                page = 1;
                getData();
                getTotal();
                break;
            // Same cycle, with codes "11" and "12".
            case R.id.ll_xstj_yhje://优惠金额
                initOrderBy();
                if ("11".equals(orderBy)) {
                    orderBy = "12";
                    ivXstjYhje.setImageResource(R.mipmap.icon_xia);
                } else if ("12".equals(orderBy)) {
                    orderBy = "";
                    ivXstjYhje.setImageResource(R.mipmap.icon_normal);
                } else {
                    orderBy = "11";
                    ivXstjYhje.setImageResource(R.mipmap.icon_shang);

                }
                page = 1;
                getData();
                getTotal();
                break;
            // Same cycle, with codes "9" and "10".
            case R.id.ll_xstj_thje://退货金额
                initOrderBy();
                if ("9".equals(orderBy)) {
                    orderBy = "10";
                    ivXstjThje.setImageResource(R.mipmap.icon_xia);
                } else if ("10".equals(orderBy)) {
                    orderBy = "";
                    ivXstjThje.setImageResource(R.mipmap.icon_normal);
                } else {
                    orderBy = "9";
                    ivXstjThje.setImageResource(R.mipmap.icon_shang);

                }
                page = 1;
                getData();
                getTotal();
                break;
        }
    }

    /**
     * 选择时间
     */
    private void choiceTime(final TextView tv) {
        // The range set here runs from the start of 1970 to the moment the picker opens, so later
        // days cannot be chosen.
        Calendar startDate = Calendar.getInstance();
        startDate.set(1970, 0, 1);
        Calendar endDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        // Preselects the day already in tv by splitting its text on '-' into year, month and day;
        // Calendar months are zero-based, so a month part of 3 becomes 2. Text that doesn't split
        // into three numbers throws here and is ignored, leaving the picker on the current time.
        try {
            if (!TextUtils.isEmpty(tv.getText().toString())) {
                String[] str = tv.getText().toString().split("-");
                selectedDate.set(Integer.parseInt(str[0]), Integer.parseInt(str[1]) - 1, Integer.parseInt(str[2]));
            }
        } catch (Exception e) {

        }

        // Only the year, month and day wheels are shown, and the chosen day is written back into
        // tv alone; no request is sent.
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tv.setText(UtilBox.dateformat1.format(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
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
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDate(selectedDate)//默认选中时间
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)//是否显示为对话框样式
                .build();
        pvTime.show();
    }

    /**
     * 排序
     */
    private void initOrderBy() {
        // Resets every sort icon to icon_normal; the caller then sets the clicked column's icon,
        // so at most one column shows a direction.
        iv_xstj_xiadanliang.setImageResource(R.mipmap.icon_normal);
        iv_xstj_dingdanjine.setImageResource(R.mipmap.icon_normal);
        iv_xstj_weijiejine.setImageResource(R.mipmap.icon_normal);
        ivXstjYhje.setImageResource(R.mipmap.icon_normal);
        ivXstjThje.setImageResource(R.mipmap.icon_normal);
    }


}
