/*
 * Lists payment orders twenty at a time from the paymentList endpoint. Results are filtered by
 * customer phone and name, a status code and a date range kept in fields. Every reload path
 * (creation, becoming visible again, pull-to-refresh, a "refreshOrders" event or confirming the
 * search dialog) sets page and calls getData. getData's callback replaces the list when page is 1
 * and appends otherwise. Tapping a row opens OrderDetailsActivity with that row's id, bill number,
 * creation time and a display name.
 */
package com.belvoro.mxj.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.DDXXAdapter;
import com.belvoro.mxj.base.BaseFragment;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.DDXXBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.http.NetBean;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.views.DialogDDSearch;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFragment extends BaseFragment {

    @BindView(R.id.refresh_ddxx)
    SmartRefreshLayout srl;
    @BindView(R.id.rv_ddxx)
    RecyclerView rv;
    @BindView(R.id.iv_include_noData)
    ImageView ivIncludeNoData;

    /**
     * One-based page number; load-more increments it before requesting and a failed request
     * takes it back, and every other path resets it to 1.
     */
    int page = 1;
    DDXXAdapter adapter;
    List<DDXXBean> list;

    String mPhone;
    String mName;
    /**
     * Default status filter sent as finPaymentStatus; mStatusName is only passed to the search
     * dialog for display.
     */
    private String mStatus = "3";
    private String mStatusName = "未付款";
    String mStartTime;
    String mEndTime;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        // Read before initData and getData so the first request already filters by these stored
        // values.
        mName = SharedPreferenceUtil.getStringData("ordername");
        mPhone = SharedPreferenceUtil.getStringData("orderphone");
        initData();
        getData();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            SharedPreferenceUtil.SaveData("ordername", "");
            SharedPreferenceUtil.SaveData("orderphone", "");
        } else {
            mName = "";
            mPhone = "";
            mStatus = "3";
            mStatusName = "未付款";
            mStartTime = "";
            mEndTime = "";
            page = 1;
            getData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(CommonEvent callBack) {
        if ("refreshOrders".equals(callBack.getTag())) {
            // Resetting to page 1 makes the callback replace the list instead of appending to it.
            page = 1;
            getData();
        }
    }

    private void initData() {

        list = new ArrayList<>();
        adapter = new DDXXAdapter(getActivity(), list);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);

        adapter.setOnItemClickListener(new DDXXAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Only clicks on the row layout open the details; other view ids passed to the
                // listener are ignored.
                if (v.getId() == R.id.item_llayout_ddxx) {
                    // A customerId of "0" gets a fixed temporary-customer label with a masked
                    // phone. Otherwise name and phone are joined by two spaces, so name "A" and
                    // phone "1" give "A  1".
                    String name = "0".equals(list.get(position).getCustomerId()) ? "临时客户  ***********" : list.get(position).getCustomerName() + "  " + list.get(position).getCustomerPhone();
                    startActivity(new Intent(getActivity(), OrderDetailsActivity.class)
                            .putExtra("id", list.get(position).getId())
                            .putExtra("billNo", list.get(position).getBillNo())
                            .putExtra("time", list.get(position).getCreateTime())
                            .putExtra("name", name));
                }
            }
        });

        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getData();
            }
        });
        srl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Increments page before the request; the callback then appends because page is no
                // longer 1.
                page++;
                getData();
            }
        });
    }

    private void getData() {

        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/fin-payment/paymentList");
        okhttp.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));
        okhttp.putParams("customerPhone", mPhone);
        okhttp.putParams("pageNum", page + "");
        // Fixed page size of 20, sent with the page number as strings.
        okhttp.putParams("pageSize", "20");
        okhttp.putParams("finPaymentStatus", mStatus);
        okhttp.putParams("customerName", mName);
        okhttp.putParams("startDate", mStartTime);
        okhttp.putParams("endDate", mEndTime);

        okhttp.putCallback(new MyGenericsCallback<NetBean.DDXXListEntity>(getActivity()) {
            @Override
            public void onSuccess(NetBean.DDXXListEntity data) {
                // Null checks guard against the bound views being gone when the response arrives.
                // Both animations are stopped, whichever gesture started the request.
                if (srl != null) {
                    srl.finishRefresh();
                    srl.finishLoadmore();
                }

                // Page 1 replaces the list and later pages append, so a second page of 20 rows
                // after a first of 20 leaves 40.
                if (page == 1) list.clear();
                // addAll accepts data directly because the response entity is itself a collection
                // of DDXXBean.
                list.addAll(data);
                adapter.notifyDataSetChanged();

                if (ivIncludeNoData != null) {
                    // Visibility depends on the combined list, so an empty later page does not
                    // show the empty-state image.
                    if (list.size() == 0) {
                        ivIncludeNoData.setVisibility(View.VISIBLE);
                    } else {
                        ivIncludeNoData.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures and non-success results stop the refresh and load animations, take a
                // failed load-more's page back so the next pull asks for it again, and leave the
                // list unchanged.
                super.onError(call, e, id);
                if (page > 1) {
                    page--;
                }
                if (srl != null) {
                    srl.finishRefresh();
                    srl.finishLoadmore();
                }
            }

            @Override
            public void onOther(JsonResult<NetBean.DDXXListEntity> data) {
                super.onOther(data);
                if (page > 1) {
                    page--;
                }
                if (srl != null) {
                    srl.finishRefresh();
                    srl.finishLoadmore();
                }
            }
        });
        okhttp.Execute();
    }

    @OnClick(R.id.ibtn_search_order)
    public void onViewClicked() {
        // Ignores rapid repeat taps so that only one search dialog is created.
        if (UtilBox.isFastClick()) return;

        // The dialog opens pre-filled with the current filters. Confirming replaces all six values
        // and reloads from page 1.
        new DialogDDSearch(getActivity(), mPhone, mName, mStatus, mStatusName, mStartTime, mEndTime, new DialogDDSearch.OnStringClickListener() {
            @Override
            public void onclick(String phone, String name, String status, String statusName, String startTime, String endTime) {
                mPhone = phone;
                mName = name;
                mStatus = status;
                mStatusName = statusName;
                mStartTime = startTime;
                mEndTime = endTime;
                page = 1;
                getData();
            }
        });
    }
}
