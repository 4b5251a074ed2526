// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout.listener.OnRefreshListener): the pull-down asks for fresh data.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshlayout);
}
