/*
 * Shows a paged list of stock counts between a start date and an end date, both of which default
 * to today, and opens ArchiveDetailsActivity for a tapped row. getListData checks the date range,
 * then requests page number page of size pageSize and appends the reply. The field page is shared
 * state: refresh, search and the sticky "refreshShiPan" event set it to 1 before calling, while
 * load-more leaves it as it is. requestSeq lets only the newest reply change the list and page.
 */
package com.belvoro.mxj.ui.mine.inventory;

import android.content.Intent;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.ArchiveTableAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.ArchiveListBean;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 实盘/存档表
 */
public class ArchiveTableActivity extends BaseActivity {

    /**
     * The 1-based page number to request next; it grows only when a non-empty page arrives, so
     * after pages 1 and 2 both return rows it is 3.
     */
    private int page = 1;
    private ArchiveTableAdapter adapter;
    private List<ArchiveListBean.ListBean.ListBeanX> list;
    private int pageSize = 10;
    /**
     * Counts requests sent by getListData; only the reply to the latest one changes the list and page.
     */
    private int requestSeq = 0;
    @BindView(R.id.tv_archivetable_start)
    TextView tvStart;
    @BindView(R.id.tv_archivetable_end)
    TextView tvEnd;
    @BindView(R.id.tv_archivetable_search)
    TextView tvSearch;
    @BindView(R.id.rv_archivetable)
    RecyclerView rv;
    @BindView(R.id.srl_archivetable)
    SmartRefreshLayout srl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Same yyyy-MM-dd pattern that getListData passes to timeCompare and that choiceTime
        // splits on "-".
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date();
        String str = formatter.format(curDate);
        tvStart.setText(str);
        tvEnd.setText(str);
        setTvRight("新增实盘");
        getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToActivity(ShiPanAddActivity.class);
            }
        });
        setAdapter();
        getListData();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshEventBusSticky(CommonEvent callBack) {
        if ("refreshShiPan".equals(callBack.getTag())) {
            // Resetting to page 1 makes the reply clear the list rather than add to it.
            page = 1;
            getListData();
        }
    }

    private void getListData() {
        // The range is checked only when both dates are filled in; a timeCompare result of 1 is
        // treated as the start date being later than the end date, and no request is sent.
        if (!TextUtils.isEmpty(tvStart.getText().toString()) && !TextUtils.isEmpty(tvEnd.getText().toString())) {
            int i = UtilBox.timeCompare(tvStart.getText().toString(), tvEnd.getText().toString(), "yyyy-MM-dd");
            if (i == 1) {
                ToastUtils.getInstance(mContext).showMessage("结束时间不能早于开始时间");
                // Both indicators are stopped because this call may come from either the refresh
                // or the load-more gesture; otherwise the spinner would keep going.
                srl.finishRefresh();
                srl.finishLoadmore();
                return;
            }
        }
        // Each call takes a new number; if two calls take 4 and 5, the reply for 4 arrives when
        // requestSeq is already 5 and is ignored.
        final int seq = ++requestSeq;
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/purchaseStoreInventory/pageList");
        okhttp.putParams("pageNum", page + "");
        okhttp.putParams("pageSize", pageSize + "");
        okhttp.putParams("startTime", tvStart.getText().toString());// 开始时间
        okhttp.putParams("endTime", tvEnd.getText().toString());// 结束时间
        okhttp.putCallback(new MyGenericsCallback<ArchiveListBean>(this) {
            @Override
            public void onSuccess(ArchiveListBean data) {
                super.onSuccess(data);
                if (seq != requestSeq) {
                    return;
                }
                // srl becomes null once the view bindings are cleared, so a late reply must not
                // touch it.
                if (srl != null) {
                    srl.finishRefresh();
                    srl.finishLoadmore();
                }
                // Page 1 means a fresh load, so old rows are dropped and replaced; later pages are
                // added below them.
                if (page == 1) {
                    list.clear();
                }
                // page advances only when rows came back, so a load-more past the end asks for the
                // same page again next time.
                if (data.getList().getList().size() > 0) {
                    list.addAll(data.getList().getList());
                    page++;
                } else {
                    okhttp.showNoData(mContext, page);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onOther(JsonResult<ArchiveListBean> data) {
                super.onOther(data);
                if (srl != null) {
                    srl.finishRefresh();
                    srl.finishLoadmore();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (srl != null) {
                    srl.finishRefresh();
                    srl.finishLoadmore();
                }
            }
        });
        okhttp.Execute();
    }

    private void setAdapter() {
        list = new ArrayList<>();
        adapter = new ArchiveTableAdapter(R.layout.item_archivetable, list);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //跳转到实盘详情，带上id
                Intent intent = new Intent();
                intent.setClass(mContext, ArchiveDetailsActivity.class);
                // ArchiveDetailsActivity reads these "id" and "date" extras.
                intent.putExtra("id", list.get(position).getId());
                intent.putExtra("date", list.get(position).getSaveDate());
                startActivity(intent);
            }
        });
        rv.setAdapter(adapter);
        srl.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getListData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getListData();
            }
        });
    }

    @OnClick({R.id.tv_archivetable_start, R.id.tv_archivetable_end, R.id.tv_archivetable_search})
    public void onClick(View v) {
        if (UtilBox.isFastClick())
            return;
        switch (v.getId()) {
            case R.id.tv_archivetable_start:
                choiceTime(tvStart);
                break;
            case R.id.tv_archivetable_end:
                choiceTime(tvEnd);
                break;
            case R.id.tv_archivetable_search:
                // A new search starts from page 1, so the results replace the old rows.
                page = 1;
                getListData();
                break;
        }
    }

    /**
     * Opens a date-only picker preset to the date already in tv and writes the chosen date back;
     * it does not reload, so the user must press search. All three parts are parsed before set is
     * called, so text that cannot be read leaves the picker on the current date. Calendar months
     * start at 0, so 1 is subtracted from the month.
     */
    private void choiceTime(TextView tv) {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        try {
            if (!TextUtils.isEmpty(tv.getText().toString())) {
                String[] split = tv.getText().toString().split("-");
                selectedDate.set(Integer.parseInt(split[0]),
                        Integer.parseInt(split[1]) - 1,
                        Integer.parseInt(split[2]));//设置当前时间
            }
        } catch (Exception e) {
        }
        //弹出选择器前关闭软键盘
        UtilBox.hintKeyboard(this);
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The chosen date is written using UtilBox.dateformat1.
                tv.setText(UtilBox.dateformat1.format(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})//分别对应年月日时分秒
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("请选择")
                .setDate(selectedDate)
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(mContext.getResources().getColor(R.color.c_333))//标题文字颜色
                .setSubmitColor(mContext.getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setCancelColor(mContext.getResources().getColor(R.color.c_333))//取消按钮文字颜色
                .setTitleBgColor(mContext.getResources().getColor(R.color.white))//标题背景颜色
                .setBgColor(mContext.getResources().getColor(R.color.white))//滚轮背景颜色
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvTime.show();
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_archivetable;
    }

    @Override
    public String setTitleText() {
        return "实盘/存档表";
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no refresh event reaches this screen after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
