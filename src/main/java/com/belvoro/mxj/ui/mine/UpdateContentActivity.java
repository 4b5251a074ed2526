/*
 * Shows a paged list of update entries fetched from the server and opens a web page for one entry
 * when its "look" view is tapped. onCreate binds the views, builds the adapter over the shared
 * list and requests the first page. Pull-to-refresh resets the page counter to 1 and load-more
 * keeps it. getData then either replaces or extends the list and advances the counter after each
 * non-empty page. The views must be bound before setAdapter runs, because it uses both bound
 * fields.
 */
package com.belvoro.mxj.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.UpdateAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.UpdateBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.ui.CommonWebViewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class UpdateContentActivity extends BaseActivity {


    @BindView(R.id.rv_update)
    RecyclerView rvUpdate;
    @BindView(R.id.srl_update)
    SmartRefreshLayout srlUpdate;
    private UpdateAdapter adapter;
    /**
     * The adapter is built over this same list object, so items are only added or cleared in place
     * and then shown via notifyDataSetChanged; assigning a new list would detach it from the
     * adapter.
     */
    private List<UpdateBean.ListBean.ListBeanX> list = new ArrayList<>();
    /**
     * Holds the next page number to request. It starts at 1 and grows only when a non-empty page
     * arrives: after page 1 returns items, page becomes 2, so the next load-more sends pageNum=2.
     */
    private int page = 1;

    @Override
    public String setTitleText() {
        return "更新内容";
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_update_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setAdapter();
        getData();
    }

    private void setAdapter() {
        adapter = new UpdateAdapter(R.layout.item_update, list);
        adapter.addChildClickViewIds(R.id.tv_item_update_look);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // position indexes the same list the adapter displays, and the item's id is
                // appended as the last query parameter of the detail URL.
                startActivity(new Intent(mContext, CommonWebViewActivity.class)
                        .putExtra("title", list.get(position).getTitle())
                        .putExtra("url", MyUrl.baseUrl + "/url?g=companypc&m=busUpdateInfo&a=busUpdateInfo-app&id=" + list.get(position).getId())
                );
            }
        });
        rvUpdate.setAdapter(adapter);
        srlUpdate.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more leaves page alone and relies on the previous successful reply having
                // already advanced it.
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes the success handler clear the list before adding the fresh
                // first page.
                page = 1;
                getData();
            }
        });
    }

    private void getData() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/busUpdateInfo/pageList");
        commonOkhttp.putParams("pageNum", page + "");
        commonOkhttp.putParams("pageSize", "20");
        commonOkhttp.putCallback(new MyGenericsCallback<UpdateBean>(this) {
            @Override
            public void onSuccess(UpdateBean data) {
                super.onSuccess(data);
                // The check covers the case where unbind has already set the field to null.
                if (srlUpdate != null) {
                    // Both calls are made because one callback serves both refresh and load-more
                    // requests, and either may be in progress.
                    srlUpdate.finishRefresh();
                    srlUpdate.finishLoadmore();
                }
                if (page == 1)
                    list.clear();
                // An empty page leaves page unchanged, so a later load-more asks for the same page
                // number again; showNoData is passed that current page.
                if (data.getList().getList().size() > 0) {
                    list.addAll(data.getList().getList());
                    page++;
                } else {
                    commonOkhttp.showNoData(mContext, page);
                }
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (srlUpdate != null) {
                    srlUpdate.finishRefresh();
                    srlUpdate.finishLoadmore();
                }
            }

            @Override
            public void onOther(JsonResult<UpdateBean> data) {
                super.onOther(data);
                if (srlUpdate != null) {
                    srlUpdate.finishRefresh();
                    srlUpdate.finishLoadmore();
                }
            }
        });
        commonOkhttp.Execute();
    }
}
