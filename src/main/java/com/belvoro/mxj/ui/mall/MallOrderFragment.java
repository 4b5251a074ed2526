/*
 * Lists mall orders page by page, filtered by a status tab and a search keyword, and lets the user
 * open, print or ship each one. Every tab change, keystroke, pull-to-refresh or successful
 * shipment sets page to 1 and calls getData, whose callback clears list on page 1 and appends
 * otherwise; load-more increments page first. page, orderStatus and list are shared by every
 * request, callback and event. Sticky CommonEvents either reload from page 1 or patch a single row
 * in place by its index.
 */
package com.belvoro.mxj.ui.mall;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.MallOrderAdapter;
import com.belvoro.mxj.base.BaseFragment;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.MallOrderBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.printyingmei.YuLanImageActivity;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnItemClickListener;
import com.belvoro.mxj.utils.print.TripletConnectUtil;
import com.belvoro.mxj.views.DialogCommonTip;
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

/**
 * @描述 商城订单
 */
public class MallOrderFragment extends BaseFragment {
    /**
     * These fields are filled by ButterKnife.bind in onCreateView and are null before it runs.
     */
    @BindView(R.id.et_mall_order_search)
    EditText etSearch;
    @BindView(R.id.tv_all_order_mall)
    TextView tvAll;
    @BindView(R.id.line_all_order_mall)
    View lineAll;
    @BindView(R.id.tv_daifahuo_order_mall)
    TextView tvDaifahuo;
    @BindView(R.id.line_daifahuo_order_mall)
    View lineDaifahuo;
    @BindView(R.id.tv_daiqianshou_order_mall)
    TextView tvDaiqianshou;
    @BindView(R.id.line_daiqianshou_order_mall)
    View lineDaiqianshou;
    @BindView(R.id.tv_yiwancheng_order_mall)
    TextView tvYiwancheng;
    @BindView(R.id.line_yiwancheng_order_mall)
    View lineYiwancheng;
    @BindView(R.id.tv_cancel_order_mall)
    TextView tvCancel;
    @BindView(R.id.line_cancel_order_mall)
    View lineCancel;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.iv_include_noData)
    ImageView ivIncludeNoData;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private String isPrint = "";
    /**
     * One-based page number sent as pageNum; every fresh query resets it to 1.
     */
    int page = 1;  //当前页
    /**
     * The same list instance is handed to the adapter, so it is only ever mutated in place and
     * followed by notifyDataSetChanged.
     */
    List<MallOrderBean.ListBean.ListBean1> list;
    MallOrderAdapter adapter;
    /**
     * Status filter sent to the server: "" means all orders, and "0" to "3" are the four tabs set
     * in onViewClicked; it also drives changeTitle and the row-removal rule in
     * refreshEventBusSticky.
     */
    private String orderStatus = "";
    private int requestGen = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_mall, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        // The TextWatcher is added later in initData, so restoring the saved "ordername" text here
        // does not trigger an extra fetch.
        etSearch.setText(SharedPreferenceUtil.getStringData("ordername"));
        etSearch.setSelection(etSearch.getText().toString().length());
        // initData must come before getData, because the response callback writes into the list
        // and adapter it creates.
        initData();
        getData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky, so an event posted before this fragment registered is still delivered.
     * "refreshMallOrder" reloads from page 1, while "refreshMallOrderOne" updates row x with
     * status A and total money B.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshEventBusSticky(CommonEvent callBack) {
        if ("refreshMallOrder".equals(callBack.getTag())) {
            page = 1;
            getData();
        } else if ("refreshMallOrderOne".equals(callBack.getTag())) {
            int x = callBack.getX();
            // Example: on the "0" tab, a row whose status is "0" and whose new status is "1" no
            // longer matches the filter, so it is removed; in every other case the row stays and
            // takes the new status and money. x must be a valid index into list.
            if ("0".equals(orderStatus) && "0".equals(list.get(x).getOrderStatus()) && "1".equals(callBack.getA())) {
                list.remove(x);
            } else {
                list.get(x).setOrderStatus(callBack.getA());
                list.get(x).setOrderTotalMoney(callBack.getB());
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void initData() {
        list = new ArrayList<>();
        adapter = new MallOrderAdapter(getActivity(), list
        );
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // isFastClick filters rapid repeat taps so each action starts once.
                if (UtilBox.isFastClick()) {
                    return;
                }
                switch (v.getId()) {
                    case R.id.item_ll_mall_order_details:  //详情
                        startActivity(new Intent(getActivity(), MallOrderDetailsActivity.class)
                                .putExtra("position", position)
                                .putExtra("id", list.get(position).getId())
                        );
                        break;
                    case R.id.item_tv_mall_order_print:  //打印
                        startActivity(new Intent(getActivity(), YuLanImageActivity.class)
                                .putExtra("id", list.get(position).getId())
                                .putExtra("type", "MallOrder")
                        );
                        break;
                    case R.id.item_tv_mall_order_send:  //发货
                        // send runs only from the confirm callback, so nothing is posted unless
                        // the user accepts.
                        new DialogCommonTip(getActivity(), "确定", "确定要发货吗?", new DialogCommonTip.OnDialogClickListener() {
                            @Override
                            public void onDialogClick() {
                                send(position);
                            }
                        });
                        break;
                }
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getData();
            }
        });
        refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The next page is appended, because getData's callback clears list only when page
                // is 1.
                page++;
                getData();
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every text change with the box's current text, and each change starts a
                // new page-1 request.
                page = 1;
                getData();
            }
        });

    }

    /**
     * Posts the order's id to the deliver endpoint and, on success, reloads from page 1 so the row
     * shows its new status. Only onSuccess is overridden, so on failure the list is left as it
     * was.
     */
    private void send(int position) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/companypc/finStoreOrder/deliver");
        okhttp.putParams("id", list.get(position).getId());
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(getActivity()) {
            @Override
            public void onSuccess(EmptyBean data) {
                showMessage("发货成功");
                page = 1;
                getData();
            }
        });
        okhttp.Execute();
    }

    /**
     * Requests one page of 10 orders for the current keyword and orderStatus, with both dates sent
     * empty. The three callbacks all stop the refresh and load-more indicators; only onSuccess
     * changes the list.
     */
    private void getData() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/companypc/finStoreOrder/pageList");
        okhttp.putParams("keyWords", etSearch.getText().toString());
        okhttp.putParams("orderStatus", orderStatus);
        okhttp.putParams("startDate", "");
        okhttp.putParams("endDate", "");
        okhttp.putParams("pageNum", page + "");
        okhttp.putParams("pageSize", "10");
        if (page == 1) {
            requestGen++;
        }
        final int gen = requestGen;
        final int reqPage = page;
        okhttp.putCallback(new MyGenericsCallback<MallOrderBean>(getActivity(), false) {
            @Override
            public void onSuccess(MallOrderBean data) {
                // One callback serves pull-to-refresh, load-more and plain reloads, so both
                // indicators are stopped; the null check avoids touching the layout if it is not
                // bound.
                if (refresh != null) {
                    refresh.finishRefresh();
                    refresh.finishLoadmore();
                }
                // Page 1 replaces the rows and later pages append. Example: page 2 with 10 rows
                // already shown and 10 returned leaves 20 rows.
                if (gen != requestGen) {
                    return;
                }
                if (reqPage == 1) {
                    list.clear();
                }
                list.addAll(data.getList().getList());
                adapter.notifyDataSetChanged();
                // The empty image reflects the whole accumulated list, not just this page, so an
                // empty later page keeps earlier rows visible.
                if (ivIncludeNoData != null) {
                    if (list.size() == 0) {
                        ivIncludeNoData.setVisibility(View.VISIBLE);
                    } else {
                        ivIncludeNoData.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (reqPage > 1 && page == reqPage) {
                    page--;
                }
                if (refresh != null) {
                    refresh.finishRefresh();
                    refresh.finishLoadmore();
                }
            }

            @Override
            public void onOther(JsonResult<MallOrderBean> data) {
                super.onOther(data);
                if (reqPage > 1 && page == reqPage) {
                    page--;
                }
                if (refresh != null) {
                    refresh.finishRefresh();
                    refresh.finishLoadmore();
                }
            }
        });
        okhttp.Execute();
    }

    /**
     * Each status tab sets orderStatus, restyles the tabs and reloads from page 1, keeping
     * whatever keyword is in the search box.
     */
    @OnClick({R.id.tv_mall_order_sanlian, R.id.ll_all_order_mall, R.id.ll_daifahuo_order_mall, R.id.ll_daiqianshou_order_mall, R.id.ll_yiwancheng_order_mall, R.id.ll_cancel_order_mall})
    public void onViewClicked(View view) {
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_all_order_mall:
                orderStatus = "";
                changeTitle();
                page = 1;
                getData();
                break;
            case R.id.ll_daifahuo_order_mall:
                orderStatus = "0";
                changeTitle();
                page = 1;
                getData();
                break;
            case R.id.ll_daiqianshou_order_mall:
                orderStatus = "1";
                changeTitle();
                page = 1;
                getData();
                break;
            case R.id.ll_yiwancheng_order_mall:
                orderStatus = "2";
                changeTitle();
                page = 1;
                getData();
                break;
            case R.id.ll_cancel_order_mall:
                orderStatus = "3";
                changeTitle();
                page = 1;
                getData();
                break;
            case R.id.tv_mall_order_sanlian:  //手动三联连接
                // This only constructs TripletConnectUtil; it does not change the filter or the
                // list.
                new TripletConnectUtil(getActivity());
                break;
        }
    }

    /**
     * Resets all five tabs to c_666 with their underlines hidden, then marks the one matching
     * orderStatus in c_333 with its underline shown. A value other than "" or "0" to "3" leaves
     * every tab unmarked.
     */
    private void changeTitle() {
        tvAll.setTextColor(getResources().getColor(R.color.c_666));
        lineAll.setVisibility(View.GONE);
        tvDaifahuo.setTextColor(getResources().getColor(R.color.c_666));
        lineDaifahuo.setVisibility(View.GONE);
        tvDaiqianshou.setTextColor(getResources().getColor(R.color.c_666));
        lineDaiqianshou.setVisibility(View.GONE);
        tvYiwancheng.setTextColor(getResources().getColor(R.color.c_666));
        lineYiwancheng.setVisibility(View.GONE);
        tvCancel.setTextColor(getResources().getColor(R.color.c_666));
        lineCancel.setVisibility(View.GONE);
        if ("".equals(orderStatus)) {
            tvAll.setTextColor(getResources().getColor(R.color.c_333));
            lineAll.setVisibility(View.VISIBLE);
        } else if ("0".equals(orderStatus)) {
            tvDaifahuo.setTextColor(getResources().getColor(R.color.c_333));
            lineDaifahuo.setVisibility(View.VISIBLE);
        } else if ("1".equals(orderStatus)) {
            tvDaiqianshou.setTextColor(getResources().getColor(R.color.c_333));
            lineDaiqianshou.setVisibility(View.VISIBLE);
        } else if ("2".equals(orderStatus)) {
            tvYiwancheng.setTextColor(getResources().getColor(R.color.c_333));
            lineYiwancheng.setVisibility(View.VISIBLE);
        } else if ("3".equals(orderStatus)) {
            tvCancel.setTextColor(getResources().getColor(R.color.c_333));
            lineCancel.setVisibility(View.VISIBLE);
        }
    }
}
