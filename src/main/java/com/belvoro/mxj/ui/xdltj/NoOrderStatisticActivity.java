/*
 * Shows a paged list of customers fetched from getNoOrderCustomerByTime for a start/end time range
 * held as text in two TextViews. Every fresh query (onResume, pull-to-refresh, the search button
 * and the tvZuori/tvJinri shortcuts) resets page to 1 before calling getDatas, while load-more
 * calls it with the page left by the last success. getDatas stamps each request with requestSeq so
 * that only the newest response touches the shared list. That response either replaces or extends
 * the list, then notifies the adapter. The time TextViews serve both as the display and as the
 * query input, in "yyyy-MM-dd HH:mm:ss" form, and choiceTime parses them to seed a picker.
 */
package com.belvoro.mxj.ui.xdltj;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.NoOrderAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.NoOrderCustomerBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * description：未下单客户统计
 */
public class NoOrderStatisticActivity extends BaseActivity {
    @BindView(R.id.rv_xdltj)
    RecyclerView rvXdltj;
    @BindView(R.id.srl_xdltj)
    SmartRefreshLayout srlXdltj;
    @BindView(R.id.tv_noorder_start)
    TextView tvXdltjStart;
    @BindView(R.id.tv_noorder_end)
    TextView tvXdltjEnd;
    @BindView(R.id.tv_noorder_search)
    TextView tvXdltjSearch;
    @BindView(R.id.tv_noorder_zuori)
    TextView tvZuori;
    @BindView(R.id.tv_noorder_jinri)
    TextView tvJinri;
    /**
     * Next page number to request; it is 1-based and advances only after a response that returned
     * at least one row, so a load-more after an empty page asks for the same page again.
     */
    private int page = 1;
    private NoOrderAdapter adapter;
    /**
     * Backing list handed to the adapter once and then changed in place with clear and addAll, so
     * the adapter keeps seeing the current rows.
     */
    private List<NoOrderCustomerBean.ListBean.ListBeanX> list = new ArrayList<>();
    /**
     * Passed to MyGenericsCallback as its progress flag; every path that starts a request sets it
     * to true first.
     */
    private boolean isShowProgress = true;
    /**
     * Incremented for every request; only the response to the latest request is applied.
     */
    private int requestSeq = 0;

    @Override
    public int setBaseView() {
        return R.layout.activity_noorder_statistic;
    }

    @Override
    public String setTitleText() {
        return "未下单客户统计";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The default range covers the whole of today, from 00:00:00 to 23:59:59; the text must
        // keep the "date time" shape that choiceTime splits and that the search check parses.
        String today = UtilBox.getToday();
        tvXdltjStart.setText(today + " 00:00:00");
        tvXdltjEnd.setText(today + " 23:59:59");

        setTvRight("适用客户");
        // The adapter must exist before onResume's request, because the success handler calls
        // notifyDataSetChanged on it.
        setAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the first page each time the screen comes to the front, including the first
        // show after onCreate and the return from the screen opened by moreTextListener.
        page = 1;
        getDatas();
    }

    @Override
    public void moreTextListener() {
        super.moreTextListener();
        goToActivity(ShiYongCustomerActivity.class);
    }

    private void setAdapter() {
        adapter = new NoOrderAdapter(R.layout.item_noorder, list);
        rvXdltj.setAdapter(adapter);

        srlXdltj.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
             @Override
             public void onLoadmore(RefreshLayout refreshlayout) {
                 // Keeps page as advanced by the last success, so this fetches the next 15 rows.
                 isShowProgress = true;
                 getDatas();
             }

             @Override
             public void onRefresh(RefreshLayout refreshlayout) {
                 isShowProgress = true;
                 // Resetting page makes the success handler clear the list instead of appending.
                 page = 1;
                 getDatas();
             }
         });
    }

    private void getDatas() {
        // Each call takes a new number. For example, if search is tapped twice, requests 1 and 2
        // are sent; when request 1 answers after request 2, seq 1 differs from requestSeq 2, and
        // the old rows are dropped.
        final int seq = ++requestSeq;
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/buscustomer/getNoOrderCustomerByTime");
        commonOkhttp.putParams("pageNum", page + "");
        // Page size is fixed at 15, and both times are sent exactly as the TextViews show them.
        commonOkhttp.putParams("pageSize", "15");
        commonOkhttp.putParams("startTime", tvXdltjStart.getText().toString());
        commonOkhttp.putParams("endTime", tvXdltjEnd.getText().toString());
        commonOkhttp.putCallback(new MyGenericsCallback<NoOrderCustomerBean>(this,isShowProgress) {
            @Override
            public void onSuccess(NoOrderCustomerBean data) {
                super.onSuccess(data);
                // This check runs before any change to list or page, so a stale response leaves
                // the screen as the newer request left it.
                if (seq != requestSeq) {
                    return;
                }
                // page is read when the response arrives. Every reset of page also starts a newer
                // request, so a response that passes the seq check still sees the page value it
                // was requested with.
                if (page == 1) {
                    list.clear();
                }
                // A non-empty page is appended and page moves on. An empty one leaves page
                // unchanged and passes the current page number to showNoData.
                if (data.getList().getList().size() > 0) {
                    list.addAll(data.getList().getList());
                    page++;
                }else {
                    commonOkhttp.showNoData(mContext,page);
                }

                adapter.notifyDataSetChanged();
                // Checked because unbinding the views sets srlXdltj to null, and a response can
                // still arrive after that.
                if (srlXdltj != null) {
                    // Both indicators are stopped, because the callback does not know whether a
                    // refresh or a load-more started the request.
                    srlXdltj.finishRefresh();
                    srlXdltj.finishLoadmore();
                }
            }

            @Override
            public void onOther(JsonResult<NoOrderCustomerBean> data) {
                // A non-success result only stops the indicators and leaves the list as it was.
                super.onOther(data);
                if(srlXdltj != null){
                    srlXdltj.finishRefresh();
                    srlXdltj.finishLoadmore();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if(srlXdltj != null){
                    srlXdltj.finishRefresh();
                    srlXdltj.finishLoadmore();
                }
            }
        });
        commonOkhttp.Execute();
    }

    @OnClick({R.id.tv_noorder_end, R.id.tv_noorder_search, R.id.tv_noorder_start, R.id.tv_noorder_zuori, R.id.tv_noorder_jinri})
    public void onClick(View view) {
        // Repeated taps that UtilBox.isFastClick reports as too quick are ignored.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_noorder_end:
                choiceTime(tvXdltjEnd);
                break;
            case R.id.tv_noorder_search:
                // A search with a custom range clears the highlight from both shortcut buttons.
                tvZuori.setBackgroundResource(R.drawable.bg_green_border_4);
                tvZuori.setTextColor(getResources().getColor(R.color.green));
                tvJinri.setBackgroundResource(R.drawable.bg_green_border_4);
                tvJinri.setTextColor(getResources().getColor(R.color.green));

                // A result of 1 means the start time is later than the end time. That shows a
                // message and sends no request; any other result goes on to the query.
                int res = UtilBox.timeCompare(tvXdltjStart.getText().toString(), tvXdltjEnd.getText().toString(), "yyyy-MM-dd HH:mm:ss");
                if (res == 1) {
                    ToastUtils.getInstance(mContext).showMessage("开始时间不得晚于结束时间");
                    return;
                }
                isShowProgress = true;
                page = 1;
                getDatas();
                break;
            case R.id.tv_noorder_start:
                choiceTime(tvXdltjStart);
                break;
            case R.id.tv_noorder_zuori:
                // Highlights tvZuori, returns tvJinri to the outline style, and sets the range to
                // the whole of UtilBox.getYesterday before reloading from page 1.
                tvZuori.setBackgroundResource(R.drawable.bg_green_corner4);
                tvZuori.setTextColor(getResources().getColor(R.color.white));
                tvJinri.setBackgroundResource(R.drawable.bg_green_border_4);
                tvJinri.setTextColor(getResources().getColor(R.color.green));
                tvXdltjStart.setText(UtilBox.getYesterday()+" 00:00:00");
                tvXdltjEnd.setText(UtilBox.getYesterday()+" 23:59:59");
                isShowProgress = true;
                page = 1;
                getDatas();
                break;
            case R.id.tv_noorder_jinri:
                // Mirror of the tvZuori case, using UtilBox.getToday for the range.
                tvJinri.setBackgroundResource(R.drawable.bg_green_corner4);
                tvJinri.setTextColor(getResources().getColor(R.color.white));
                tvZuori.setBackgroundResource(R.drawable.bg_green_border_4);
                tvZuori.setTextColor(getResources().getColor(R.color.green));
                tvXdltjStart.setText(UtilBox.getToday()+" 00:00:00");
                tvXdltjEnd.setText(UtilBox.getToday()+" 23:59:59");
                isShowProgress = true;
                page = 1;
                getDatas();
                break;
        }
    }

    /**
     * Opens a date-time picker seeded from tv's current text and writes the picked value back to
     * tv. Only a later search sends it to the server. The text is split on whitespace into a date
     * and a time, then on "-" and ":"; the month is reduced by 1 because Calendar months start at
     * 0.
     */
    private void choiceTime(TextView tv) {
        final Calendar calendar = Calendar.getInstance();

        // All parsing happens before the single calendar.set call. Any failure, such as a missing
        // time part or a non-numeric field, therefore skips the set entirely, and the picker opens
        // at the current time.
        try {
            if (!TextUtils.isEmpty(tv.getText().toString())) {
                String times[] = tv.getText().toString().split("\\s+");
                String date[] = times[0].split("-");
                String time[] = times[1].split(":");
                calendar.set(Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2]), Integer.parseInt(time[0]), Integer.parseInt(time[1]), Integer.parseInt(time[2]));
            }
        } catch (Exception e) {
        }
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Formats the choice with UtilBox.dateformat3 into the same TextView that was
                // tapped.
                tv.setText(UtilBox.dateformat3.format(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, true})// 默认全部显示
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
                .setTitleBgColor(mContext.getResources().getColor(R.color.white))//标题背景颜色 Night mode
                .setBgColor(mContext.getResources().getColor(R.color.white))//滚轮背景颜色 Night mode
                .setLabel("", "", "", "", "", "")
                .isDialog(false)//是否显示为对话框样式
                .setDate(calendar).build();
        pvTime.show();
    }
}
