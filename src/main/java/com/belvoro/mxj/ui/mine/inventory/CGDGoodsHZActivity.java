/*
 * Shows a paged, searchable summary of purchased goods over a date range, which defaults to the
 * current month. onCreate fills the date fields, builds the list through setAdapter and loads page
 * 1 through getDatas. Pull-to-refresh, the search key and the query button reset page to 1 and
 * reload, while load-more keeps the current page. getDatas checks the range, sends the request
 * and, on success, replaces or extends the shared list that the adapter draws. Tapping a row opens
 * CGDGoodsHZXQActivity with that row's product, unit and price and the date range shown at that
 * moment.
 */
package com.belvoro.mxj.ui.mine.inventory;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.CGDGoodsHZBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CGDGoodsHZActivity extends BaseActivity {

    @BindView(R.id.tv_cgdgoodshz_start)
    TextView tvCgdgoodshzStart;
    @BindView(R.id.tv_cgdgoodshz_end)
    TextView tvCgdgoodshzEnd;
    @BindView(R.id.tv_cgdgoodshz_query)
    TextView tvCgdgoodshzQuery;
    @BindView(R.id.tv_cgdgoodshz_sort1)
    TextView tvCgdgoodshzSort1;
    @BindView(R.id.tv_cgdgoodshz_sort2)
    TextView tvCgdgoodshzSort2;
    @BindView(R.id.rv_cgdgoodshz)
    RecyclerView rvCgdgoodshz;
    @BindView(R.id.srl_cgdgoodshz)
    SmartRefreshLayout srlCgdgoodshz;
    @BindView(R.id.et_cgdgoodshz)
    EditText etCgdgoodshz;

    /**
     * Next page to request. A value of 1 means the next successful reply replaces the list instead
     * of appending to it. It only advances after a non-empty page, so after an empty load-more the
     * same page is asked for again next time.
     */
    private int page=1;
    private BaseQuickAdapter adapter;
    /**
     * Backing list handed to the adapter in setAdapter. It must exist before getDatas runs,
     * because the callback clears and fills it in place and then notifies the adapter.
     */
    private List<CGDGoodsHZBean.ListBean.ListBeanX> list;

    @Override
    public int setBaseView() {
        return R.layout.activity_cgdgoodshz;
    }

    @Override
    public String setTitleText() {
        return "采购商品汇总";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The default range covers whole days, from midnight of the month's first day to the last
        // second of its last day.
        tvCgdgoodshzStart.setText(UtilBox.getThisMonthFirstDay()+" 00:00:00");
        tvCgdgoodshzEnd.setText(UtilBox.getThisMonthEndDay()+" 23:59:59");
        // setAdapter must run before getDatas because the success callback uses list and adapter.
        setAdapter();
        getDatas();
    }

    private void getDatas(){
        // The range checks only run when both ends have text. If either is empty, the request goes
        // out with whatever text is there.
        if (!TextUtils.isEmpty(tvCgdgoodshzStart.getText().toString())&&
                !TextUtils.isEmpty(tvCgdgoodshzEnd.getText().toString())){
            // A result of 1 is taken to mean the start is after the end. Both refresh states are
            // closed before returning so the indicator does not stay open.
            if (UtilBox.timeCompare(tvCgdgoodshzStart.getText().toString(),tvCgdgoodshzEnd.getText().toString(), "yyyy-MM-dd HH:mm:ss")==1){
                ToastUtils.getInstance(mContext).showMessage("结束时间不能早于开始时间");
                srlCgdgoodshz.finishRefresh();
                srlCgdgoodshz.finishLoadmore();
                return;
            }

            long s1 = UtilBox.getTime(tvCgdgoodshzStart.getText().toString(), "yyyy-MM-dd");
            long s2 = UtilBox.getTime(tvCgdgoodshzEnd.getText().toString(), "yyyy-MM-dd");
            // Whole days between the two ends, truncated. A range from the 1st to the 31st of a
            // month gives 30 and passes, while one more day gives 31 and is refused. The divisor
            // is 86,400,000, which fits in an int.
            long d = (s2 - s1) / (1000 * 60 * 60 * 24);
            if (d>30){
                ToastUtils.getInstance(mContext).showMessage("查询的时间跨度支持最多31天");
                srlCgdgoodshz.finishRefresh();
                srlCgdgoodshz.finishLoadmore();
                return;
            }

        }

        CommonOkhttp commonOkhttp=new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl+"/api/purchaseOrderNew/statistic");
        // The name is trimmed, so a field holding only spaces is sent as an empty name.
        commonOkhttp.putParams("productName",etCgdgoodshz.getText().toString().trim());//商品名称
        commonOkhttp.putParams("startTime",tvCgdgoodshzStart.getText().toString());//开始时间
        commonOkhttp.putParams("endTime",tvCgdgoodshzEnd.getText().toString());//结束时间
        commonOkhttp.putParams("sort","");//排序规则
        // The page number is sent as text, and pageSize fixes 20 rows per page.
        commonOkhttp.putParams("pageNum",page+"");//当前页码
        commonOkhttp.putParams("pageSize","20");//一页条数
        commonOkhttp.putCallback(new MyGenericsCallback<CGDGoodsHZBean>(this) {
            @Override
            public void onSuccess(CGDGoodsHZBean data) {
                super.onSuccess(data);

                // The null check covers a reply that arrives after unbind has cleared the bound
                // views.
                if (srlCgdgoodshz!=null){
                    srlCgdgoodshz.finishRefresh();
                    srlCgdgoodshz.finishLoadmore();
                }

                // On page 1 the old rows are removed only once a successful reply arrives, so a
                // failed refresh leaves the previous rows on screen.
                if (page==1){
                    list.clear();
                }
                // Only a non-empty page is appended and advances page. An empty one leaves page
                // unchanged and passes it to showNoData.
                if (data.getList().getList().size()>0){
                    list.addAll(data.getList().getList());
                    page++;
                }else {
                    commonOkhttp.showNoData(mContext,page);
                }
                // A full notify is used because rows may have been both removed and added.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onOther(JsonResult<CGDGoodsHZBean> data) {
                super.onOther(data);
                // Non-success replies and network errors only close the refresh states. The list
                // and page stay as they were.
                if (srlCgdgoodshz!=null){
                    srlCgdgoodshz.finishRefresh();
                    srlCgdgoodshz.finishLoadmore();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (srlCgdgoodshz!=null){
                    srlCgdgoodshz.finishRefresh();
                    srlCgdgoodshz.finishLoadmore();
                }
            }
        });
        commonOkhttp.Execute();

    }

    private void setAdapter(){
        list=new ArrayList<>();
        (adapter=new BaseQuickAdapter<CGDGoodsHZBean.ListBean.ListBeanX, BaseViewHolder>(R.layout.item_cgdgoodshz,list) {
            @Override
            protected void convert(BaseViewHolder helper, CGDGoodsHZBean.ListBean.ListBeanX item) {
                // Rows alternate between white and backgroundcolor by position parity, and the
                // first column shows the 1-based position, so position 0 shows 1.
                helper.setBackgroundColor(R.id.ll_item_cgdgoodshz,helper.getBindingAdapterPosition()%2==0?getContext().getResources().getColor(R.color.white):getContext().getResources().getColor(R.color.backgroundcolor))
                        .setText(R.id.tv_item_cgdgoodshz_code,helper.getBindingAdapterPosition()+1+"")
                        .setText(R.id.tv_item_cgdgoodshz_name,item.getProductName())
                        .setText(R.id.tv_item_cgdgoodshz_unit,item.getPurchaseUnit())
                        .setText(R.id.tv_item_cgdgoodshz_count,item.getPurchaseNum())
                        .setText(R.id.tv_item_cgdgoodshz_money,item.getPurchasePrice());
            }
        }).addChildClickViewIds(R.id.tv_item_cgdgoodshz_todetails);
        rvCgdgoodshz.setAdapter(adapter);
        // The detail screen gets the row's name, unit and price, plus the date range read from the
        // text views at tap time. It uses these as fixed query parameters.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //跳转至详情界面
                startActivity(new Intent(mContext,CGDGoodsHZXQActivity.class)
                .putExtra("productName",list.get(position).getProductName())
                .putExtra("startTime",tvCgdgoodshzStart.getText().toString())
                .putExtra("endTime",tvCgdgoodshzEnd.getText().toString())
                .putExtra("purchaseUnit",list.get(position).getPurchaseUnit())
                .putExtra("purchasePrice",list.get(position).getPurchasePrice()));
            }
        });

        srlCgdgoodshz.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getDatas();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page=1;
                getDatas();
            }
        });

        etCgdgoodshz.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action reloads from page 1 and is consumed. Other actions return
                // false so their default handling still runs.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    page=1;
                    getDatas();
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.tv_cgdgoodshz_start, R.id.tv_cgdgoodshz_end, R.id.tv_cgdgoodshz_query, R.id.tv_cgdgoodshz_sort1, R.id.tv_cgdgoodshz_sort2})
    public void onClick(View view) {
        // Rapid repeat taps are dropped before any branch runs.
        if (UtilBox.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.tv_cgdgoodshz_start:
            case R.id.tv_cgdgoodshz_end:
                // Both date fields share one picker call, and the tapped view decides which text
                // view receives the chosen time.
                UtilBox.chooseTime(mContext,view.getId()==R.id.tv_cgdgoodshz_start?tvCgdgoodshzStart:tvCgdgoodshzEnd,"1",true);
                break;
            case R.id.tv_cgdgoodshz_query:
                // This applies the same 30-day span rule as getDatas, but checks it before page is
                // reset, so a refused query leaves paging untouched.
                long s1 = UtilBox.getTime(tvCgdgoodshzStart.getText().toString(), "yyyy-MM-dd");
                long s2 = UtilBox.getTime(tvCgdgoodshzEnd.getText().toString(), "yyyy-MM-dd");
                long d = (s2 - s1) / (1000 * 60 * 60 * 24);
                if (d>30){
                    ToastUtils.getInstance(mContext).showMessage("查询的时间跨度支持最多31天");
                    return;
                }
                page=1;
                getDatas();
                break;
            case R.id.tv_cgdgoodshz_sort1:

                break;
            case R.id.tv_cgdgoodshz_sort2:
                break;
        }
    }
}
