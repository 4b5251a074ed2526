/*
 * Shows a customer's paged pledge-flow list with pull-to-refresh and load-more. onCreate binds the
 * views, attaches an adapter over flowlist and requests the first page. getDatas sends the
 * customer id from the intent extra "id", the company id from shared preferences, the page number
 * and a page size of 15. On success it fills the header texts and either replaces or extends the
 * list, advancing page only when rows arrive. page and flowlist are the state shared by refresh,
 * load-more and the callback.
 */
package com.belvoro.mxj.ui.khgl;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.OverFlowAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.YwlsListBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 押物流水
 */

public class OverFlowActivity extends BaseActivity {

    @BindView(R.id.tv_overflow_info)
    TextView tvOverflowInfo;
    @BindView(R.id.tv_overflow_yue)
    TextView tvOverflowYue;
    @BindView(R.id.tv_overflow_noreturnmoney)
    TextView tvOverflowNoreturnmoney;
    @BindView(R.id.rv_overflow)
    RecyclerView rvOverflow;
    @BindView(R.id.srl_overflow)
    SmartRefreshLayout srlOverflow;
    private OverFlowAdapter adapter;
    /**
     * The adapter holds this same list, so it must be mutated in place and followed by
     * notifyDataSetChanged rather than reassigned.
     */
    private List<YwlsListBean.ListBean> flowlist = new ArrayList<>();
    /**
     * The next page to request, counting from 1.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setAdapter();
        getDatas();
    }

    private void setAdapter() {
        adapter = new OverFlowAdapter(R.layout.item_overflow, flowlist);
        // A full-size empty view is shown by the adapter while flowlist has no rows.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_rv_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(emptyView);
        rvOverflow.setAdapter(adapter);

        srlOverflow.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more asks for whatever page the last successful response advanced to.
                getDatas();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes the success handler clear the old rows before adding the
                // new ones.
                page = 1;
                getDatas();
            }
        });
    }

    private void getDatas() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/buscustomer/mortgagemingxilist");
        commonOkhttp.putParams("customerid", getIntent().getStringExtra("id"));
        commonOkhttp.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));//公司ID
        commonOkhttp.putParams("pagenum", page + "");//页码
        // Page size and page number are sent as strings.
        commonOkhttp.putParams("pagesize", "15");//每页条数
        commonOkhttp.putCallback(new MyGenericsCallback<YwlsListBean>(this) {
            @Override
            public void onSuccess(YwlsListBean data) {
                super.onSuccess(data);
                tvOverflowInfo.setText(data.getName() + " " + data.getPhone());
                tvOverflowYue.setText(data.getYue());
                tvOverflowNoreturnmoney.setText(data.getWeihuanmoney());
                // Only a first-page response replaces the list; later pages are appended.
                if (page == 1) {
                    flowlist.clear();
                }
                // With 15 rows on page 1, page becomes 2 and the next load-more asks for page 2;
                // if that returns none, page stays 2 and showNoData receives 2.
                if (data.getList().size() > 0) {
                    flowlist.addAll(data.getList());
                    page++;
                } else {
                    commonOkhttp.showNoData(mContext, page);
                }
                adapter.notifyDataSetChanged();
                // The view may have been unbound before the response arrives, so the layout is
                // checked for null before stopping its refresh and load-more indicators.
                if (srlOverflow != null) {
                    srlOverflow.finishRefresh();
                    srlOverflow.finishLoadmore();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Every outcome, failure included, stops both indicators so the list is not left
                // spinning.
                super.onError(call, e, id);
                if (srlOverflow != null) {
                    srlOverflow.finishRefresh();
                    srlOverflow.finishLoadmore();
                }
            }

            @Override
            public void onOther(JsonResult<YwlsListBean> data) {
                super.onOther(data);
                if (srlOverflow != null) {
                    srlOverflow.finishRefresh();
                    srlOverflow.finishLoadmore();
                }
            }
        });
        // Runs after all parameters and the callback are set.
        commonOkhttp.Execute();
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_over_flow;
    }

    @Override
    public String setTitleText() {
        return "押物流水";
    }
}
