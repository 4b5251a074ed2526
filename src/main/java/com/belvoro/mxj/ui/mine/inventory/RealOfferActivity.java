/*
 * Shows a paged list of real inventory records filtered by a start and end time, with
 * pull-to-refresh, load-more, view and delete actions. getDatas posts the page number, a page size
 * of 10 and the two time strings shown on screen to the page-list endpoint. Its callback either
 * replaces or appends to the shared list behind the adapter, then advances page. Refresh, search,
 * the sticky refresh event and a successful delete all reset page to 1 before reloading, while
 * load-more reuses the current page.
 */
package com.belvoro.mxj.ui.mine.inventory;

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
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.RealOfferListBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.views.DialogCommonTip;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 实盘记录列表页面
 */
public class RealOfferActivity extends BaseActivity {
    @BindView(R.id.tv_realoffer_start)
    TextView tvRealofferStart;
    @BindView(R.id.tv_realoffer_end)
    TextView tvRealofferEnd;
    @BindView(R.id.tv_realoffer_search)
    TextView tvRealofferSearch;
    @BindView(R.id.rv_realoffer)
    RecyclerView rvRealoffer;
    @BindView(R.id.srl_realoffer)
    SmartRefreshLayout srlRealoffer;
    /**
     * Next page to request. A value of 1 means the next response replaces the list instead of
     * appending to it. It only advances after a non-empty response.
     */
    private int page = 1;
    /**
     * Backing list shared with the adapter. It is cleared and refilled in place and never
     * reassigned after setAdapter, so the adapter always sees the same instance.
     */
    private List<RealOfferListBean.ListBean.ListBeanX> list;
    private BaseQuickAdapter adapter;

    @Override
    public void moreTextListener() {
        super.moreTextListener();
        // Opens the screen for adding a new record.
        goToActivity(RealofferAddActivity.class);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshEventBusSticky(CommonEvent callBack) {
        // Only this tag triggers a reload. Because the subscription is sticky, a matching sticky
        // event that was already posted is delivered as soon as the activity registers.
        if ("refreshRealOfferList".equals(callBack.getTag())) {
            page = 1;
            getDatas();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // This comes after ButterKnife.bind because a sticky event delivered on registering calls
        // getDatas, which reads the bound text views.
        EventBus.getDefault().register(this);
        setTvRight("新增实盘");
        // Start and end get day-boundary suffixes so the default range covers whole days. getDatas
        // parses both strings with the pattern yyyy-MM-dd HH:mm:ss.
        tvRealofferStart.setText(UtilBox.getLastOneMonthSametDay() + " 00:00:00");
        tvRealofferEnd.setText(UtilBox.dateformat1.format(new Date()) + " 23:59:59");
        setAdapter();
        getDatas();
    }

    private void getDatas() {
        // The order check only runs when both fields are non-empty. A timeCompare result of 1 is
        // treated as the start being after the end, so a toast is shown and no request is sent.
        if (!TextUtils.isEmpty(tvRealofferStart.getText().toString()) &&
                !TextUtils.isEmpty(tvRealofferEnd.getText().toString()) &&
                UtilBox.timeCompare(tvRealofferStart.getText().toString(), tvRealofferEnd.getText().toString(), "yyyy-MM-dd HH:mm:ss") == 1) {
            ToastUtils.getInstance(mContext).showMessage("结束时间不能早于开始时间");
            return;
        }
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        // The page is copied because the field can change, for example when a refresh resets it,
        // before this response arrives. The callback uses the copy to choose between clearing and
        // appending and to compute the next page. For example, a non-empty reply for page 3 sets
        // page to 4.
        final int requestPage = page;
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/realInventory/pageList");
        commonOkhttp.putParams("pageNum", page + "");
        commonOkhttp.putParams("pageSize", "10");
        commonOkhttp.putParams("startTime", tvRealofferStart.getText().toString());
        commonOkhttp.putParams("endTime", tvRealofferEnd.getText().toString());
        commonOkhttp.putCallback(new MyGenericsCallback<RealOfferListBean>(this) {
            @Override
            public void onSuccess(RealOfferListBean data) {
                super.onSuccess(data);
                // A late response may arrive after the views were unbound, hence the null check.
                // Calling both finish methods stops whichever indicator is running.
                if (srlRealoffer != null) {
                    srlRealoffer.finishRefresh();
                    srlRealoffer.finishLoadmore();
                }
                // A first-page reply replaces the rows, so a refresh or search never appends to
                // stale data.
                if (requestPage == 1) {
                    list.clear();
                }
                // An empty page leaves page unchanged, so the next load-more asks for the same
                // page again.
                if (data.getList().getList().size() > 0) {
                    list.addAll(data.getList().getList());
                    page = requestPage + 1;
                } else {
                    commonOkhttp.showNoData(RealOfferActivity.this.mContext, page);
                }
                // A full notify is used because the list may have been cleared and refilled.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onOther(JsonResult<RealOfferListBean> data) {
                // Non-success results still stop both indicators so they do not keep spinning. The
                // list and page are left as they were.
                super.onOther(data);
                if (srlRealoffer != null) {
                    srlRealoffer.finishRefresh();
                    srlRealoffer.finishLoadmore();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // On a request failure the indicators are stopped and the list and page stay
                // unchanged.
                super.onError(call, e, id);
                if (srlRealoffer != null) {
                    srlRealoffer.finishRefresh();
                    srlRealoffer.finishLoadmore();
                }
            }
        });
        commonOkhttp.Execute();
    }

    private void setAdapter() {
        // The list must exist before the adapter is built, because the adapter is given this
        // instance.
        list = new ArrayList<>();
        (adapter = new BaseQuickAdapter<RealOfferListBean.ListBean.ListBeanX, BaseViewHolder>(R.layout.item_realoffer, list) {

            @Override
            protected void convert(BaseViewHolder baseViewHolder, RealOfferListBean.ListBean.ListBeanX listBeanX) {
                // Rows alternate between white and the background color by position. The number
                // column shows position plus one, so the first row reads 1.
                baseViewHolder.setBackgroundColor(R.id.ll_item_realoffer, baseViewHolder.getBindingAdapterPosition() % 2 == 0 ?
                                getContext().getResources().getColor(R.color.c_white) : getContext().getResources().getColor(R.color.backgroundcolor))
                        .setText(R.id.tv_item_realoffer_code, baseViewHolder.getBindingAdapterPosition() + 1 + "")
                        .setText(R.id.tv_item_realoffer_time1, listBeanX.getSaveTime())
                        .setText(R.id.tv_item_realoffer_time2, listBeanX.getUpdateTime());
            }
        }).addChildClickViewIds(R.id.tv_item_realoffer_look, R.id.tv_item_realoffer_delete);
        rvRealoffer.setAdapter(adapter);
        // Only the two child views registered with addChildClickViewIds reach this listener, and
        // position indexes the shared list.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_item_realoffer_look:
                        Intent intent = new Intent();
                        intent.setClass(mContext, RealOfferDetailsActivity.class);
                        // The details screen receives the record id and its save time.
                        intent.putExtra("id", list.get(position).getId());
                        intent.putExtra("date", list.get(position).getSaveTime());
                        startActivity(intent);
                        break;
                    case R.id.tv_item_realoffer_delete:
                        RealOfferListBean.ListBean.ListBeanX item = list.get(position);
                        // deleteData runs only from the dialog's confirm callback.
                        new DialogCommonTip(mContext, "确定", "确定要删除吗？", new DialogCommonTip.OnDialogClickListener() {
                            @Override
                            public void onDialogClick() {
                                deleteData(item);
                            }
                        });

                        break;
                    default:
                }
            }
        });
        srlRealoffer.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more requests the current page, which the last non-empty response has
                // already advanced.
                getDatas();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1 so the reply replaces the list.
                page = 1;
                getDatas();
            }
        });
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_realoffer;
    }

    @Override
    public String setTitleText() {
        return "实盘记录表";
    }

    @OnClick({R.id.tv_realoffer_start, R.id.tv_realoffer_end, R.id.tv_realoffer_search})
    public void onClick(View view) {
        // Rapid repeat taps are dropped before a picker opens or a search starts.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_realoffer_start:
                // The picker writes the chosen time into the given text view. The new range only
                // takes effect on the next search or reload.
                UtilBox.chooseTime(mContext, tvRealofferStart, "1", false);
                break;
            case R.id.tv_realoffer_end:
                UtilBox.chooseTime(mContext, tvRealofferEnd, "1", false);
                break;
            case R.id.tv_realoffer_search:
                // A search restarts paging so results for the new range replace the old ones.
                page = 1;
                getDatas();
                break;
            default:
        }
    }

    /**
     * 删除实盘记录
     */
    private void deleteData(RealOfferListBean.ListBean.ListBeanX item) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/realInventory/delete");
        // The row is captured when delete is tapped, so a reload before the confirmation or the
        // server's reply does not change which record is deleted or which row is removed.
        okhttp.putParams("id", item.getId());
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                RealOfferActivity.this.showMessage("删除成功");
                // The row is removed at once, then page 1 is reloaded so row numbers and paging
                // match the server again.
                list.remove(item);
                adapter.notifyDataSetChanged();
                page = 1;
                getDatas();
            }
        });
        okhttp.Execute();
    }
}
