/*
 * Shows a paged table of rows for the customerId and time range that arrive as the launching
 * intent's customerId, start and end extras, plus two totals in the header. onCreate binds the
 * views first. setAdapter then creates the backing list and adapter and wires pull-to-refresh and
 * load-more. Only then does getDatas run, because its callbacks write into that list and adapter.
 * Each getDatas call also calls getTotal, so both requests go out on every refresh and every
 * load-more, and the shared page field decides which page is asked for and whether a response
 * replaces or extends the list.
 */
package com.belvoro.mxj.ui.mine.inventory;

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

//客户利润详情，按商品列出
public class KHProfitTableXQActivity extends BaseActivity {

    @BindView(R.id.rv_khprofittable_xq)
    RecyclerView rvKhprofittableXq;
    @BindView(R.id.srl_khprofittable_xq)
    SmartRefreshLayout srlKhprofittableXq;
    @BindView(R.id.tv_khprofittable_xq_xse)
    TextView tvKhprofittableXqXse;
    @BindView(R.id.tv_khprofittable_xq_lr)
    TextView tvKhprofittableXqLr;

    /**
     * Backing list handed to the adapter in setAdapter; responses change this same instance in
     * place and then call notifyDataSetChanged, so it must not be swapped for a new list.
     */
    private List<GoodsProfitTableBean.ListBean.ListBeanX> list;
    private BaseQuickAdapter adapter;
    /**
     * Next page number to request, starting at 1. It advances only after a non-empty page arrives,
     * so after an empty response the next load-more asks for the same page again; pull-to-refresh
     * resets it to 1.
     */
    private int page = 1;

    @Override
    public int setBaseView() {
        return R.layout.activity_khprofittable_xq;
    }

    @Override
    public String setTitleText() {
        return "详情";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before setAdapter, which uses the RecyclerView and refresh layout
        // fields.
        ButterKnife.bind(this);
        setAdapter();
        getDatas();
    }

    /**
     * Builds a fresh request on each call with page size 30, the current page and the intent
     * extras; productName and searchStr are sent empty.
     */
    private void getDatas() {
        getTotal();
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/storeStatistic/productProfit");
        commonOkhttp.putParams("startTime", getIntent().getStringExtra("start"));
        commonOkhttp.putParams("endTime", getIntent().getStringExtra("end"));
        commonOkhttp.putParams("pageNum", page + "");
        commonOkhttp.putParams("pageSize", "30");
        commonOkhttp.putParams("customerId", getIntent().getStringExtra("customerId"));
        commonOkhttp.putParams("productName", "");
        commonOkhttp.putParams("searchStr", "");

        commonOkhttp.putCallback(new MyGenericsCallback<GoodsProfitTableBean>(this) {
            @Override
            public void onSuccess(GoodsProfitTableBean data) {
                super.onSuccess(data);
                // Each of the three outcomes ends both the refresh and the load-more animation.
                // The null check covers the view field having been cleared by an unbind before the
                // response arrived.
                if (srlKhprofittableXq != null) {
                    srlKhprofittableXq.finishRefresh();
                    srlKhprofittableXq.finishLoadmore();
                }
                // page is read when the response arrives, not when the request was sent. Example:
                // after two loads showing 60 rows, with page at 3, a refresh sets page to 1, and
                // this response drops all 60 rows before the new first page is added.
                if (page == 1) {
                    list.clear();
                }
                // A non-empty page is appended and page advances, e.g. from 2 to 3 after the
                // second batch of up to 30 rows. An empty page leaves list and page unchanged and
                // calls showNoData with the current page.
                if (data.getList().getList().size() > 0) {
                    list.addAll(data.getList().getList());
                    page++;
                } else {
                    commonOkhttp.showNoData(mContext, page);
                }

                // Runs in both branches, so a refresh that returned nothing still redraws the list
                // it just cleared.
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (srlKhprofittableXq != null) {
                    srlKhprofittableXq.finishRefresh();
                    srlKhprofittableXq.finishLoadmore();
                }
            }

            @Override
            public void onOther(JsonResult<GoodsProfitTableBean> data) {
                super.onOther(data);
                if (srlKhprofittableXq != null) {
                    srlKhprofittableXq.finishRefresh();
                    srlKhprofittableXq.finishLoadmore();
                }
            }
        });
        commonOkhttp.Execute();
    }

    /**
     * Sends the same filters as getDatas to the totals endpoint and writes two of the returned
     * total values into the header text views; when total is null the header keeps its previous
     * text.
     */
    private void getTotal() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/storeStatistic/productProfitTotal");
        okhttp.putParams("startTime", getIntent().getStringExtra("start"));
        okhttp.putParams("endTime", getIntent().getStringExtra("end"));
        okhttp.putParams("pageNum", page + "");
        okhttp.putParams("pageSize", "30");
        okhttp.putParams("customerId", getIntent().getStringExtra("customerId"));
        okhttp.putParams("productName", "");
        okhttp.putParams("searchStr", "");
        okhttp.putCallback(new MyGenericsCallback<GoodsProfitTableBean>(this) {
            @Override
            public void onSuccess(GoodsProfitTableBean data) {
                super.onSuccess(data);
                if (data.getTotal() != null){
                    tvKhprofittableXqXse.setText(data.getTotal().getChuMoneyTotal()+"");
                    tvKhprofittableXqLr.setText(data.getTotal().getProfitTotal()+"");
                }

            }
        });
        okhttp.Execute();
    }


    private void setAdapter() {
        list = new ArrayList<>();
        // Row backgrounds alternate by adapter position, white for even and backgroundcolor for
        // odd. The first column shows the 1-based position, so positions 0, 1, 2 read 1, 2, 3.
        adapter = new BaseQuickAdapter<GoodsProfitTableBean.ListBean.ListBeanX, BaseViewHolder>(R.layout.item_khprofittable_xq, list) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsProfitTableBean.ListBean.ListBeanX item) {
                helper.setBackgroundColor(R.id.ll_item_khprofittable_xq, (helper.getBindingAdapterPosition() % 2 == 0) ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.backgroundcolor))
                        .setText(R.id.tv_item_khprofittable_xq_code, (helper.getBindingAdapterPosition() + 1) + "")
                        .setText(R.id.tv_item_khprofittable_xq_name, item.getName())
                        .setText(R.id.tv_item_khprofittable_xq_salem, item.getChuMoney() + "")
                        .setText(R.id.tv_item_khprofittable_xq_purchase, item.getRuAvePrice() + "")
                        .setText(R.id.tv_item_khprofittable_xq_out, item.getChuNum() + item.getUnit());

                // BigDecimal result of chuMoney minus ruAvePrice times chuNum; e.g. chuMoney 100,
                // ruAvePrice 8 and chuNum 10 give 100 - 80 = 20.
                BigDecimal lirun = new BigDecimal(item.getChuMoney()).subtract(new BigDecimal(item.getRuAvePrice()).multiply(new BigDecimal(item.getChuNum())));
                //利润率

                BigDecimal divide = new BigDecimal(0);
                // Stays zero when chuMoney is zero, which avoids a division by zero. Otherwise the
                // result above is divided by chuMoney at scale 2, rounding half up, so 20 / 100
                // gives 0.20.
                if (item.getChuMoney() != 0) {
                    divide = lirun.divide(new BigDecimal(item.getChuMoney()), 2, BigDecimal.ROUND_HALF_UP);
                }

                // Both values are shown with exactly two decimals, half up, so 20 shows as 20.00.
                helper.setText(R.id.tv_item_khprofittable_xq_profit, lirun.setScale(2, BigDecimal.ROUND_HALF_UP).toString())
                        .setText(R.id.tv_item_khprofittable_xq_profitlv, divide.setScale(2, BigDecimal.ROUND_HALF_UP).toString());

            }
        };
        rvKhprofittableXq.setAdapter(adapter);
        // Refresh resets page before requesting, so the success handler clears the list; load-more
        // keeps page where the last non-empty response left it.
        srlKhprofittableXq.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getDatas();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                getDatas();
            }
        });

    }
}
