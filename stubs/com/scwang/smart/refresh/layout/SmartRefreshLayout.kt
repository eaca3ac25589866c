// Stand-in for SmartRefreshLayout (io.github.scwang90:refresh-layout-kernel): the served kernel is
// built against the old support library without Jetifier and fails beside AndroidX. This one
// wraps one scrolling child: pulling down past a threshold while the child is at its top
// refreshes, pushing up at its bottom loads more (when enabled); finish* ends each state.
package com.scwang.smart.refresh.layout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * Turns a vertical drag on its first child into refresh or load-more calls; unlike the library, it
 * shows no header or footer and plays no animation, and no list reaching its end ever loads more,
 * whatever setEnableAutoLoadMore says.
 */
class SmartRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), RefreshLayout {
    private var enableRefresh = true
    private var enableLoadMore = true
    private var noMoreData = false
    private var enableAutoLoadMore = true
    private var refreshListener: OnRefreshListener? = null
    private var loadMoreListener: OnLoadMoreListener? = null
    private var downY = 0f
    private val threshold = ViewConfiguration.get(context).scaledTouchSlop * 8f

    override var isRefreshing = false
        private set
    override var isLoading = false
        private set

    override fun setEnableRefresh(enabled: Boolean) = apply { enableRefresh = enabled }

    override fun setEnableLoadMore(enabled: Boolean) = apply { enableLoadMore = enabled }

    override fun setOnRefreshListener(listener: OnRefreshListener?) = apply { refreshListener = listener }

    override fun setOnLoadMoreListener(listener: OnLoadMoreListener?) = apply {
        loadMoreListener = listener
        if (listener != null) enableLoadMore = true
    }

    override fun setOnRefreshLoadMoreListener(listener: OnRefreshLoadMoreListener?) = apply {
        setOnRefreshListener(listener)
        setOnLoadMoreListener(listener)
    }

    /** Whether reaching the list's end loads more without a pull. */
    override fun setEnableAutoLoadMore(enabled: Boolean) = apply { enableAutoLoadMore = enabled }

    override fun autoRefresh(): Boolean {
        if (!enableRefresh || isRefreshing || isLoading) return false
        isRefreshing = true
        noMoreData = false
        refreshListener?.onRefresh(this)
        return true
    }

    fun autoLoadMore(): Boolean {
        if (!enableLoadMore || noMoreData || isRefreshing || isLoading) return false
        isLoading = true
        loadMoreListener?.onLoadMore(this)
        return true
    }

    override fun finishRefresh() = apply { isRefreshing = false }

    override fun finishLoadMore() = apply { isLoading = false }

    override fun finishLoadMoreWithNoMoreData() = apply {
        isLoading = false
        noMoreData = true
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = ev.y
            MotionEvent.ACTION_MOVE -> {
                val dy = ev.y - downY
                val child = getChildAt(0) ?: return false
                if (dy > threshold && enableRefresh && !child.canScrollVertically(-1)) return true
                if (dy < -threshold && enableLoadMore && !child.canScrollVertically(1)) return true
            }
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_MOVE) {
            val dy = event.y - downY
            // A move past the threshold already fires the call, while the library waits for the
            // finger's release.
            if (dy > threshold) autoRefresh() else if (dy < -threshold) autoLoadMore()
            return true
        }
        return event.actionMasked == MotionEvent.ACTION_DOWN
    }
}
