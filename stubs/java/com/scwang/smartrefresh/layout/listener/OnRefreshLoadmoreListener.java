// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener): both pulls in one listener.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadmoreListener extends OnRefreshListener, OnLoadmoreListener {
}
