/*
 * Shows per-customer sales detail for one product over a date range, given in the launching
 * intent. Two requests run on every load. One fetches totals for the summary labels. The other
 * fetches one page of rows into a list backed by a quick adapter, which works out each row's
 * purchase cost, profit and profit rate from the average inbound price passed in. The page counter
 * is shared between the request builder, the success callback and the pull-to-refresh listener.
 */
package com.belvoro.mxj.ui.mine.inventory;

import android.content.res.Resources;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.GoodsProfitTableBean;
import com.belvoro.mxj.bean.GoodsProfitTableXQBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class GoodsProfitTableXQActivity extends BaseActivity {

    @BindView(R.id.rv_goodsprofittable_xq)
    RecyclerView rvGoodsprofittableXq;
    @BindView(R.id.srl_goodsprofittable_xq)
    SmartRefreshLayout srlGoodsprofittableXq;
    @BindView(R.id.tv_goodsprofittable_xq_xse)
    TextView tvGoodsprofittableXqXse;
    @BindView(R.id.tv_goodsprofittable_xq_cb)
    TextView tvGoodsprofittableXqCb;
    @BindView(R.id.tv_goodsprofittable_xq_lr)
    TextView tvGoodsprofittableXqLr;
    /**
     * Next page to request. It starts at 1, is reset to 1 on refresh, and is advanced only when a
     * page comes back non-empty.
     */
    private int page = 1;
    private BaseQuickAdapter adapter;
    private List<GoodsProfitTableXQBean.ListBean.ListBeanX> list;
    /**
     * Average inbound unit price from the intent. It is 0 when the extra is absent, which makes
     * every row's purchase cost 0 and its profit equal to its sales.
     */
    private double ruAvePrice = 0;

    @Override
    public int setBaseView() {
        return R.layout.activity_goodsprofittable_xq;
    }

    @Override
    public String setTitleText() {
        return "详情";
    }

    /**
     * Order matters here. Binding fills the view fields that setAdapter uses, and setAdapter
     * creates the list that the success callback clears and appends to, so both must run before
     * getDatas.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ruAvePrice = getIntent().getDoubleExtra("ruAvePrice", 0.0);
        getTvTitle().setText(getIntent().getStringExtra("productName"));
        setAdapter();
        getDatas();
    }


    /**
     * Each call also refreshes the totals, so a load-more request repeats the totals request too.
     * All query filters are read from the intent on every call rather than being cached.
     */
    private void getDatas() {
        getTotal();
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/storeStatistic/customerProductProfit");
        commonOkhttp.putParams("startTime", getIntent().getStringExtra("start"));
        commonOkhttp.putParams("endTime", getIntent().getStringExtra("end"));
        commonOkhttp.putParams("pageNum", page + "");
        commonOkhttp.putParams("pageSize", 30 + "");
        commonOkhttp.putParams("customerId", getIntent().getStringExtra("customerId"));
        commonOkhttp.putParams("productName", getIntent().getStringExtra("productName"));
        commonOkhttp.putParams("unit", getIntent().getStringExtra("unit"));
        commonOkhttp.putCallback(new MyGenericsCallback<GoodsProfitTableXQBean>(this) {
            @Override
            public void onSuccess(GoodsProfitTableXQBean data) {
                super.onSuccess(data);
                // The view field is checked for null because it can be cleared by the binding's
                // unbind before the reply arrives. Both finish calls are made so that whichever of
                // refresh or load-more was spinning stops.
                if (srlGoodsprofittableXq != null) {
                    srlGoodsprofittableXq.finishRefresh();
                    srlGoodsprofittableXq.finishLoadmore();
                }
                // Page 1 means a first load or a pull-to-refresh, so old rows are dropped. Later
                // pages append.
                if (page == 1) {
                    list.clear();
                }
                // An empty page leaves the page number unchanged. A further load-more asks for the
                // same page again, and showNoData is handed the current page.
                if (data.getList().getList().size() > 0) {
                    list.addAll(data.getList().getList());
                    page++;
                } else {
                    commonOkhttp.showNoData(GoodsProfitTableXQActivity.this.mContext, page);
                }
                adapter.notifyDataSetChanged();
            }

            // On failure or on a non-success result, only the spinners are stopped. The page
            // number and the rows already shown stay as they were.
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (srlGoodsprofittableXq != null) {
                    srlGoodsprofittableXq.finishRefresh();
                    srlGoodsprofittableXq.finishLoadmore();
                }
            }

            @Override
            public void onOther(JsonResult<GoodsProfitTableXQBean> data) {
                super.onOther(data);
                if (srlGoodsprofittableXq != null) {
                    srlGoodsprofittableXq.finishRefresh();
                    srlGoodsprofittableXq.finishLoadmore();
                }
            }
        });
        commonOkhttp.Execute();

    }

    /**
     * The summary has no paging, but pageNum and pageSize are still sent, using the current page
     * value.
     */
    private void getTotal() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/storeStatistic/productProfitTotal");
        okhttp.putParams("startTime", getIntent().getStringExtra("start"));
        okhttp.putParams("endTime", getIntent().getStringExtra("end"));
        okhttp.putParams("pageNum", page + "");
        okhttp.putParams("pageSize", 30 + "");
        okhttp.putParams("customerId", getIntent().getStringExtra("customerId"));
        okhttp.putParams("productName", getIntent().getStringExtra("productName"));
        okhttp.putParams("searchStr", "");
        okhttp.putCallback(new MyGenericsCallback<GoodsProfitTableBean>(this) {
            @Override
            public void onSuccess(GoodsProfitTableBean data) {
                super.onSuccess(data);
                if (data.getTotal() != null) {
                    tvGoodsprofittableXqXse.setText("" + data.getTotal().getChuMoneyTotal());
                    tvGoodsprofittableXqLr.setText("" + data.getTotal().getProfitTotal());
                    // cost = sales - profit
                    BigDecimal bigDecimal = new BigDecimal(data.getTotal().getChuMoneyTotal())
                            .subtract(new BigDecimal(data.getTotal().getProfitTotal()));
                    // Cost is rounded half up to two places. For example, sales of 120 and profit
                    // of 45.5 give 74.50.
                    tvGoodsprofittableXqCb.setText(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
                }
            }
        });
        okhttp.Execute();
    }

    private void setAdapter() {
        list = new ArrayList<>();
        adapter = new BaseQuickAdapter<GoodsProfitTableXQBean.ListBean.ListBeanX, BaseViewHolder>(R.layout.item_goodsprofittable_xq, list) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, GoodsProfitTableXQBean.ListBean.ListBeanX listBean) {
                // Rows alternate background by binding position, with even rows white and odd rows
                // backgroundcolor. The first column shows position + 1, and the outbound quantity
                // gets the intent's unit appended.
                baseViewHolder.setBackgroundColor(R.id.ll_item_goodsprofittable_xq, (baseViewHolder.getBindingAdapterPosition() % 2 == 0 ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.backgroundcolor)))
                        .setText(R.id.tv_item_goodsprofittable_xq_code, (baseViewHolder.getBindingAdapterPosition() + 1) + "")
                        .setText(R.id.tv_item_goodsprofittable_xq_name, listBean.getName())
                        .setText(R.id.tv_item_goodsprofittable_xq_salem, listBean.getChuMoney() + "")
                        .setText(R.id.tv_item_goodsprofittable_xq_out, listBean.getChuNum() + getIntent().getStringExtra("unit"));
                // purchase cost, profit and profit rate of this row
                BigDecimal bigDecimal1 = BigDecimal.valueOf(ruAvePrice).multiply(new BigDecimal(listBean.getChuNum()));
                // Profit is the row's sales minus its purchase cost, which is the average price
                // times the outbound quantity. For example, a price of 2.5 and a quantity of 40
                // give a cost of 100, so sales of 150 leave a profit of 50.
                BigDecimal bigDecimal2 = new BigDecimal(String.valueOf(listBean.getChuMoney())).subtract(bigDecimal1);
                BigDecimal ss = new BigDecimal(0);
                // The rate is a fraction rather than a percentage, rounded half up to two places.
                // In the example above, 50 / 150 gives 0.33. When sales are 0 it shows 0 instead
                // of dividing by zero.
                BigDecimal bigDecimal3 = listBean.getChuMoney() != 0 ? bigDecimal2.divide(new BigDecimal(String.valueOf(listBean.getChuMoney())), 2, BigDecimal.ROUND_HALF_UP) : ss;
                baseViewHolder.setText(R.id.tv_item_goodsprofittable_xq_purchase, bigDecimal1.setScale(2,BigDecimal.ROUND_HALF_UP).toString())
                        .setText(R.id.tv_item_goodsprofittable_xq_profit, bigDecimal2.setScale(2,BigDecimal.ROUND_HALF_UP).toString())
                        .setText(R.id.tv_item_goodsprofittable_xq_profitlv, bigDecimal3.setScale(2,BigDecimal.ROUND_HALF_UP).toString());
            }
        };
        rvGoodsprofittableXq.setAdapter(adapter);
        // Refresh resets the page to 1 before loading. Load-more loads whatever page the last
        // non-empty reply advanced to.
        srlGoodsprofittableXq.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getDatas();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getDatas();
            }
        });
    }
}
