/*
 * Fills the two date TextViews from the intent extras, builds the adapter and a ListPager over one
 * shared row list, then loads the first page. getListData reads the date filter back out of those
 * TextViews on every request and asks the pager which page to send. The pager's refresh and
 * load-more hooks both call back into getListData, and so does the search button after resetting
 * to page 1. Picking a date only changes the text; the list does not reload until search is
 * pressed.
 */
package com.belvoro.mxj.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.belvoro.mxj.bean.CGHZShareRecordBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.UtilBox;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 采购分享记录: the suppliers one purchase share (the "id" extra) was sent to, paged 30 at a time
 * and filtered by the date range that starts as the "start"/"end" extras (empty means no limit).
 * A row opens CGHZShareRecordXQActivity with what that supplier sent back.
 */
public class CGHZShareRecordActivity extends BaseActivity {

    /**
     * Holds the start date shown to the user, which is also the value getListData sends; a missing
     * "start" extra leaves it empty, so no lower bound is sent.
     */
    @BindView(R.id.tv_cghzsharejl_start)
    TextView tvCghzsharejlStart;
    @BindView(R.id.tv_cghzsharejl_end)
    TextView tvCghzsharejlEnd;
    @BindView(R.id.srl_cghzsharejl)
    SmartRefreshLayout srlCghzsharejl;
    @BindView(R.id.rv_cghzsharejl)
    RecyclerView rvCghzsharejl;

    /**
     * The one row store: the adapter displays this list and ListPager clears and appends to the
     * same instance, so it must never be replaced by a new list.
     */
    private List<CGHZShareRecordBean.ListBean.ListBeanX> list = new ArrayList<>();
    /**
     * Null until setAdapter runs, because the pager needs the adapter and refresh layout built
     * there.
     */
    private ListPager<CGHZShareRecordBean.ListBean.ListBeanX> pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come right after super.onCreate so the date views exist before setText below.
        ButterKnife.bind(this);
        tvCghzsharejlStart.setText(getIntent().getStringExtra("start"));
        tvCghzsharejlEnd.setText(getIntent().getStringExtra("end"));
        // setAdapter has to run before getListData, which reads pager.getPage(); in the other
        // order the first load would hit a null pager.
        setAdapter();
        getListData();
    }

    /**
     * Sends one page request for the current filter; the pager decides both the page number and
     * whether the rows returned replace or extend the list.
     */
    private void getListData() {
        // The filter is read from the views, not cached, so a date picked since the last load is
        // used on the next refresh, load-more or search.
        String start = tvCghzsharejlStart.getText().toString();
        String end = tvCghzsharejlEnd.getText().toString();
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + MyUrl.purchaseShareSupplierList);
        commonOkhttp.putParams("purchaseShareOrderId", getIntent().getStringExtra("id"));
        // Example: the first load sends 1; after a page of rows the pager moves to 2, so load-more
        // sends 2. When a page comes back empty the number stays put and the pager shows its
        // no-data notice instead.
        commonOkhttp.putParams("pageNum", pager.getPage() + "");
        // Must stay consistent with the "paged 30" behaviour; the pager does not know the size and
        // only stops advancing on an empty page.
        commonOkhttp.putParams("pageSize", "30");
        // Each date is widened to the whole day; an empty date sends no bound.
        commonOkhttp.putParams("startTime1", TextUtils.isEmpty(start) ? "" : start + " 00:00:00");
        commonOkhttp.putParams("endTime1", TextUtils.isEmpty(end) ? "" : end + " 23:59:59");
        // A fresh CommonOkhttp per request; it is handed to onPage so the pager can show the
        // no-data notice through it.
        commonOkhttp.putCallback(new MyGenericsCallback<CGHZShareRecordBean>(this) {
            @Override
            public void onSuccess(CGHZShareRecordBean data) {
                super.onSuccess(data);
                // onPage also stops the refresh and load-more indicators, so success needs no
                // separate finishLoading call.
                pager.onPage(commonOkhttp, mContext, data.getList().getList());
            }

            @Override
            public void onOther(JsonResult<CGHZShareRecordBean> data) {
                super.onOther(data);
                // Only the indicators stop; the page number is unchanged, so pulling again retries
                // the same page.
                pager.finishLoading();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                pager.finishLoading();
            }
        });
        commonOkhttp.Execute();
    }

    private void setAdapter() {
        // The adapter wraps the shared list rather than a copy, so ListPager's
        // notifyDataSetChanged is enough to show new rows.
        BaseQuickAdapter adapter = new BaseQuickAdapter<CGHZShareRecordBean.ListBean.ListBeanX, BaseViewHolder>(R.layout.item_cghzshare_record, list) {
            @Override
            protected void convert(BaseViewHolder holder, CGHZShareRecordBean.ListBean.ListBeanX item) {
                // Row colour and number both come from the bound position: position 0 shows "1" on
                // c_white, position 1 shows "2" on backgroundcolor, and so on alternating.
                holder.setBackgroundColor(R.id.ll_item_cghzsharejl, holder.getBindingAdapterPosition() % 2 == 0
                        ? getContext().getResources().getColor(R.color.c_white) : getContext().getResources().getColor(R.color.backgroundcolor))
                        .setText(R.id.tv_item_cghzsharejl_code, "" + (holder.getBindingAdapterPosition() + 1))
                        .setText(R.id.tv_item_cghzsharejl_gys, item.getPurchaseSupplierName())
                        .setText(R.id.tv_item_cghzsharejl_time, item.getCreateTime());
            }
        };
        rvCghzsharejl.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The detail screen gets the company id from shared preferences, the tapped
                // supplier row's id and this screen's own "id" extra as purchaseShareOrderId.
                startActivity(new Intent(mContext, CGHZShareRecordXQActivity.class)
                        .putExtra("companyId", SharedPreferenceUtil.getStringData("companyId"))
                        .putExtra("id", list.get(position).getId())
                        .putExtra("purchaseShareOrderId", getIntent().getStringExtra("id")));
            }
        });
        // Built last, once list and adapter exist; getListData is passed as the load action for
        // both pull-to-refresh and load-more.
        pager = new ListPager<>(list, adapter, srlCghzsharejl, this::getListData);
    }

    @OnClick({R.id.tv_cghzsharejl_start, R.id.tv_cghzsharejl_end, R.id.tv_cghzsharejl_search})
    public void onClick(View view) {
        // Taps that come too quickly after the previous one are dropped here before any action.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_cghzsharejl_start:
                // The picker writes its result into the TextView; it does not start a reload.
                UtilBox.chooseTime(mContext, tvCghzsharejlStart, "2", false);
                break;
            case R.id.tv_cghzsharejl_end:
                UtilBox.chooseTime(mContext, tvCghzsharejlEnd, "2", false);
                break;
            case R.id.tv_cghzsharejl_search:
                // Sets the next request to page 1 so the filtered result replaces the current rows
                // instead of being appended.
                pager.reset();
                getListData();
                break;
        }
    }

    /**
     * The layout must contain every view bound above; ButterKnife.bind right after super.onCreate
     * looks them up in the window.
     */
    @Override
    public int setBaseView() {
        return R.layout.activity_cghzshare_record;
    }

    /**
     * Title text supplied to BaseActivity for this screen.
     */
    @Override
    public String setTitleText() {
        return "分享记录";
    }
}
