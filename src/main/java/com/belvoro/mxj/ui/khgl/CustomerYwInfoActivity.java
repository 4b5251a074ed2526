/*
 * Shows a paged list of collateral items held for one customer or supplier, with totals, and lets
 * the user open a history screen or return items. whereFrom is read once in onCreate. It picks the
 * customer endpoints when it equals "customer" and the supplier endpoints otherwise, for both
 * listing and returning. getDatas and the refresh listener share the page counter: page 1 replaces
 * the list, later pages append to it, and each non-empty response advances the counter. A
 * successful return resets to page 1 and reloads.
 */
package com.belvoro.mxj.ui.khgl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.CustomerYwInfoBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.ui.mine.OverFlowActivity;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnStringsClickListener;
import com.belvoro.mxj.views.DialogHuankuang;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CustomerYwInfoActivity extends BaseActivity {

    @BindView(R.id.tv_customerywinfo_count)
    TextView tvCustomerywinfoCount;
    @BindView(R.id.tv_customerywinfo_money)
    TextView tvCustomerywinfoMoney;
    @BindView(R.id.rv_customerywinfo)
    RecyclerView rvCustomerywinfo;
    @BindView(R.id.srl_customerywinfo)
    SmartRefreshLayout srlCustomerywinfo;

    private BaseQuickAdapter adapter;
    /**
     * Created in setAdapter and handed to the adapter, so getDatas must change its contents rather
     * than replace it.
     */
    private List<CustomerYwInfoBean.ListBean.ListBeanX> list;
    /**
     * Next page to request. It starts at 1 and grows by one after each page that returned items.
     */
    private int page = 1;
    private String whereFrom = "";

    @Override
    public int setBaseView() {
        return R.layout.activity_customer_ywinfo;
    }

    @Override
    public String setTitleText() {
        return getIntent().getStringExtra("khname");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        whereFrom = getIntent().getStringExtra("whereFrom");
        setAdapter();
        getDatas();
    }

    private void getDatas() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        if (whereFrom.equals("customer")) {
            commonOkhttp.putUrl(MyUrl.baseUrl + "/api/customerCollateral/pageList");
            commonOkhttp.putParams("customerId", getIntent().getStringExtra("khid"));
        } else {
            commonOkhttp.putUrl(MyUrl.baseUrl + "/api/supplierCollateral/pageList");
            commonOkhttp.putParams("supplierId", getIntent().getStringExtra("khid"));
        }
        // Fifteen rows per request. Between load-more calls, page is the only value that changes.
        commonOkhttp.putParams("pageSize", "15");
        commonOkhttp.putParams("pageNum", page + "");
        commonOkhttp.putCallback(new MyGenericsCallback<CustomerYwInfoBean>(this) {
            @Override
            public void onSuccess(CustomerYwInfoBean data) {
                super.onSuccess(data);
                // The totals come from every response, so they are refreshed even when the page is
                // empty.
                tvCustomerywinfoCount.setText("押物总数：" + data.getTotal().getTotalNum());
                tvCustomerywinfoMoney.setText("押物总金额：" + data.getTotal().getTotalMoney());
                if (page == 1) {
                    list.clear();
                }
                // An empty page leaves page unchanged, so a later load-more repeats the same
                // request.
                if (data.getList().getList().size() > 0) {
                    list.addAll(data.getList().getList());
                    page++;
                } else {
                    commonOkhttp.showNoData(mContext, page);
                }
                adapter.notifyDataSetChanged();
                // The null check covers a response arriving after unbind has cleared the bound
                // views. The spinners are stopped on success, onOther and onError alike, so
                // neither gesture stays stuck.
                if (srlCustomerywinfo != null) {
                    srlCustomerywinfo.finishRefresh();
                    srlCustomerywinfo.finishLoadmore();
                }
            }

            @Override
            public void onOther(JsonResult<CustomerYwInfoBean> data) {
                super.onOther(data);
                if (srlCustomerywinfo != null) {
                    srlCustomerywinfo.finishRefresh();
                    srlCustomerywinfo.finishLoadmore();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (srlCustomerywinfo != null) {
                    srlCustomerywinfo.finishRefresh();
                    srlCustomerywinfo.finishLoadmore();
                }
            }
        });
        commonOkhttp.Execute();
    }

    private void setAdapter() {
        list = new ArrayList<>();
        adapter = new BaseQuickAdapter<CustomerYwInfoBean.ListBean.ListBeanX, BaseViewHolder>(R.layout.item_customer_ywinfo, list) {
            @Override
            protected void convert(BaseViewHolder holder, CustomerYwInfoBean.ListBean.ListBeanX item) {
                // The row number is the adapter position plus one, so the third row shows 3.
                holder.setText(R.id.tv_item_customerywinfo_code, (holder.getBindingAdapterPosition() + 1) + "")
                        .setText(R.id.tv_item_customerywinfo_name, item.getName())
                        .setText(R.id.tv_item_customerywinfo_num, item.getNum())
                        .setText(R.id.tv_item_customerywinfo_money, item.getPrice());
            }
        };
        rvCustomerywinfo.setAdapter(adapter);

        srlCustomerywinfo.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getDatas();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts from page 1, so the success handler clears the old rows.
                // Load-more keeps the current page.
                page = 1;
                getDatas();
            }
        });
    }

    @OnClick({R.id.btn_customerywinfo_huanjl, R.id.btn_customerywinfo_huan})
    public void onClick(View view) {
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_customerywinfo_huanjl:
                startActivity(new Intent(mContext, OverFlowActivity.class)
                        .putExtra("khid", getIntent().getStringExtra("khid"))
                        .putExtra("whereFrom", whereFrom));
                break;
            case R.id.btn_customerywinfo_huan:
                // The dialog's listener receives two strings, which are passed on as the id and
                // num for huankuang.
                new DialogHuankuang(mContext, getIntent().getStringExtra("khid"), whereFrom, new OnStringsClickListener() {
                    @Override
                    public void onStringClick(String... result) {
                        huankuang(result[0], result[1]);
                    }
                });
                break;
        }
    }

    /**
     * Posts the id and num to the customer or supplier return endpoint chosen by whereFrom. On
     * success it reloads from the first page, so the counts and totals reflect the change.
     */
    private void huankuang(String id, String num) {
        CommonOkhttp okhttp = new CommonOkhttp();
        if (whereFrom.equals("customer")) {
            okhttp.putUrl(MyUrl.baseUrl + "/api/customerCollateral/huankuang");
        } else {
            okhttp.putUrl(MyUrl.baseUrl + "/api/supplierCollateral/huankuang");
        }
        okhttp.putParams("id", id);
        okhttp.putParams("num", num);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                ToastUtils.getInstance(mContext).showMessage("操作成功");
                page = 1;
                getDatas();
            }
        });
        okhttp.Execute();
    }
}
