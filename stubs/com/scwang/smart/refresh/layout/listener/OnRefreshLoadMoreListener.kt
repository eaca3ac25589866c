// Stand-in for SmartRefreshLayout's combined listener (see api/RefreshLayout.kt for why).
package com.scwang.smart.refresh.layout.listener

interface OnRefreshLoadMoreListener : OnRefreshListener, OnLoadMoreListener
