/*
 * Shows a paged list of other-expense records in a RecyclerView, with pull-to-refresh and
 * load-more. The page counter is shared state. A refresh or the sticky "RefreshOtherExpense" event
 * resets it to 1. Each successful non-empty response appends its rows and moves the counter
 * forward, and an empty response leaves it unchanged. Every network callback closes both the
 * refresh and load-more indicators. The right-hand title action opens AddOtherExpenseActivity.
 */
package com.belvoro.mxj.ui.mine.data;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.OtherExpenseBean;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OtherExpenseActivity extends BaseActivity {


    @BindView(R.id.rv_qtfi)
    RecyclerView rvQtfi;
    @BindView(R.id.srl_qtfi)
    SmartRefreshLayout srlQtfi;
    private BaseQuickAdapter adapter;
    /**
     * Backing list shared with the adapter. It is assigned only in setAdapter, and after that only
     * its contents change, so the adapter always sees the same instance.
     */
    private List<OtherExpenseBean.ListBean.ListBeanX> list;

    /**
     * Next page to request, starting at 1. For example, after pages 1 and 2 load with rows it
     * holds 3, so load-more asks for pageNum 3.
     */
    private int page = 1;

    @Override
    public int setBaseView() {
        return R.layout.activity_otherexpense;
    }

    @Override
    public String setTitleText() {
        return "其他费用";
    }

    @Override
    public void moreTextListener() {
        super.moreTextListener();
        // The right-hand title action, labelled in onCreate, opens the add screen.
        goToActivity(AddOtherExpenseActivity.class);
    }

    /**
     * Sticky, so an event posted before this activity registered is still delivered when it
     * registers. Only the tag "RefreshOtherExpense" triggers a reload from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void refreshEventBusSticky(CommonEvent callBack) {
        if ("RefreshOtherExpense".equals(callBack.getTag())) {
            page = 1;
            getLists();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops holding this activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fields must be bound before setAdapter uses rvQtfi and srlQtfi.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setTvRight("新增");
        setAdapter();
        getLists();
    }

    /**
     * Requests one page of 10 rows for the current page value.
     */
    private void getLists() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/costElse/pageList");
        commonOkhttp.putParams("pageNum", page + "");
        commonOkhttp.putParams("pageSize", "10");
        commonOkhttp.putCallback(new MyGenericsCallback<OtherExpenseBean>(this) {
            @Override
            public void onSuccess(OtherExpenseBean data) {
                super.onSuccess(data);
                // A first-page response replaces the list instead of appending to it, so a refresh
                // does not duplicate rows.
                if (page == 1) {
                    list.clear();
                }

                // Only a non-empty page moves page forward. An empty one keeps it, so the next
                // load-more asks for the same page again, and showNoData is told which page came
                // back empty.
                if (data.getList().getList().size() > 0) {
                    list.addAll(data.getList().getList());
                    page++;
                } else {
                    commonOkhttp.showNoData(mContext, page);
                }

                adapter.notifyDataSetChanged();
                // The views may be null when the callback arrives, so the indicators are closed
                // only when present. Both are closed because the same request serves refresh and
                // load-more.
                if (srlQtfi != null) {
                    srlQtfi.finishRefresh();
                    srlQtfi.finishLoadmore();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (srlQtfi != null) {
                    srlQtfi.finishRefresh();
                    srlQtfi.finishLoadmore();
                }
            }

            @Override
            public void onOther(JsonResult<OtherExpenseBean> data) {
                super.onOther(data);
                if (srlQtfi != null) {
                    srlQtfi.finishRefresh();
                    srlQtfi.finishLoadmore();
                }
            }
        });
        commonOkhttp.Execute();
    }

    private void setAdapter() {
        list = new ArrayList<>();
        adapter = new BaseQuickAdapter<OtherExpenseBean.ListBean.ListBeanX, BaseViewHolder>(R.layout.item_otherexpense, list) {
            @Override
            protected void convert(BaseViewHolder helper, OtherExpenseBean.ListBean.ListBeanX item) {
                // The row number is the adapter position plus one, so the first row shows 1.
                helper.setText(R.id.tv_item_otherexpense_code, (helper.getBindingAdapterPosition() + 1) + "")
                        .setText(R.id.tv_item_otherexpense_name, item.getCostTypeName())
                        .setText(R.id.tv_item_otherexpense_time, item.getStartDate() + "~" + item.getEndDate())
                        .setText(R.id.tv_item_otherexpense_kh, item.getCustomerName())
                        .setText(R.id.tv_item_otherexpense_daymoney, item.getAvegMoney())
                        .setText(R.id.tv_item_otherexpense_money, item.getTotalMoney());
            }
        };
        rvQtfi.setAdapter(adapter);
        // Load-more keeps the current page, which already points past the last loaded one; refresh
        // resets it to 1 first.
        srlQtfi.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getLists();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getLists();
            }
        });
    }

}
