/*
 * Searches goods flow records by product name, customer name and a start and end time, and pages
 * the results into a pull-to-refresh list. The fields page and isShowLoading are shared by the
 * search button, the refresh and load-more listeners and the response callback. A search or a
 * refresh resets page to 1, and each non-empty page advances it by one. The two time fields start
 * at the first day of last month and the end of this month, and choiceTime changes either one
 * through a wheel picker that rejects an order it judges reversed. Tapping a row opens
 * BDOrderDetailsActivity for that row's record.
 */
package com.belvoro.mxj.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import com.belvoro.mxj.adapter.GoodsFlowSearchAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.GoodsFlowSearchBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.ui.bddd.BDOrderDetailsActivity;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * 商品流水
 */
public class GoodsFlowSearchActivity extends BaseActivity {

    @BindView(R.id.et_spls_goods)
    EditText etSplsGoods;
    @BindView(R.id.et_spls_kh)
    EditText etSplsKh;
    @BindView(R.id.tv_spls_start)
    TextView tvSplsStart;
    @BindView(R.id.tv_spls_end)
    TextView tvSplsEnd;

    @BindView(R.id.rv_spls)
    RecyclerView rvSpls;
    @BindView(R.id.srl_spls)
    SmartRefreshLayout srlSpls;

    private GoodsFlowSearchAdapter adpter;
    /**
     * Next page number to request, counted from 1; only a non-empty response increments it.
     */
    private int page = 1;
    private List<GoodsFlowSearchBean.ListBean.ListBeanX> list = new ArrayList<>();
    /**
     * Passed to MyGenericsCallback each time a request is built; every path that calls getData
     * sets it to true first.
     */
    private boolean isShowLoading = true;

    @Override
    public int setBaseView() {
        return R.layout.activity_goodsflow_search;
    }

    @Override
    public String setTitleText() {
        return "商品流水";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Times are appended so both fields hold a full date and time, and this text is what
        // getData sends as startDate and endDate. No request is made here: the list stays empty
        // until a search tap or a pull.
        tvSplsStart.setText(UtilBox.getLastMonthFirstDay() + " 00:00:00");
        tvSplsEnd.setText(UtilBox.getThisMonthEndDay() + " 23:59:59");
        setAdapter();
    }


    /**
     * 获取商品流水
     */
    private void getData() {
        // Every filter is read from the views at send time, so an edited field takes effect only
        // on the next search, refresh or load-more.
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://app.example/api/finReportOrder/goodsFlowList");
        commonOkhttp.putParams("productName", etSplsGoods.getText().toString());
        commonOkhttp.putParams("customerName", etSplsKh.getText().toString());
        commonOkhttp.putParams("startDate", tvSplsStart.getText().toString());
        commonOkhttp.putParams("endDate", tvSplsEnd.getText().toString());
        commonOkhttp.putParams("pageNum", page + "");
        commonOkhttp.putParams("pageSize", "15");
        commonOkhttp.putCallback(new MyGenericsCallback<GoodsFlowSearchBean>(this, isShowLoading) {
            @Override
            public void onSuccess(GoodsFlowSearchBean data) {
                super.onSuccess(data);
                // A first page replaces the rows; later pages append. Trace: a search sets page to
                // 1, a 15-row reply clears the list, adds the rows and sets page to 2; the next
                // load-more sends pageNum 2, and an empty reply leaves both list and page
                // unchanged and calls showNoData with page 2.
                if (page == 1) {
                    list.clear();
                }
                if (data.getList().getList().size() > 0) {
                    list.addAll(data.getList().getList());
                    page = page + 1;
                } else {
                    commonOkhttp.showNoData(mContext, page);
                }
                adpter.notifyDataSetChanged();
                // Both the refresh and load-more animations are ended on every outcome, because
                // one callback serves both gestures; the null check guards the bound view field.
                if (srlSpls != null) {
                    srlSpls.finishRefresh();
                    srlSpls.finishLoadmore();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (srlSpls != null) {
                    srlSpls.finishRefresh();
                    srlSpls.finishLoadmore();
                }
            }

            @Override
            public void onOther(JsonResult<GoodsFlowSearchBean> data) {
                super.onOther(data);
                if (srlSpls != null) {
                    srlSpls.finishRefresh();
                    srlSpls.finishLoadmore();
                }
            }
        });

        commonOkhttp.Execute();
    }

    private void setAdapter() {
        adpter = new GoodsFlowSearchAdapter(R.layout.item_spls, list);
        adpter.addChildClickViewIds(R.id.tv_item_spls_detail);
        rvSpls.setAdapter(adpter);

        adpter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes list directly, and the record's finReportOrderId is passed as
                // id.
                startActivity(new Intent(mContext, BDOrderDetailsActivity.class)
                        .putExtra("position", position)
                        .putExtra("id", list.get(position).getFinReportOrderId()));
            }
        });

        srlSpls.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more keeps the page left by the last non-empty reply, so it asks for the
                // next page not yet fetched.
                isShowLoading = true;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isShowLoading = true;
                // Restarting at page 1 makes onSuccess clear the old rows before adding the new
                // ones.
                page = 1;
                getData();
            }
        });
    }

    @OnClick({R.id.tv_spls_search, R.id.tv_spls_start, R.id.tv_spls_end})
    public void onClick(View view) {
        // Fast repeated taps are dropped before any picker opens or any request is sent.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_spls_start:
                choiceTime(tvSplsStart);
                break;
            case R.id.tv_spls_end:
                choiceTime(tvSplsEnd);
                break;
            case R.id.tv_spls_search:
                isShowLoading = true;
                page = 1;
                getData();
                break;
        }
    }

    /**
     * tv is compared by reference with the two fields to tell which one is being edited, and a
     * picked time is written into it only if the order check passes.
     */
    private void choiceTime(TextView tv) {
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                if (tv == tvSplsStart) {
                    // Picking a start: the candidate is compared with the current end text, and a
                    // result of 1 from timeCompare counts as reversed, so a toast is shown and
                    // tvSplsStart keeps its old text.
                    if (UtilBox.timeCompare(UtilBox.dateformat3.format(date),
                            tvSplsEnd.getText().toString(), "yyyy-MM-dd HH:mm:ss") == 1) {
                        ToastUtils.getInstance(mContext).showMessage("结束时间不可早于开始时间");
                        return;
                    }
                } else if (tv == tvSplsEnd) {
                    // Picking an end: the same check, with the current start text first and the
                    // candidate end second.
                    if (UtilBox.timeCompare(tvSplsStart.getText().toString(),
                            UtilBox.dateformat3.format(date), "yyyy-MM-dd HH:mm:ss") == 1) {
                        ToastUtils.getInstance(mContext).showMessage("结束时间不可早于开始时间");
                        return;
                    }
                }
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
                .setTitleBgColor(mContext.getResources().getColor(R.color.white))//标题背景颜色
                .setBgColor(mContext.getResources().getColor(R.color.white))//滚轮背景颜色
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvTime.show();
    }
}
