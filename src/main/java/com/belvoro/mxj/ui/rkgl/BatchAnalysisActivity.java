/*
 * Shows the purchase, sale and profit totals of one batch and a paged list of its goods. onCreate
 * reads the batch record and its id from the launching Intent and fills the header views from the
 * record. It then builds the adapter over the shared gList and fetches the first page. The first
 * load, pull-to-refresh and load-more all go through getGoodsList, and the page field it reads and
 * advances is the state that links one request to the next. Views must be bound by
 * ButterKnife.bind before any header text is set.
 */
package com.belvoro.mxj.ui.rkgl;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.BacthAnalysisAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.BatchGoodsListBean;
import com.belvoro.mxj.bean.BatchListBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class BatchAnalysisActivity extends BaseActivity {

    @BindView(R.id.tv_batchanalysis_batch)
    TextView tvBatchanalysisBatch;
    @BindView(R.id.tv_batchanalysis_time)
    TextView tvBatchanalysisTime;
    @BindView(R.id.tv_batchanalysis_status)
    TextView tvBatchanalysisStatus;
    @BindView(R.id.tv_batchanalysis_jj)
    TextView tvBatchanalysisJj;
    @BindView(R.id.tv_batchanalysis_sj)
    TextView tvBatchanalysisSj;
    @BindView(R.id.tv_batchanalysis_lr)
    TextView tvBatchanalysisLr;
    @BindView(R.id.rv_batchanalysis)
    RecyclerView rvBatchanalysis;
    @BindView(R.id.srl_batchanalysis)
    SmartRefreshLayout srlBatchanalysis;
    /**
     * Sent as the fkId filter on every page request; it comes from the Intent extra and is null if
     * that extra is absent.
     */
    private String fkId = "";
    /**
     * Backing list shared by reference with the adapter; it is cleared and appended in place
     * before notifyDataSetChanged, so reassigning it would leave the adapter showing a stale list.
     */
    private List<BatchGoodsListBean.ListBean> gList = new ArrayList<>();
    private BacthAnalysisAdapter adapter;
    private BatchListBean.ListBean bacthInfo;
    /**
     * One-based number of the next page to request; it advances only after a non-empty page
     * arrives and is reset to 1 on refresh.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every view field below is null until this binding runs.
        ButterKnife.bind(this);

        fkId = getIntent().getStringExtra("fkId");

        // The record must be in the Intent, because every header line dereferences it without a
        // null check.
        bacthInfo = (BatchListBean.ListBean) getIntent().getSerializableExtra("bacthInfo");

        tvBatchanalysisBatch.setText(bacthInfo.getSupplierName() + "(" + bacthInfo.getBatchNoStr() + ")");
        tvBatchanalysisTime.setText(bacthInfo.getCreateTime());
        // A null or unrecognised batch type matches neither branch and leaves the status text as
        // the layout set it.
        if(TextUtils.equals("1", bacthInfo.getBatchType())){
            tvBatchanalysisStatus.setText("售罄");
        }else if(TextUtils.equals("0", bacthInfo.getBatchType())){
            tvBatchanalysisStatus.setText("在售");
        }
        tvBatchanalysisJj.setText("进价 : " + bacthInfo.getTotalPurchase() + "元");
        tvBatchanalysisSj.setText("售价 : " + bacthInfo.getTotalSell() + "元");
        // Both totals must parse as decimals, or this throws; e.g. sell "120.5" minus purchase
        // "100" gives profit 20.5.
        BigDecimal lr = new BigDecimal(bacthInfo.getTotalSell().trim()).subtract(new BigDecimal(bacthInfo.getTotalPurchase().trim()));
        // Rounding applies only to the text, while the colour below uses the unrounded value. For
        // example, a profit of -0.004 displays as "0.00" but is still coloured red.
        tvBatchanalysisLr.setText(lr.setScale(2, RoundingMode.HALF_UP).toPlainString() + "元");
        if (lr.signum() < 0) {
            tvBatchanalysisLr.setTextColor(getResources().getColor(R.color.c_red));
        } else if (lr.signum() == 0) {
            tvBatchanalysisLr.setTextColor(getResources().getColor(R.color.c_333));
        } else {
            tvBatchanalysisLr.setTextColor(getResources().getColor(R.color.green));
        }

        // The adapter must exist before the first fetch, because onSuccess calls
        // notifyDataSetChanged on it.
        setAdapter();
        getGoodsList();
    }

    private void setAdapter() {
        adapter = new BacthAnalysisAdapter(R.layout.item_barchanalysis_rv, gList);
        rvBatchanalysis.setAdapter(adapter);
        // Load-more reuses the current page because a successful non-empty load has already
        // advanced it past the last loaded page.
        srlBatchanalysis.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getGoodsList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Only the counter is reset here; old rows stay visible until the page-1 response
                // clears gList.
                page = 1;
                getGoodsList();
            }
        });

    }

    private void getGoodsList() {
        // A new request object is built per call, and the success callback captures it to call
        // showNoData.
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/finBatchManageEntry/pageList");
        commonOkhttp.putParams("fkId", fkId);
        commonOkhttp.putParams("pageNum", page + "");
        commonOkhttp.putParams("pageSize", "15");
        commonOkhttp.putCallback(new MyGenericsCallback<BatchGoodsListBean>(this) {
            @Override
            public void onSuccess(BatchGoodsListBean data) {
                super.onSuccess(data);
                // A page-1 response replaces the list instead of appending to it.
                if(page == 1){
                    gList.clear();
                }
                // On an empty page, page is not advanced. If page 2 comes back empty, showNoData
                // gets 2 and the next load-more asks for page 2 again.
                if(data.getList().size() > 0){
                    gList.addAll(data.getList());
                    page++;
                }else {
                    commonOkhttp.showNoData(mContext, page);
                }

                adapter.notifyDataSetChanged();
                // unbind sets this field to null, so a response arriving after the screen is gone
                // skips the indicator calls.
                if(srlBatchanalysis != null){
                    srlBatchanalysis.finishRefresh();
                    srlBatchanalysis.finishLoadmore();
                }

            }



            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if(srlBatchanalysis != null){
                    srlBatchanalysis.finishRefresh();
                    srlBatchanalysis.finishLoadmore();
                }

            }

            @Override
            public void onOther(JsonResult<BatchGoodsListBean> data) {
                super.onOther(data);
                if(srlBatchanalysis != null){
                    srlBatchanalysis.finishRefresh();
                    srlBatchanalysis.finishLoadmore();
                }
            }
        });
        commonOkhttp.Execute();
    }


    @Override
    public int setBaseView() {
        return R.layout.activity_batch_analysis;
    }

    @Override
    public String setTitleText() {
        return "批次分析";

    }


}
