/*
 * Shows a paged list of return-order statistics detail rows taken from
 * /api/returnOrder/returnOrderStatisticsDetails. The filters for product, customer, unit, start
 * date and end date come from the launching Intent. onCreate binds the views, builds the adapter
 * over the shared list and asks for the first page. Pull-to-refresh resets page to 1 and asks
 * again, load-more reuses the current page, and every reply path stops both spinners. Tapping a
 * row's detail view opens THGLDetailsActivity for that row.
 */
package com.belvoro.mxj.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.THStatisticsXQAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.THStatisticsDetailsBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * describe：退货统计详情
 */
public class THStatisticsDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_thtjxq_chl)
    ImageView ivThtjxqChl;
    @BindView(R.id.ll_thtjxq_chl)
    LinearLayout llThtjxqChl;
    @BindView(R.id.iv_thtjxq_pjdj)
    ImageView ivThtjxqPjdj;
    @BindView(R.id.ll_thtjxq_pjdj)
    LinearLayout llThtjxqPjdj;
    @BindView(R.id.iv_thtjxq_zje)
    ImageView ivThtjxqZje;
    @BindView(R.id.ll_thtjxq_zje)
    LinearLayout llThtjxqZje;
    @BindView(R.id.rv_spxstj_xq)
    RecyclerView rvSpxstjXq;
    @BindView(R.id.srl_spxstj_xq)
    SmartRefreshLayout srlSpxstjXq;


    @Override
    public int setBaseView() {
        return R.layout.activity_thtj_detail;
    }

    @Override
    public String setTitleText() {
        return "详情";
    }

    /**
     * Built over list, so rows appear only after notifyDataSetChanged is called on it.
     */
    private THStatisticsXQAdapter adapter;
    /**
     * The next page to request. It moves forward only after a non-empty reply, so once pages 1 and
     * 2 have loaded it holds 3.
     */
    private int page = 1;
    /**
     * Backing rows shared with the adapter. They are cleared only when a page-1 reply arrives, not
     * when a refresh starts, so the old rows stay visible until the new ones come in.
     */
    private List<THStatisticsDetailsBean.PageVoBean.ListBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setAdapter, which uses rvSpxstjXq and srlSpxstjXq; both stay null until
        // they are bound here.
        ButterKnife.bind(this);

        //商品名称
        getTvTitle().setText(getIntent().getStringExtra("productName"));

        // The adapter exists before the first request, so the reply callback always has something
        // to notify.
        setAdapter();

        getData();
    }

    /**
     * Posts one page request with pageSize fixed at 10. The filters are read again from the Intent
     * on every call, so every page uses the same filter set for the life of the activity.
     */
    private void getData() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/returnOrder/returnOrderStatisticsDetails");
        commonOkhttp.putParams("pageNum",page + "");
        commonOkhttp.putParams("pageSize","10");
        commonOkhttp.putParams("productName",getIntent().getStringExtra("productName"));
        commonOkhttp.putParams("customerName",getIntent().getStringExtra("customerName"));
        commonOkhttp.putParams("unit",getIntent().getStringExtra("unit"));
        commonOkhttp.putParams("startDate",getIntent().getStringExtra("startDate"));
        commonOkhttp.putParams("endDate",getIntent().getStringExtra("endDate"));
        commonOkhttp.putCallback(new MyGenericsCallback<THStatisticsDetailsBean>(this) {


            @Override
            public void onSuccess(THStatisticsDetailsBean data) {
                super.onSuccess(data);

                // A page-1 reply replaces the rows and later pages append, which is how refresh
                // and load-more share this callback.
                if (page == 1) {
                    list.clear();
                }

                // Only a non-empty page advances page, so an empty page leaves it where it was and
                // the next load-more asks for the same page. For example, if page 3 returns 0
                // rows, page stays 3 and showNoData receives 3.
                if (data.getPageVo().getList().size() > 0){
                    list.addAll(data.getPageVo().getList());
                    page ++;
                }else {
                    commonOkhttp.showNoData(mContext,page);
                }
                adapter.notifyDataSetChanged();


                // Both spinners are finished whichever gesture started the request. The check
                // skips this when the layout field is null.
                if (null != srlSpxstjXq){
                    srlSpxstjXq.finishRefresh();
                    srlSpxstjXq.finishLoadmore();
                }

            }

            @Override
            public void onOther(JsonResult<THStatisticsDetailsBean> data) {
                super.onOther(data);
                if (null != srlSpxstjXq){
                    srlSpxstjXq.finishRefresh();
                    srlSpxstjXq.finishLoadmore();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (null != srlSpxstjXq){
                    srlSpxstjXq.finishRefresh();
                    srlSpxstjXq.finishLoadmore();
                }
            }
        });
        commonOkhttp.Execute();
    }

    private void setAdapter() {
        adapter = new THStatisticsXQAdapter(R.layout.item_thtj_detail, list);
        adapter.addChildClickViewIds(R.id.tv_item_thtjxq_detail);
        rvSpxstjXq.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // position indexes list directly, because the adapter renders list in order. The
                // row id and its position travel as extras.
                startActivity(new Intent(mContext,THGLDetailsActivity.class)
                .putExtra("id",list.get(position).getId())
                .putExtra("lastPosition",position));
            }
        });

        srlSpxstjXq.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
                // There is no reset here, so load-more requests the page just after the last
                // non-empty one.
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                getData();
            }
        });
    }
}
