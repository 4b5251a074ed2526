/*
 * Shows a paged list of return-order statistics, filtered by product name, customer name and a
 * start and end date, loaded from the server ten rows at a time. onCreate fills both dates with
 * today, builds the adapter and fires the first request. Pull-to-refresh, the search button, the
 * keyboard search action and reset all set page back to 1 before calling getData, while load-more
 * reuses the page left by the last success. getData reads the filters from the views on every
 * call, and its callback replaces or appends rows and always ends both spinners.
 */
package com.belvoro.mxj.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.THStatisticsAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.THStatisticsBean;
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

public class THStatisticsActivity extends BaseActivity {

    @BindView(R.id.et_thtj_search_goods)
    EditText etThtjSearchGoods;
    @BindView(R.id.et_thtj_seatch_kh)
    EditText etThtjSeatchKh;
    @BindView(R.id.tv_thtj_start)
    TextView tvThtjStart;
    @BindView(R.id.tv_thtj_end)
    TextView tvThtjEnd;
    @BindView(R.id.rv_thtj)
    RecyclerView rvThtj;
    @BindView(R.id.srl_thtj)
    SmartRefreshLayout srlThtj;
    /**
     * Number of the next page to request, starting at 1; it advances only when a response brings
     * rows, so after a first page of 10 rows it is 2 and load-more asks for page 2.
     */
    private int page = 1;
    /**
     * Backing data for the adapter; getData mutates this same instance and then calls
     * notifyDataSetChanged, so it must not be swapped for a new list.
     */
    private List<THStatisticsBean.PageVoBean.ListBean> list = new ArrayList<>();
    private THStatisticsAdapter adapter;

    @Override
    public String setTitleText() {
        return "";
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_thstatistics;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        tvThtjStart.setText(UtilBox.getToday());
        tvThtjEnd.setText(UtilBox.getToday());
        // setAdapter must run before getData, because the response callback calls
        // adapter.notifyDataSetChanged and would fail on a null adapter.
        setAdapter();
        getData();
    }

    private void getData() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/returnOrder/returnOrderStatisticsList");
        // The text filters are trimmed, but the dates are sent exactly as displayed, so after
        // reset they go out as empty strings.
        commonOkhttp.putParams("productName", etThtjSearchGoods.getText().toString().trim());
        commonOkhttp.putParams("customerName", etThtjSeatchKh.getText().toString().trim());
        commonOkhttp.putParams("startDate", tvThtjStart.getText().toString());
        commonOkhttp.putParams("endDate", tvThtjEnd.getText().toString());
        commonOkhttp.putParams("pageNum", page + "");
        commonOkhttp.putParams("pageSize", "10");

        commonOkhttp.putCallback(new MyGenericsCallback<THStatisticsBean>(this) {
            @Override
            public void onSuccess(THStatisticsBean data) {
                super.onSuccess(data);
                // Page 1 means a fresh query, so old rows are dropped before the new ones are
                // added; for later pages rows are appended to what is shown.
                if (page == 1) {
                    list.clear();
                }
                if (data.getPageVo().getList().size() > 0) {
                    list.addAll(data.getPageVo().getList());
                    page++;
                } else {
                    commonOkhttp.showNoData(mContext, page);
                }
                adapter.notifyDataSetChanged();
                // The refresh layout is a bound field that the binding's unbind sets to null, so a
                // response arriving after that must not touch it.
                if (srlThtj != null) {
                    srlThtj.finishRefresh();
                    srlThtj.finishLoadmore();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (srlThtj != null) {
                    srlThtj.finishRefresh();
                    srlThtj.finishLoadmore();
                }
            }

            @Override
            public void onOther(JsonResult<THStatisticsBean> data) {
                super.onOther(data);
                if (srlThtj != null) {
                    srlThtj.finishRefresh();
                    srlThtj.finishLoadmore();
                }
            }
        });

        commonOkhttp.Execute();
    }

    private void setAdapter() {
        adapter = new THStatisticsAdapter(R.layout.item_thtj, list);
        adapter.addChildClickViewIds(R.id.tv_item_thtj_detail);
        rvThtj.setAdapter(adapter);
        // Only the detail view registered inside each row triggers this; position indexes list
        // directly, which relies on list and the adapter holding the same rows.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // 跳转到商品明细
                startActivity(new Intent(mContext, THStatisticsDetailsActivity.class)
                        .putExtra("productName", list.get(position).getProductName())
                        .putExtra("customerName", "")
                        .putExtra("unit", list.get(position).getUnit())
                        .putExtra("startDate", tvThtjStart.getText().toString())
                        .putExtra("endDate", tvThtjEnd.getText().toString()));
            }
        });

        srlThtj.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getData();
            }
        });

        etThtjSearchGoods.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard search action starts a query, and returning true consumes it;
                // other actions fall through to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    getData();
                    return true;
                }
                return false;
            }
        });

        etThtjSeatchKh.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    getData();
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.ibtn_thtj_back, R.id.tv_thtj_start, R.id.tv_thtj_end, R.id.tv_thtj_search, R.id.tv_thtj_rest})
    public void onClick(View view) {
        // A second guard on top of the binding's debouncing listener, so taps that come too close
        // together are ignored here as well.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ibtn_thtj_back:
                finishActivity();
                break;
            case R.id.tv_thtj_start:
                choiceTime(tvThtjStart);
                break;
            case R.id.tv_thtj_end:
                choiceTime(tvThtjEnd);
                break;
            case R.id.tv_thtj_search:
                //查询  注需要判断时间
                if (!TextUtils.isEmpty(tvThtjStart.getText().toString()) &&
                        !TextUtils.isEmpty(tvThtjEnd.getText().toString()) &&
                        UtilBox.timeCompare(tvThtjStart.getText().toString(), tvThtjEnd.getText().toString(), "yyyy-MM-dd") == 1) {
                    ToastUtils.getInstance(mContext).showMessage("开始时间不得晚于结束时间");
                } else {
                    page = 1;
                    getData();
                }
                break;
            case R.id.tv_thtj_rest:
                // Clearing both dates sends empty date parameters on the next request, and page is
                // reset so the result replaces the list.
                tvThtjStart.setText("");
                tvThtjEnd.setText("");
                page = 1;
                getData();
                break;
        }
    }

    private void choiceTime(TextView tv) {
        Calendar calendar = Calendar.getInstance();
        try {
            // Seeds the picker from the current text, read as year-month-day split on dashes; the
            // month is reduced by one because Calendar months count from zero, so a month of 1
            // becomes 0. Text that fails to parse is ignored and the picker opens on the current
            // date.
            if (!TextUtils.isEmpty(tv.getText().toString())) {
                String[] times = tv.getText().toString().split("-");
                calendar.set(Integer.parseInt(times[0]), Integer.parseInt(times[1]) - 1, Integer.parseInt(times[2]));
            }
        } catch (Exception e) {

        }
        // The picker shows only year, month and day, writes the chosen date back into the same
        // TextView through UtilBox.dateformat1, and starts no query, so the user must press search
        // for the new range to apply.
        new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv.setText(UtilBox.dateformat1.format(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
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
                .setDate(calendar)
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .isDialog(false)
                .build()
                .show();
    }
}
