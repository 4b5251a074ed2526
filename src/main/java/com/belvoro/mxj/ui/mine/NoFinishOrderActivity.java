/*
 * Lists orders for one customer with a fixed report status, 10 per page, with pull-to-refresh and
 * load-more. getData reads its filters (time type, byOrsy, customer, date range, company) from the
 * launching Intent on every request, so they stay the same for the activity's life. A non-empty
 * success appends the items and advances page, and a refresh resets page to 1 so the list is
 * replaced. Tapping an item's detail button opens BDOrderDetailsActivity with that item's position
 * and id.
 */
package com.belvoro.mxj.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.ShareOrderAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.ShareOrderBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.ui.bddd.BDOrderDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class NoFinishOrderActivity extends BaseActivity {

    /**
     * Next 1-based page to request; advanced only after a non-empty result.
     */
    private int page = 1;
    private ShareOrderAdapter adapter;
    /**
     * Shared with the adapter, so list indexes match adapter positions.
     */
    private List<ShareOrderBean.ListBean.ListBeanX> list = new ArrayList<>();

    @BindView(R.id.ll_list_search)
    LinearLayout llListSearch;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rv)
    RecyclerView rv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Hidden because this screen's filters all come from the Intent rather than a search bar.
        llListSearch.setVisibility(View.GONE);

        setAdapter();
        getData();
    }

    private void setAdapter() {
        adapter = new ShareOrderAdapter(R.layout.item_shareorder, list);
        // Child clicks reach the listener below only for ids registered here.
        adapter.addChildClickViewIds(R.id.btn_item_shareorder_todetail);
        rv.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes list directly, which is valid because the adapter shows this
                // same list.
                startActivity(new Intent(mContext, BDOrderDetailsActivity.class)
                .putExtra("position", position)
                .putExtra("id", list.get(position).getId()));
            }
        });

        srl.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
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
    }

    private void getData() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/shareCustomerPageList");
        // The filters come from the launching Intent's extras and are read again on each page
        // request.
        commonOkhttp.putParams("timeType", getIntent().getStringExtra("timeType"));
        commonOkhttp.putParams("byOrsy", getIntent().getStringExtra("byOrsy"));
        commonOkhttp.putParams("customerId", getIntent().getStringExtra("customerId"));
        // The status filter is fixed here rather than taken from the Intent.
        commonOkhttp.putParams("reportOrderStatus", "10");
        commonOkhttp.putParams("startDate", getIntent().getStringExtra("startDate"));
        commonOkhttp.putParams("endDate", getIntent().getStringExtra("endDate"));
        commonOkhttp.putParams("pageNum", page + "");
        commonOkhttp.putParams("pageSize", "10");
        // Read from the extra key "conpanyId" as it stands, so the launching code must use exactly
        // that key.
        commonOkhttp.putParams("companyId", getIntent().getStringExtra("conpanyId"));

        commonOkhttp.putCallback(new MyGenericsCallback<ShareOrderBean>(this) {
            @Override
            public void onSuccess(ShareOrderBean data) {
                super.onSuccess(data);
                // On page 1, whether first load or refresh, the old rows are dropped before the
                // new ones are added.
                if (page == 1) {
                    list.clear();
                }
                if (data.getList().getList().size() > 0) {
                    list.addAll(data.getList().getList());
                    page++;
                } else {
                    // page is not advanced here, so the next load-more asks for the same page
                    // again.
                    commonOkhttp.showNoData(mContext, page);
                }
                adapter.notifyDataSetChanged();
                // Both animations are stopped, since either gesture may have started this request.
                if (srl != null) {
                    srl.finishRefresh();
                    srl.finishLoadmore();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request leaves list and page unchanged, so retrying asks for the same
                // page.
                super.onError(call, e, id);
                if (srl != null) {
                    srl.finishRefresh();
                    srl.finishLoadmore();
                }
            }

            @Override
            public void onOther(JsonResult<ShareOrderBean> data) {
                // Non-success results only stop the animations; the current rows stay as they
                // were.
                super.onOther(data);
                if (srl != null) {
                    srl.finishRefresh();
                    srl.finishLoadmore();
                }
            }
        });
        // Sent only after the URL, every filter and the callback are set.
        commonOkhttp.Execute();
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_list;
    }

    @Override
    public String setTitleText() {
        return "未完成订单";
    }
}
