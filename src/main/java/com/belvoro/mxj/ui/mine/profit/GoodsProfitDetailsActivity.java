/*
 * Shows one product's sales orders for a date range as a paged list with pull-to-refresh. onCreate
 * binds the views, hides the search and sort bars, builds the adapter and a ListPager over the
 * shared list, and then asks for the first page. The pager must exist before getDetails runs,
 * because the request reads its page number. Each successful response passes that page's rows to
 * the pager, while a non-success result or a network error only stops the pager's loading state.
 * The pager is given getDetails as the callback it uses to request more data.
 */
package com.belvoro.mxj.ui.mine.profit;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.ProfitDetailsBean2;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.ui.mine.ListPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The orders in which one product (the "name" extra) was sold between the "startTime1" and
 * "endTime1" extras, each with its customer, delivery date, sales, cost and profit. Paged 20 at a
 * time; refresh starts again from the first page.
 */
public class GoodsProfitDetailsActivity extends BaseActivity {

    @BindView(R.id.ll_list_search)
    LinearLayout llListSearch;
    @BindView(R.id.ll_list_sort)
    LinearLayout llListSort;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * The adapter and the pager both hold this one list instance, so assigning a new list here
     * would leave them out of step.
     */
    private List<ProfitDetailsBean2.PageVoBean.ListBean> list = new ArrayList<>();
    /**
     * Null until setAdapter runs, so getDetails must not be called before then.
     */
    private ListPager<ProfitDetailsBean2.PageVoBean.ListBean> pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        llListSearch.setVisibility(View.GONE);
        llListSort.setVisibility(View.GONE);
        // setAdapter has to come first, since it creates the pager that getDetails reads the page
        // number from.
        setAdapter();
        getDetails();
    }

    private void getDetails() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + MyUrl.productSellDetails1New);
        commonOkhttp.putParams("materialname", getIntent().getStringExtra("name"));
        commonOkhttp.putParams("startTime1", getIntent().getStringExtra("startTime1"));
        commonOkhttp.putParams("endTime1", getIntent().getStringExtra("endTime1"));
        // The page number comes from the pager, so each call sends whichever page the pager is on,
        // and the page size is fixed at 20.
        commonOkhttp.putParams("pageNum", pager.getPage() + "");
        commonOkhttp.putParams("pageSize", "20");
        commonOkhttp.putCallback(new MyGenericsCallback<ProfitDetailsBean2>(this) {
            @Override
            public void onSuccess(ProfitDetailsBean2 data) {
                super.onSuccess(data);
                // The page's rows go to the pager together with the request and the context, and
                // the pager applies them to the list.
                pager.onPage(commonOkhttp, mContext, data.getPageVo().getList());
            }

            @Override
            public void onOther(JsonResult<ProfitDetailsBean2> response) {
                super.onOther(response);
                // A non-success result adds no rows, and the loading indicator is stopped so the
                // list does not stay in a refreshing state.
                pager.finishLoading();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // A network failure ends loading in the same way, leaving the rows already shown
                // in place.
                pager.finishLoading();
            }
        });
        commonOkhttp.Execute();
    }

    private void setAdapter() {
        // Rows use the customer profit detail layout; the line list inside it is not needed here,
        // since every line of an order shown is this one product.
        BaseQuickAdapter adapter = new BaseQuickAdapter<ProfitDetailsBean2.PageVoBean.ListBean, BaseViewHolder>(R.layout.item_customerprofit_details, list) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, ProfitDetailsBean2.PageVoBean.ListBean listBean) {
                baseViewHolder
                        .setText(R.id.tv_item_customerprofitxq_code, "订单号：" + listBean.getBillNo())
                        .setText(R.id.tv_item_customerprofitxq_sddate, "送达日期：" + listBean.getDeliveryTime())
                        .setText(R.id.tv_item_customerprofitxq_khname, "客户名称：" + listBean.getName())
                        .setText(R.id.tv_item_customerprofitxq_xsj, "销售额：" + listBean.getSubtotal())
                        .setText(R.id.tv_item_customerprofitxq_cgj, "成本：" + listBean.getSubpur())
                        .setText(R.id.tv_item_customerprofitxq_profit, "利润：" + listBean.getLirun())
                        .setGone(R.id.tv_item_customerprofitxq_isopen, true)
                        .setGone(R.id.ll_item_customerprofitxq_details, true);
            }
        };
        rv.setAdapter(adapter);
        // The pager is built only after the adapter is attached, and getDetails is the callback it
        // uses to fetch the next page.
        pager = new ListPager<>(list, adapter, srl, this::getDetails);
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_list;
    }

    @Override
    public String setTitleText() {
        // The same "name" extra is both the screen title and the materialname request parameter.
        return getIntent().getStringExtra("name");
    }
}
