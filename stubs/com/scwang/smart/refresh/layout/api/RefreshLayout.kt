// Stand-in for SmartRefreshLayout's layout interface (io.github.scwang90:refresh-layout-kernel).
// The served kernel is built against the old support library (android.support.*) without
// Jetifier, so it cannot run beside AndroidX here; this keeps the members the app calls.
package com.scwang.smart.refresh.layout.api

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

interface RefreshLayout {
    fun setEnableRefresh(enabled: Boolean): RefreshLayout
    fun setEnableLoadMore(enabled: Boolean): RefreshLayout
    fun setOnRefreshListener(listener: OnRefreshListener?): RefreshLayout
    fun setOnLoadMoreListener(listener: OnLoadMoreListener?): RefreshLayout
    fun setOnRefreshLoadMoreListener(listener: OnRefreshLoadMoreListener?): RefreshLayout
    fun setEnableAutoLoadMore(enabled: Boolean): RefreshLayout
    fun autoRefresh(): Boolean
    fun finishRefresh(): RefreshLayout
    fun finishLoadMore(): RefreshLayout
    fun finishLoadMoreWithNoMoreData(): RefreshLayout
    val isRefreshing: Boolean
    val isLoading: Boolean
}
