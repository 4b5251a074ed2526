/*
 * Shows a paged list of messages fetched from the server, with pull-to-refresh and load-more. page
 * holds the next page to request: getData sends it with a page size of 15. A non-empty success
 * appends the items and advances page, and a refresh resets page to 1 so the next success clears
 * the list first. An empty page leaves page unchanged and calls showNoData instead.
 */
package com.belvoro.mxj.ui.mine;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.MessageEntity;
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

public class MessageListActivity extends BaseActivity {

    /**
     * Next 1-based page to request; advanced only after a non-empty result.
     */
    private int page = 1;
    /**
     * The adapter is given this same list, so changes made here appear once notifyDataSetChanged
     * is called.
     */
    private List<MessageEntity.ListBean.ListBeanX> list = new ArrayList<>();
    private BaseQuickAdapter adapter;

    @BindView(R.id.rv_msg)
    RecyclerView rvMsg;
    @BindView(R.id.srl_msg)
    SmartRefreshLayout srlMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setAdapter, which uses rvMsg and srlMsg.
        ButterKnife.bind(this);
        setAdapter();
        getData();
    }

    private void setAdapter() {
        adapter = new BaseQuickAdapter<MessageEntity.ListBean.ListBeanX, BaseViewHolder>(R.layout.item_message, list) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, MessageEntity.ListBean.ListBeanX bean) {
                // Each row shows the message content and its start time.
                baseViewHolder.setText(R.id.tv_item_msg_content, bean.getContent())
                        .setText(R.id.tv_item_msg_time, bean.getStartTime());
            }
        };
        rvMsg.setAdapter(adapter);
        srlMsg.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reset before fetching so the success handler replaces the list instead of
                // appending to it.
                page = 1;
                getData();
            }
        });
    }

    private void getData() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/sysMessage/pageList-d");
        commonOkhttp.putParams("pageNum", page + "");
        commonOkhttp.putParams("pageSize", "15");
        commonOkhttp.putCallback(new MyGenericsCallback<MessageEntity>(this) {

            @Override
            public void onSuccess(MessageEntity data) {
                super.onSuccess(data);
                // For example, after pages 1 and 2 have loaded (page is 3), a refresh sets page to
                // 1, so the 30 old items are dropped, the new 15 are added and page becomes 2.
                if (page == 1) {
                    list.clear();
                }
                if (data.getList().getList().size() > 0) {
                    list.addAll(data.getList().getList());
                    page++;
                } else {
                    // page is not advanced here, so the next load-more requests the same page
                    // again.
                    commonOkhttp.showNoData(mContext, page);
                }
                adapter.notifyDataSetChanged();
                // Both finish calls are made whichever gesture started the request, so whichever
                // animation is running stops.
                if (srlMsg != null) {
                    srlMsg.finishRefresh();
                    srlMsg.finishLoadmore();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request leaves list and page unchanged, so retrying asks for the same
                // page.
                super.onError(call, e, id);
                if (srlMsg != null) {
                    srlMsg.finishRefresh();
                    srlMsg.finishLoadmore();
                }
            }

            @Override
            public void onOther(JsonResult<MessageEntity> data) {
                // Non-success results only stop the animations; the list is kept as it was.
                super.onOther(data);
                if (srlMsg != null) {
                    srlMsg.finishRefresh();
                    srlMsg.finishLoadmore();
                }
            }
        });
        // Sent only after the URL, parameters and callback are all set.
        commonOkhttp.Execute();
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_message;
    }

    @Override
    public String setTitleText() {
        return "消息";
    }
}
