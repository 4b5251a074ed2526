/*
 * Shows a paged list of one customer's orders with sales, cost and profit, fetched from the server
 * using the customer id and time range passed in the launching intent. onCreate hides the search
 * and sort bars, builds the adapter and asks for the first page. Pull-to-refresh resets the page
 * counter and reloads, and load-more asks for the next page. Each order row can be expanded to
 * show its line items in a nested list. The page counter and the backing list are shared between
 * the request callback and the refresh listener.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CustomerProfitDetailsActivity extends BaseActivity {

    @BindView(R.id.ll_list_search)
    LinearLayout llListSearch;
    @BindView(R.id.ll_list_sort)
    LinearLayout llListSort;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rv)
    RecyclerView rv;


    /**
     * Next page number to request. It starts at 1, is reset to 1 on refresh, and is incremented
     * only after a page returns rows, so after an empty page the next load-more asks for that same
     * page again.
     */
    private int page = 1;
    private BaseQuickAdapter adapter;
    /**
     * Backing list given to the adapter in setAdapter; the callback clears and fills this same
     * instance in place, so the adapter only sees the data while the field keeps that instance.
     */
    private List<ProfitDetailsBean2.PageVoBean.ListBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        llListSearch.setVisibility(View.GONE);
        llListSort.setVisibility(View.GONE);
        // setAdapter must run before getDetails, because the success callback uses list and
        // adapter, which are both created there.
        setAdapter();
        getDetails();
    }

    private void getDetails() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/productSellDetails1New");
        commonOkhttp.putParams("customerId", getIntent().getStringExtra("customerId"));
        commonOkhttp.putParams("startTime1", getIntent().getStringExtra("startTime1"));
        commonOkhttp.putParams("endTime1", getIntent().getStringExtra("endTime1"));
        // Page size is fixed at 20 rows per request.
        commonOkhttp.putParams("pageNum", page + "");
        commonOkhttp.putParams("pageSize", "20");
        commonOkhttp.putCallback(new MyGenericsCallback<ProfitDetailsBean2>(this) {
            @Override
            public void onSuccess(ProfitDetailsBean2 profitDetailsBean2) {
                super.onSuccess(profitDetailsBean2);
                // Every callback ends both the refresh and the load-more animation, whichever one
                // started the request, so the indicator stops on success, server-reported failure
                // and network error alike.
                if (srl != null) {
                    srl.finishRefresh();
                    srl.finishLoadmore();
                }
                // A first-page result replaces the rows instead of appending them. For example,
                // after pages 1 and 2 have loaded 40 rows, a refresh sets page to 1, this clears
                // the list, the 20 new rows become the whole list, and page becomes 2.
                if (page == 1) {
                    list.clear();
                }
                if (profitDetailsBean2.getPageVo().getList().size() > 0) {
                    list.addAll(profitDetailsBean2.getPageVo().getList());
                    page++;
                } else {
                    // On an empty page, page is left unchanged and the current page number is
                    // passed to showNoData.
                    commonOkhttp.showNoData(mContext, page);
                }
                // Runs even when nothing was added, so an emptied first page redraws as an empty
                // list.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onOther(JsonResult<ProfitDetailsBean2> response) {
                super.onOther(response);
                if (srl != null) {
                    srl.finishRefresh();
                    srl.finishLoadmore();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (srl != null) {
                    srl.finishRefresh();
                    srl.finishLoadmore();
                }
            }
        });
        commonOkhttp.Execute();
    }


    private void setAdapter() {
        list = new ArrayList<>();
        adapter = new BaseQuickAdapter<ProfitDetailsBean2.PageVoBean.ListBean, BaseViewHolder>(R.layout.item_customerprofit_details, list) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, ProfitDetailsBean2.PageVoBean.ListBean listBean) {
                baseViewHolder
                        .setText(R.id.tv_item_customerprofitxq_code, "订单号：" + listBean.getBillNo())
                        .setText(R.id.tv_item_customerprofitxq_sddate, "送达日期：" + listBean.getDeliveryTime())
                        .setText(R.id.tv_item_customerprofitxq_khname, "客户名称：" + listBean.getName())
                        .setText(R.id.tv_item_customerprofitxq_xsj, "销售额：" + listBean.getSubtotal())
                        .setText(R.id.tv_item_customerprofitxq_cgj, "成本：" + listBean.getSubpur())
                        .setText(R.id.tv_item_customerprofitxq_profit, "利润：" + listBean.getLirun())
                        .setText(R.id.tv_item_customerprofitxq_isopen, listBean.isOpen() ? "收起明细" : "展开明细")
                        .setGone(R.id.ll_item_customerprofitxq_details, !listBean.isOpen());
                // The listener is set on every bind and captures this row's bean. The expanded
                // state lives on the bean, so it survives scrolling and view reuse. The full
                // notify rebinds the rows so the toggle text and the details visibility follow the
                // new state.
                baseViewHolder.getView(R.id.tv_item_customerprofitxq_isopen).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listBean.isOpen()) {
                            listBean.setOpen(false);
                        } else {
                            listBean.setOpen(true);
                        }
                        notifyDataSetChanged();
                    }
                });
                // A new nested adapter is built on each bind over this order's own line-item list.
                BaseQuickAdapter baseQuickAdapter = new BaseQuickAdapter<ProfitDetailsBean2.PageVoBean.ListBean.ListBeanX, BaseViewHolder>(R.layout.item_customerprofit_xq_item, listBean.getList()) {

                    @Override
                    protected void convert(BaseViewHolder baseViewHolder, ProfitDetailsBean2.PageVoBean.ListBean.ListBeanX listBeanX) {

                        // Even positions get white and odd positions get backgroundcolor. The
                        // serial number shown is the position plus one, so the first line item
                        // reads 1.
                        baseViewHolder.setBackgroundColor(R.id.ll_item_customerprofit_xq_item, baseViewHolder.getBindingAdapterPosition() % 2 == 0 ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.backgroundcolor))
                                .setText(R.id.tv_item_customerprofit_xq_item_code, baseViewHolder.getBindingAdapterPosition() + 1 + "")
                                .setText(R.id.tv_item_customerprofit_xq_item_name, listBeanX.getMaterialname())
                                .setText(R.id.tv_item_customerprofit_xq_item_chl, listBeanX.getRealAmount() + "")
                                .setText(R.id.tv_item_customerprofit_xq_item_xsj, listBeanX.getRealPrice() + "")
                                .setText(R.id.tv_item_customerprofit_xq_item_cgj, listBeanX.getInPrice() + "")
                                .setText(R.id.tv_item_customerprofit_xq_item_lr, listBeanX.getLirun() + "");
                    }
                };
                RecyclerView recyclerView = baseViewHolder.getView(R.id.rv_item_customerprofitxq);
                recyclerView.setAdapter(baseQuickAdapter);
            }
        };
        rv.setAdapter(adapter);
        // Load-more calls getDetails without changing page, because page already points past the
        // last page that returned rows.
        srl.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getDetails();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getDetails();
            }
        });
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_list;
    }

    @Override
    public String setTitleText() {
        return "出货明细";
    }
}
