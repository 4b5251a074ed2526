/*
 * Shows a paged, searchable list of detail rows for one product, filtered by a start date, an end
 * date and a customer name. The product identity and the starting filters come from the launching
 * Intent. The date and name filters live in the views and are read again on each request. Every
 * trigger funnels into getDetail, which posts the filters with the current page number: screen
 * creation, pull to refresh, load more, typing and the search button. Responses append to the
 * shared list, page 1 clears it first, and a request counter lets only the newest response change
 * the list.
 */
package com.belvoro.mxj.ui.xdltj;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.XDLTJDetailAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.XDLTJDetailBean;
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

public class XDLTJDetailActivity extends BaseActivity {


    @BindView(R.id.et_xdltjxq_seatch)
    EditText etXdltjxqSeatch;
    @BindView(R.id.tv_xdltjxq_start)
    TextView tvXdltjxqStart;
    @BindView(R.id.tv_xdltjxq_end)
    TextView tvXdltjxqEnd;
    @BindView(R.id.rv_xdltjxq)
    RecyclerView rvXdltjxq;
    @BindView(R.id.srl_xdltjxq)
    SmartRefreshLayout srlXdltjxq;

    private XDLTJDetailAdapter adapter;
    /**
     * Next page to request, starting at 1. Refresh, typing and search reset it to 1, and it
     * advances only after a response brings at least one row, so an empty page is asked for again
     * on the next load more.
     */
    private int page = 1;
    /**
     * Incremented by each getDetail call; a callback compares its captured value with this to tell
     * whether a newer request has been sent since.
     */
    private int requestSeq = 0;

    /**
     * Backing data shared with the adapter by reference, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<XDLTJDetailBean.ListBean.ListBeanX> list = new ArrayList<>();

    @Override
    public int setBaseView() {
        return R.layout.activity_xdltj_detail;
    }

    @Override
    public String setTitleText() {
        // The title is the product name passed by the caller, or null when that extra is absent.
        return this.getIntent().getStringExtra("productName");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


        // The starting filters are set before setAdapter attaches the text watcher, so filling the
        // search box here does not fire an extra request.
        tvXdltjxqStart.setText(this.getIntent().getStringExtra("startDate"));
        tvXdltjxqEnd.setText(this.getIntent().getStringExtra("endDate"));
        etXdltjxqSeatch.setText(this.getIntent().getStringExtra("customerName"));

        setAdapter();
        getDetail();
    }

    private void setAdapter() {
        adapter = new XDLTJDetailAdapter(R.layout.item_xdltj_detail, list);
        // Only the look button inside an item is registered for child clicks; taps elsewhere on
        // the row start nothing here.
        adapter.addChildClickViewIds(R.id.tv_item_xdltjxq_look);
        rvXdltjxq.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens order details for the tapped row, passing its adapter position and the row
                // id read from the shared list.
                startActivity(new Intent(mContext, BDOrderDetailsActivity.class)
                        .putExtra("position", position)
                        .putExtra("id", list.get(position).getId())
                );
            }
        });


        srlXdltjxq.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load more keeps page as the last successful response left it, which already
                // points past the rows shown.
                getDetail();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarting from page 1 makes the success handler clear the list before adding.
                page = 1;
                getDetail();
            }
        });

        etXdltjxqSeatch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit reloads from page 1, so typing sends one request per change; the
                // sequence check in getDetail stops earlier responses from overwriting later ones.
                page = 1;
                getDetail();
            }
        });
    }

    @OnClick({R.id.tv_xdltjxq_search, R.id.tv_xdltjxq_start, R.id.tv_xdltjxq_end})
    public void onClick(View view) {
        // When UtilBox.isFastClick reports a repeated click, none of the actions below run for it.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_xdltjxq_search:
                page = 1;
                getDetail();
                break;
            case R.id.tv_xdltjxq_start:
                choiceTime(tvXdltjxqStart);
                break;
            case R.id.tv_xdltjxq_end:
                choiceTime(tvXdltjxqEnd);
                break;
        }
    }

    /**
     * 获取明细数据
     */
    private void getDetail() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        // Captured for each call so its callbacks know which request they belong to.
        final int seq = ++requestSeq;

        commonOkhttp.putUrl("https://server.example/api/finReportOrderXiaDanLiang/detailsList");
        commonOkhttp.putParams("productId", this.getIntent().getStringExtra("productId"));
        commonOkhttp.putParams("productName", this.getIntent().getStringExtra("productName"));
        commonOkhttp.putParams("baseunitName", this.getIntent().getStringExtra("baseunitName"));
        // Dates and customer name are read from the views at call time, so they reflect the latest
        // picks and typing.
        commonOkhttp.putParams("startDate", tvXdltjxqStart.getText().toString());
        commonOkhttp.putParams("endDate", tvXdltjxqEnd.getText().toString());
        commonOkhttp.putParams("customerName", etXdltjxqSeatch.getText().toString());
        commonOkhttp.putParams("packagedType", this.getIntent().getStringExtra("packagedType"));

        commonOkhttp.putParams("pageNum", page + "");
        commonOkhttp.putParams("pageSize", "15");

        commonOkhttp.putCallback(new MyGenericsCallback<XDLTJDetailBean>(this, false) {
            @Override
            public void onSuccess(XDLTJDetailBean data) {
                super.onSuccess(data);
                // Only the newest request may change the list; older responses are ignored.
                if (seq != requestSeq) {
                    // A stale response also leaves the refresh indicators running; the newest
                    // response finishes them.
                    return;
                }
                // Page 1 means a fresh query, so old rows are dropped before adding. For example,
                // after pages 1 and 2 are shown, a refresh clears them and shows only the new
                // first page.
                if (page == 1) {
                    list.clear();
                }

                // For example, at page 3 with 15 rows returned, the rows are appended and page
                // becomes 4; with 0 rows, page stays 3 and showNoData receives 3.
                if (data.getList().getList().size() > 0) {
                    list.addAll(data.getList().getList());
                    page++;
                } else {
                    commonOkhttp.showNoData(mContext, page);
                }
                adapter.notifyDataSetChanged();
                // The refresh layout field may already be null when the response arrives, so it is
                // checked before finishing both refresh and load more.
                if (srlXdltjxq != null) {
                    srlXdltjxq.finishRefresh();
                    srlXdltjxq.finishLoadmore();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Error and other results finish the indicators without checking the sequence
                // number and leave the list and page unchanged.
                super.onError(call, e, id);
                if (srlXdltjxq != null) {
                    srlXdltjxq.finishRefresh();
                    srlXdltjxq.finishLoadmore();
                }
            }

            @Override
            public void onOther(JsonResult<XDLTJDetailBean> data) {
                super.onOther(data);
                if (srlXdltjxq != null) {
                    srlXdltjxq.finishRefresh();
                    srlXdltjxq.finishLoadmore();
                }
            }
        });
        commonOkhttp.Execute();

    }

    //选择时间
    private void choiceTime(TextView tv) {
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The chosen start is compared with the current end; when timeCompare returns 1, a
                // message is shown and the start label keeps its old text.
                if (tv == tvXdltjxqStart) {
                    if (UtilBox.timeCompare(UtilBox.dateformat3.format(date), tvXdltjxqEnd.getText().toString(), "yyyy-MM-dd HH:mm:ss") == 1) {
                        ToastUtils.getInstance(mContext).showMessage("结束时间不可早于开始时间");
                        return;
                    }
                } else if (tv == tvXdltjxqEnd) {
                    // Likewise, the current start is compared with the chosen end, and the pick is
                    // rejected when timeCompare returns 1.
                    if (UtilBox.timeCompare(tvXdltjxqStart.getText().toString(), UtilBox.dateformat3.format(date), "yyyy-MM-dd HH:mm:ss") == 1) {
                        ToastUtils.getInstance(mContext).showMessage("结束时间不可早于开始时间");
                        return;
                    }
                }

                // An accepted pick is written in UtilBox.dateformat3 and later sent as the date
                // filter; no reload starts here, so it waits for search, refresh or an edit.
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
        // A new picker is built and shown for each tap.
        pvTime.show();
    }

}
