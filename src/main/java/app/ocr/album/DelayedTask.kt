/*
 * Runs one deferred UI or network step, with taskId choosing both the branch and the type that
 * target is cast to: 0 hides an album page's loading view, 1 reports a lost connection, 2
 * dispatches results, and any other id clears a presenter's loading flag. A target of the wrong
 * type for its id throws ClassCastException.
 */
package app.ocr.album

import androidx.core.view.isVisible
import app.dispatch.ResultDispatcher
import app.multipic.AlbumPageFragment
import app.presenter.TranslationPresenter
import com.evtalix.translator.common.utils.NetChangeObserver
import com.evtalix.translator.common.utils.NetworkMonitor

// Runs one of several deferred tasks, chosen by taskId
class DelayedTask(
    private val target: Any,
    private val taskId: Int
) : Runnable {
    override fun run() {
        when (taskId) {
            0 -> {
                val page = target as AlbumPageFragment
                val holder = page.viewHolder
                holder?.loadingView?.isVisible = false
            }

            1 -> {
                val monitor = target as NetworkMonitor
                val netChangeObserver = monitor.observer
                // 如果当前网络没连接成功
                if (!netChangeObserver.isConnected()) {
                    // React at most once per second
                    if (System.currentTimeMillis() - netChangeObserver.lastChangeTime > 1000) {
                        // The time is stamped before anyone is notified, so a repeat within the
                        // window is skipped: a change at 10000 ms blocks a run at 10800 ms (800 is
                        // not over 1000) but not one at 11200 ms.
                        netChangeObserver.lastChangeTime = System.currentTimeMillis()
                        netChangeObserver.refresh()
                        val listener = netChangeObserver.listener
                        if (listener != null) {
                            // 没有网络
                            listener.onNetLost()
                        }
                        netChangeObserver.state = 3
                        netChangeObserver.status = NetChangeObserver.NetState.NETWORK_NO
                    }
                }
            }

            2 -> ResultDispatcher.dispatch(target as ResultDispatcher)

            else -> (target as TranslationPresenter).setLoading(false)
        }
    }
}
