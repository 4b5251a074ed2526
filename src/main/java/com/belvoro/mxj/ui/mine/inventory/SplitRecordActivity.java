/*
 * Shows a paged list of split records from the server, 30 per page, filtered by name and a start
 * and end time. onCreate binds the views and sets the range to today. It then builds the adapter
 * and listeners and loads the first page. getDatas is the only loading path. Pull-to-refresh, the
 * keyboard search action and the search button reset page to 1 before calling it, while load-more
 * keeps the current page. On success, page 1 replaces the list and other pages append to it. Each
 * response path ends both the refresh and load-more indicators.
 */
package com.belvoro.mxj.ui.mine.inventory;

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
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.SplitRecordBean;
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

public class SplitRecordActivity extends BaseActivity {
    @BindView(R.id.rv_splitrecord)
    RecyclerView rvSplitrecord;
    @BindView(R.id.srl_splitrecord)
    SmartRefreshLayout srlSplitrecord;
    @BindView(R.id.et_splitrecord_search)
    EditText etSplitrecordSearch;
    @BindView(R.id.tv_splitrecord_start)
    TextView tvSplitrecordStart;
    @BindView(R.id.tv_splitrecord_end)
    TextView tvSplitrecordEnd;
    @BindView(R.id.tv_splitrecord_search)
    TextView tvSplitrecordSearch;
    /**
     * Raw adapter whose backing data is list: rows are changed in place, then notifyDataSetChanged
     * redraws them.
     */
    private BaseQuickAdapter adapter;
    private List<SplitRecordBean.ListBean.ListBeanX> list;
    /**
     * Next page to ask for. It rises only when a non-empty page arrives: after pages 1 and 2 load
     * it is 3, and an empty page 3 leaves it at 3, so the next load-more asks for page 3 again.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Starting at 00:00:00 and ending at 23:59:59 makes the first load cover the whole of
        // today.
        tvSplitrecordStart.setText(UtilBox.getToday()+" 00:00:00");
        tvSplitrecordEnd.setText(UtilBox.getToday()+" 23:59:59");
        // Must come before getDatas, because the response callback writes into list and adapter.
        setAdapter();
        getDatas();
    }

    private void getDatas() {
        // The order check runs only when both times are set; otherwise the request is sent with
        // whatever the texts hold.
        if (!TextUtils.isEmpty(tvSplitrecordStart.getText().toString())&&!TextUtils.isEmpty(tvSplitrecordEnd.getText().toString())){
            // The compare uses the pattern "yyyy-MM-dd HH:mm:ss", the same form the texts hold. A
            // result of 1 stops the request with a message.
            if (UtilBox.timeCompare(tvSplitrecordStart.getText().toString(),tvSplitrecordEnd.getText().toString(),"yyyy-MM-dd HH:mm:ss")==1){
                ToastUtils.getInstance(mContext).showMessage("结束时间不能早于开始时间");
                // Both indicators are ended here, since this call may come from a pull or
                // load-more that would keep spinning; page is left unchanged.
                srlSplitrecord.finishRefresh();
                srlSplitrecord.finishLoadmore();
                return;
            }
        }
        // A new request object is built per call, and the callback uses it for showNoData.
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/storeProductNewChaiFlow/pageList");
        commonOkhttp.putParams("pageNum", page + "");
        commonOkhttp.putParams("pageSize", "30");
        // The name is trimmed, so a blank field sends an empty string.
        commonOkhttp.putParams("name", etSplitrecordSearch.getText().toString().trim());
        commonOkhttp.putParams("startTime", tvSplitrecordStart.getText().toString());
        commonOkhttp.putParams("endTime", tvSplitrecordEnd.getText().toString());
        commonOkhttp.putCallback(new MyGenericsCallback<SplitRecordBean>(this) {
                    @Override
                    public void onSuccess(SplitRecordBean data) {
                        super.onSuccess(data);
                        // srlSplitrecord is null once the binding has been cleared, so a late
                        // response must not touch it.
                        if (srlSplitrecord != null) {
                            srlSplitrecord.finishRefresh();
                            srlSplitrecord.finishLoadmore();
                        }
                        // Page 1 comes from a refresh or a new search, so old rows are cleared
                        // before the new ones are added.
                        if (page == 1) {
                            list.clear();
                        }
                        if (data.getList().getList().size() > 0) {
                            list.addAll(data.getList().getList());
                            page++;
                        } else {
                            // On an empty page, showNoData gets the current page. After a refresh
                            // with no results, the list is already cleared and page is 1.
                            commonOkhttp.showNoData(mContext, page);
                        }
                        // This runs in both branches, so a list cleared by an empty page 1 is also
                        // redrawn.
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Errors leave page and list unchanged, so the next refresh or load-more
                        // asks for the same page.
                        super.onError(call, e, id);
                        if (srlSplitrecord != null) {
                            srlSplitrecord.finishRefresh();
                            srlSplitrecord.finishLoadmore();
                        }
                    }

                    @Override
                    public void onOther(JsonResult<SplitRecordBean> data) {
                        super.onOther(data);
                        if (srlSplitrecord != null) {
                            srlSplitrecord.finishRefresh();
                            srlSplitrecord.finishLoadmore();
                        }
                    }
                });
        commonOkhttp.Execute();
    }

    private void setAdapter() {
        list = new ArrayList<>();
        adapter = new BaseQuickAdapter<SplitRecordBean.ListBean.ListBeanX, BaseViewHolder>(R.layout.item_splitrecord, list) {
            @Override
            protected void convert(BaseViewHolder helper, SplitRecordBean.ListBean.ListBeanX item) {
                // Rows alternate color by bound position, and the code column shows that position
                // counted from 1. Position 0 is white with code "1"; position 1 uses
                // backgroundcolor with code "2".
                helper.setBackgroundColor(R.id.ll_item_splitrecord, (helper.getBindingAdapterPosition() % 2 == 0) ? getResources().getColor(R.color.c_white) : getResources().getColor(R.color.backgroundcolor))
                        .setText(R.id.tv_item_splitrecord_code, "" + (helper.getBindingAdapterPosition() + 1))
                        .setText(R.id.tv_item_splitrecord_name, item.getName())
                        .setText(R.id.tv_item_splitrecord_num1, item.getNum1() + item.getUnit1())
                        .setText(R.id.tv_item_splitrecord_num2, item.getNum2() + item.getUnit2());
            }
        };
        rvSplitrecord.setAdapter(adapter);
        srlSplitrecord.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getDatas();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getDatas();
            }
        });
        etSplitrecordSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for other actions leaves
                // them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    getDatas();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_splitrecord;
    }

    @Override
    public String setTitleText() {
        return "拆分记录";
    }

    @OnClick({R.id.tv_splitrecord_start, R.id.tv_splitrecord_end, R.id.tv_splitrecord_search})
    public void onClick(View view) {
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_splitrecord_start:
                // Picking a time does not reload the list; the search button or the keyboard
                // search action does.
                UtilBox.chooseTime(mContext, tvSplitrecordStart, "1", true);
                break;
            case R.id.tv_splitrecord_end:
                UtilBox.chooseTime(mContext, tvSplitrecordEnd, "1", true);
                break;
            case R.id.tv_splitrecord_search:
                // A new search restarts from the first page, so onSuccess replaces the list
                // instead of appending.
                page = 1;
                getDatas();
                break;
        }
    }
}
