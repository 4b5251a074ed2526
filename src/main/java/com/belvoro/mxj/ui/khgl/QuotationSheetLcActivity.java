/*
 * Shows a paged list of one customer's quotation sheets (报价表) and opens a detail screen when a row
 * is tapped; the customer id arrives in the "khid" intent extra. onCreate hides two layout areas,
 * wires the adapter and refresh listener, then fetches the first page. getData posts customerId,
 * pageNum and a page size of 15, and a successful response is appended to the list the adapter
 * renders. Pull-to-refresh resets page to 1 so that the next success clears the list first, while
 * load-more simply requests the current page. Every callback path stops both spinners.
 */
package com.belvoro.mxj.ui.khgl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.QuotationSheetLcBean;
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

//报价表
public class QuotationSheetLcActivity extends BaseActivity {
    @BindView(R.id.ll_bjb_top)
    LinearLayout llBjbTop;
    @BindView(R.id.rv_bjb)
    RecyclerView rvBjb;
    @BindView(R.id.srl_bjb)
    SmartRefreshLayout srlBjb;
    @BindView(R.id.ll_bjb_btns)
    LinearLayout llBjbBtns;
    /**
     * Raw adapter bound to list in setAdapter; it must exist before any response reaches
     * notifyDataSetChanged.
     */
    private BaseQuickAdapter adapter;
    /**
     * Next page number to request: starts at 1, goes back to 1 on refresh, and rises only after a
     * non-empty page. Example: after pages 1 and 2 have loaded it holds 3, which load-more then
     * asks for.
     */
    private int page = 1;
    /**
     * Shared by reference with the adapter, so it is changed in place and never reassigned.
     */
    private List<QuotationSheetLcBean.ListBean.ListBeanX> list = new ArrayList<>();

    @Override
    public int setBaseView() {
        return R.layout.activity_quotationsheet;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The top area and the button bar in this layout are not used on this screen.
        llBjbBtns.setVisibility(View.GONE);
        llBjbTop.setVisibility(View.GONE);
        // setAdapter runs first so that adapter and the refresh listener are in place before the
        // request can finish.
        setAdapter();
        getData();
    }

    private void getData() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/proposal/listByCustomer");
        commonOkhttp.putParams("customerId", getIntent().getStringExtra("khid"));
        commonOkhttp.putParams("pageNum", page + "");
        commonOkhttp.putParams("pageSize", "15");
        commonOkhttp.putCallback(new MyGenericsCallback<QuotationSheetLcBean>(this) {
            @Override
            public void onSuccess(QuotationSheetLcBean data) {
                super.onSuccess(data);
                // Page 1 means an initial load or a refresh, so earlier rows are dropped; later
                // pages append.
                if (page == 1) {
                    list.clear();
                }
                // An empty page leaves page unchanged, so the next load-more asks for the same
                // number again, and showNoData is given that page number.
                if (data.getList().getList().size() > 0) {
                    list.addAll(data.getList().getList());
                    page++;
                } else {
                    commonOkhttp.showNoData(mContext, page);
                }
                adapter.notifyDataSetChanged();
                // Guarded because the views can be null by the time the response arrives.
                if (srlBjb != null) {
                    srlBjb.finishRefresh();
                    srlBjb.finishLoadmore();
                }
            }

            @Override
            public void onOther(JsonResult<QuotationSheetLcBean> data) {
                super.onOther(data);
                if (srlBjb != null) {
                    srlBjb.finishRefresh();
                    srlBjb.finishLoadmore();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (srlBjb != null) {
                    srlBjb.finishRefresh();
                    srlBjb.finishLoadmore();
                }
            }
        });
        commonOkhttp.Execute();
    }

    private void setAdapter() {
        adapter = new BaseQuickAdapter<QuotationSheetLcBean.ListBean.ListBeanX, BaseViewHolder>(R.layout.item_bjb_list, list) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, QuotationSheetLcBean.ListBean.ListBeanX s) {
                // Hides the per-row button area. The validity text is "start-end" only when
                // isLimitTime is "1"; e.g. start "A" and end "B" give "有效期：A-B", and any other
                // value shows 无时间限制.
                baseViewHolder.setGone(R.id.ll_item_bjb_btns, true)
                        .setText(R.id.tv_item_bjb_name, s.getName())
                        .setText(R.id.tv_item_bjb_time, "有效期：" + ("1".equals(s.getIsLimitTime()) ? s.getStartTime() + "-" + s.getEndTime() : "无时间限制"));
            }
        };
        rvBjb.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The row's id goes out as the "id" extra, which QuotationSheetLcDetailsActivity
                // sends to its detail request.
                startActivity(new Intent(mContext, QuotationSheetLcDetailsActivity.class)
                        .putExtra("id", list.get(position).getId()));
            }
        });
        srlBjb.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // No reset here, because page already points at the next unread page.
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getData();
            }
        });
    }

    @Override
    public String setTitleText() {
        return "报价表";
    }
}
