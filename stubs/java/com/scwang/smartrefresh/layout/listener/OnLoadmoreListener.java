// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout.listener.OnLoadmoreListener): the pull at the end asks for the next page.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
