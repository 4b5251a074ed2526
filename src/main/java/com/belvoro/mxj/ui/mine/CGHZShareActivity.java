/*
 * Shows a paged list of records from the pageList endpoint, filtered by a start date and an end
 * date. It also lets the user add or delete a record and opens a details or record screen for a
 * row. onCreate fills both date fields with today, builds the adapter over the shared list and
 * loads the first page. After that, getListData is the only loader; refresh, load-more, search,
 * add and delete all call it. The page field decides how a reply is used: page 1 replaces the
 * list, a later page appends to it, and a non-empty reply moves page forward.
 */
package com.belvoro.mxj.ui.mine;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.CGHZShareBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnStringsClickListener;
import com.belvoro.mxj.views.DialogAddCGHZShare;
import com.belvoro.mxj.views.DialogCommonTip;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CGHZShareActivity extends BaseActivity {

    @BindView(R.id.tv_cghzshare_start)
    TextView tvCghzshareStart;
    @BindView(R.id.tv_cghzshare_end)
    TextView tvCghzshareEnd;
    @BindView(R.id.tv_cghzshare_search)
    TextView tvCghzshareSearch;
    @BindView(R.id.rv_cghzshare)
    RecyclerView rvCghzshare;
    @BindView(R.id.srl_cghzshare)
    SmartRefreshLayout srlCghzshare;
    /**
     * Next page number to request. It is 1-based and only moves forward after a non-empty reply.
     */
    private int page = 1;
    /**
     * This is the same list object the adapter displays, created in setAdapter. It is cleared and
     * refilled in place and never replaced, so the adapter always sees the current rows.
     */
    private List<CGHZShareBean.ListBean.ListBeanX> list;
    private BaseQuickAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        tvCghzshareStart.setText(UtilBox.getToday());
        tvCghzshareEnd.setText(UtilBox.getToday());
        // setAdapter must run before the first load, because the reply handler clears and fills
        // list and notifies adapter, and setAdapter is what creates both.
        setAdapter();
        getListData();
    }

    private void getListData() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/purchaseShareOrder/pageList");
        commonOkhttp.putParams("pageNum", page + "");
        commonOkhttp.putParams("pageSize", "30");
        // Dates are sent as whole days: the start gets 00:00:00 and the end gets 23:59:59, so
        // choosing the same day for both covers that entire day.
        commonOkhttp.putParams("startTime1", tvCghzshareStart.getText().toString() + " 00:00:00");
        commonOkhttp.putParams("endTime1", tvCghzshareEnd.getText().toString() + " 23:59:59");
        commonOkhttp.putCallback(new MyGenericsCallback<CGHZShareBean>(this) {
            @Override
            public void onSuccess(CGHZShareBean data) {
                super.onSuccess(data);
                // The null check guards a reply that arrives after the views are unbound. Both
                // finish calls are made because the request may have come from either gesture.
                if (srlCghzshare != null) {
                    srlCghzshare.finishRefresh();
                    srlCghzshare.finishLoadmore();
                }
                // Example: page 1 returns 30 rows, so list holds 30 and page becomes 2. Load-more
                // then asks for page 2 and gets 5 rows, so list holds 35 and page becomes 3. The
                // next load-more gets none, page stays 3 and showNoData is called with it.
                if (page == 1) {
                    list.clear();
                }
                if (data.getList().getList().size() > 0) {
                    list.addAll(data.getList().getList());
                    page++;
                } else {
                    commonOkhttp.showNoData(mContext, page);
                }
                adapter.notifyDataSetChanged();
            }

            // On a non-success result or a network error only the spinners stop. list and page
            // keep their values, so the next load-more asks for the same page again.
            @Override
            public void onOther(JsonResult<CGHZShareBean> data) {
                super.onOther(data);
                if (srlCghzshare != null) {
                    srlCghzshare.finishRefresh();
                    srlCghzshare.finishLoadmore();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (srlCghzshare != null) {
                    srlCghzshare.finishRefresh();
                    srlCghzshare.finishLoadmore();
                }
            }
        });
        commonOkhttp.Execute();
    }

    private void setAdapter() {
        list = new ArrayList<>();
        adapter = new BaseQuickAdapter<CGHZShareBean.ListBean.ListBeanX, BaseViewHolder>(R.layout.item_cghz_share, list) {
            @Override
            protected void convert(BaseViewHolder holder, CGHZShareBean.ListBean.ListBeanX item) {
                Resources resources = getContext().getResources();
                // Rows alternate backgrounds by adapter position, white at even positions. The
                // number column shows the position plus one.
                holder.setBackgroundColor(R.id.ll_item_cghzshare, holder.getBindingAdapterPosition() % 2 == 0 ? resources.getColor(R.color.c_white) : resources.getColor(R.color.backgroundcolor));
                holder
                        .setText(R.id.tv_item_cghzshare_code, "" + (holder.getBindingAdapterPosition() + 1));
                // A record carries either startTime/endTime or startTimed/endTimed, matching the
                // two modes of addCGHZShare. For the second pair only the text before the first
                // space is shown, which drops the time of day added when the record was created.
                if (TextUtils.isEmpty(item.getStartTime())) {
                    holder.setText(R.id.tv_item_cghzshare_time, item.getStartTimed().split(" ")[0] + " -\n" + item.getEndTimed().split(" ")[0]);
                } else {
                    holder.setText(R.id.tv_item_cghzshare_time, item.getStartTime() + " -\n" + item.getEndTime());
                }
            }
        };
        // Only these three child ids reach the listener below, and its switch handles exactly
        // those three.
        adapter.addChildClickViewIds(R.id.tv_item_cghzshare_look, R.id.tv_item_cghzshare_jl, R.id.tv_item_cghzshare_delete);
        rvCghzshare.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View v, int position) {
                switch (v.getId()) {
                    case R.id.tv_item_cghzshare_look:
                        // Both time pairs are passed because a record may have either one filled.
                        // The record id and the screen's current filter dates go along with them.
                        startActivity(new Intent(mContext, CGHZShareDetailsActivity.class)
                                .putExtra("start", list.get(position).getStartTime()).putExtra("end", list.get(position).getEndTime())
                                .putExtra("start2", list.get(position).getStartTimed()).putExtra("end2", list.get(position).getEndTimed())
                                .putExtra("id", list.get(position).getId()).putExtra("start1", tvCghzshareStart.getText().toString())
                                .putExtra("end1", tvCghzshareEnd.getText().toString()));
                        break;
                    case R.id.tv_item_cghzshare_jl:
                        // The record screen gets empty start and end values and only the record
                        // id.
                        startActivity(new Intent(mContext, CGHZShareRecordActivity.class).putExtra("start", "").putExtra("end", "")
                                .putExtra("id", list.get(position).getId()));
                        break;
                    case R.id.tv_item_cghzshare_delete:
                        // Nothing is sent until the dialog is confirmed. The row's id is read from
                        // list at the clicked position at that moment.
                        new DialogCommonTip(mContext, "删除", "确认删除当条记录？", new DialogCommonTip.OnDialogClickListener() {
                            @Override
                            public void onDialogClick() {
                                CommonOkhttp okhttp = new CommonOkhttp();
                                okhttp.putUrl(MyUrl.baseUrl + "/api/purchaseShareOrder/delete");
                                okhttp.putParams("id", list.get(position).getId());
                                okhttp.putCallback(new MyGenericsCallback<EmptyBean>(CGHZShareActivity.this) {
                                    @Override
                                    public void onSuccess(EmptyBean data) {
                                        super.onSuccess(data);
                                        ToastUtils.getInstance(mContext).showMessage("删除成功");
                                        // The row is removed locally and the list is reloaded from
                                        // the first page, so later pages line up with the server.
                                        list.remove(position);
                                        adapter.notifyDataSetChanged();
                                        page = 1;
                                        getListData();
                                    }
                                });
                                okhttp.Execute();
                            }
                        });
                        break;
                }
            }
        });

        srlCghzshare.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getListData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getListData();
            }
        });
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_cghz_share;
    }

    @Override
    public String setTitleText() {
        return "采购分享";
    }


    @OnClick({R.id.btn_cghzshare_add, R.id.tv_cghzshare_start, R.id.tv_cghzshare_end, R.id.tv_cghzshare_search})
    public void onClick(View view) {
        // Taps that isFastClick rejects are ignored, in addition to the debouncing the bindings
        // already apply.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_cghzshare_add:
                new DialogAddCGHZShare(mContext, new OnStringsClickListener() {
                    @Override
                    public void onStringClick(String... str) {
                        addCGHZShare(str[0], str[1], str[2]);
                    }
                });
                break;
            case R.id.tv_cghzshare_start:
                UtilBox.chooseTime(mContext, tvCghzshareStart, "2", false);
                break;
            case R.id.tv_cghzshare_end:
                UtilBox.chooseTime(mContext, tvCghzshareEnd, "2", false);
                break;
            case R.id.tv_cghzshare_search:
                // Search reloads from page 1 using whatever dates the two fields show now.
                page = 1;
                getListData();
                break;
        }
    }

    private void addCGHZShare(String timetype, String result, String result1) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/purchaseShareOrder/add");
        // Mode "1" sends the raw values in startTime/endTime and leaves the other pair blank. Mode
        // "2" blanks that pair and sends startTimed/endTimed as whole-day bounds. Any other mode
        // leaves all four blank.
        okhttp.putParams("startTime", TextUtils.equals("1", timetype) ? result : "");
        okhttp.putParams("endTime", TextUtils.equals("1", timetype) ? result1 : "");
        okhttp.putParams("startTimed", TextUtils.equals("2", timetype) ? result + " 00:00:00" : "");
        okhttp.putParams("endTimed", TextUtils.equals("2", timetype) ? result1 + " 23:59:59" : "");
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                // After a successful add the list is reloaded from page 1 so the new record can
                // appear.
                page = 1;
                getListData();
            }
        });
        okhttp.Execute();
    }
}
