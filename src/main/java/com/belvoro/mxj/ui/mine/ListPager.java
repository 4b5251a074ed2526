package com.belvoro.mxj.ui.mine;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvoro.mxj.http.CommonOkhttp;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

/**
 * Paging of a list screen with a refresh layout: keeps the next page number, and puts each page
 * that comes back into the list the adapter shows. Refresh starts again from page 1, load-more
 * asks for the next page.
 */
public class ListPager<E> {
    private int page = 1;
    private final List<E> list;
    private final BaseQuickAdapter adapter;
    private final SmartRefreshLayout refreshLayout;

    public ListPager(List<E> list, BaseQuickAdapter adapter, SmartRefreshLayout refreshLayout, Runnable load) {
        this.list = list;
        this.adapter = adapter;
        this.refreshLayout = refreshLayout;
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                load.run();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                load.run();
            }
        });
    }

    public int getPage() {
        return page;
    }

    /**
     * The next load asks for the first page again and its rows replace the list.
     */
    public void reset() {
        page = 1;
    }

    /**
     * Page 1 replaces the rows, later pages add to them; the page number moves on only when rows
     * came back, otherwise the "no more data" notice is shown.
     */
    public void onPage(CommonOkhttp okhttp, Context context, List<E> rows) {
        finishLoading();
        if (page == 1) {
            list.clear();
        }
        if (rows.size() > 0) {
            list.addAll(rows);
            page++;
        } else {
            okhttp.showNoData(context, page);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Stops the refresh and load-more indicators, whichever started the request.
     */
    public void finishLoading() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }
}
