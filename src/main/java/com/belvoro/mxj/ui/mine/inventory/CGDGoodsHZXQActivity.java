/*
 * Lists the individual purchase records behind one summary row, paged from the server. Everything
 * that selects the data comes from the intent extras set by CGDGoodsHZActivity: product name,
 * start and end time, unit and price. These are reread on every request, so refresh and load-more
 * always query the same item. Paging and list handling match the summary screen: page 1 replaces
 * the rows, later pages append, and the refresh states are closed on every outcome.
 */
package com.belvoro.mxj.ui.mine.inventory;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.CGDGoodsHZBean;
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

public class CGDGoodsHZXQActivity extends BaseActivity {

    @BindView(R.id.rv_cgdgoodshz_xq)
    RecyclerView rvCgdgoodshzXq;
    @BindView(R.id.srl_cgdgoodshz_xq)
    SmartRefreshLayout srlCgdgoodshzXq;

    /**
     * Next page to request. It advances only when a page returns rows and is reset to 1 by
     * pull-to-refresh.
     */
    private int page = 1;
    private BaseQuickAdapter adapter;
    /**
     * Shared by the adapter and the success callback, which fills it in place.
     */
    private List<CGDGoodsHZBean.ListBean.ListBeanX> list;

    @Override
    public int setBaseView() {
        return R.layout.activity_cgdgoodshz_xq;
    }

    @Override
    public String setTitleText() {
        // The title is built from the productName extra. If the extra is missing, Java string
        // concatenation puts the text null after the prefix.
        return "详情-" + getIntent().getStringExtra("productName");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // setAdapter creates list and adapter, which the getDatas callback needs, so it runs
        // first.
        setAdapter();
        getDatas();
    }

    private void getDatas(){
        CommonOkhttp commonOkhttp=new CommonOkhttp();
        // There are no date-range checks here. The range arrives exactly as it was shown on the
        // summary screen.
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/purchaseOrderNew/statisticDetails");
        commonOkhttp.putParams("productName",getIntent().getStringExtra("productName"));
        commonOkhttp.putParams("startTime",getIntent().getStringExtra("startTime"));
        commonOkhttp.putParams("endTime",getIntent().getStringExtra("endTime"));
        commonOkhttp.putParams("sort","");//排序规则
        commonOkhttp.putParams("pageNum",page+"");//当前页码
        commonOkhttp.putParams("pageSize","20");//一页条数
        // The unit and price of the tapped summary row are sent with the name and dates on every
        // page.
        commonOkhttp.putParams("purchaseUnit",getIntent().getStringExtra("purchaseUnit"));
        commonOkhttp.putParams("purchasePrice",getIntent().getStringExtra("purchasePrice"));
        commonOkhttp.putCallback(new MyGenericsCallback<CGDGoodsHZBean>(this) {
            @Override
            public void onSuccess(CGDGoodsHZBean data) {
                super.onSuccess(data);

                // The null check covers a reply that arrives after the bindings are cleared.
                if (srlCgdgoodshzXq!=null){
                    srlCgdgoodshzXq.finishRefresh();
                    srlCgdgoodshzXq.finishLoadmore();
                }

                // Page 1 replaces the rows only after a successful reply, so failures leave the
                // current rows in place.
                if (page==1){
                    list.clear();
                }
                // Empty pages do not advance page, so the next load-more asks for the same page
                // again. showNoData receives the current page.
                if (data.getList().getList().size()>0){
                    list.addAll(data.getList().getList());
                    page++;
                }else {
                    commonOkhttp.showNoData(mContext,page);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onOther(JsonResult<CGDGoodsHZBean> data) {
                super.onOther(data);

                // Non-success and error replies only stop the refresh indicators, leaving list and
                // page unchanged.
                if (srlCgdgoodshzXq!=null){
                    srlCgdgoodshzXq.finishRefresh();
                    srlCgdgoodshzXq.finishLoadmore();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

                if (srlCgdgoodshzXq!=null){
                    srlCgdgoodshzXq.finishRefresh();
                    srlCgdgoodshzXq.finishLoadmore();
                }
            }
        });
        commonOkhttp.Execute();
    }

    private void setAdapter(){
        list=new ArrayList<>();
        adapter=new BaseQuickAdapter<CGDGoodsHZBean.ListBean.ListBeanX, BaseViewHolder>(R.layout.item_cgdgoodshz_xq,list) {
            @Override
            protected void convert(BaseViewHolder helper, CGDGoodsHZBean.ListBean.ListBeanX item) {
                // Rows use the same alternating colour and 1-based position column as the summary
                // list, plus supplier and purchase time columns.
                helper.setBackgroundColor(R.id.ll_item_cgdgoodshz_xq,helper.getBindingAdapterPosition()%2==0?getContext().getResources().getColor(R.color.white):getContext().getResources().getColor(R.color.backgroundcolor))
                        .setText(R.id.tv_item_cgdgoodshz_xq_code,helper.getBindingAdapterPosition()+1+"")
                        .setText(R.id.tv_item_cgdgoodshz_xq_name,item.getProductName())
                        .setText(R.id.tv_item_cgdgoodshz_xq_unit,item.getPurchaseUnit())
                        .setText(R.id.tv_item_cgdgoodshz_xq_count,item.getPurchaseNum())
                        .setText(R.id.tv_item_cgdgoodshz_xq_money,item.getPurchasePrice())
                        .setText(R.id.tv_item_cgdgoodshz_xq_gys,item.getSupplierName())
                        .setText(R.id.tv_item_cgdgoodshz_xq_cgtime,item.getPurchaseTime());
            }
        };
        rvCgdgoodshzXq.setAdapter(adapter);

        srlCgdgoodshzXq.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more uses page as it was left by the last non-empty reply.
                getDatas();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page=1;
                getDatas();
            }
        });
    }
}
