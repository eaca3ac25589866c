/*
 * Handles a drop of the floating ball at screen point (x, y): it finds on-screen text under that
 * point and, when DebugLog.isEnabled() and the network is up, opens the translate panel and types
 * that text into it. The node search runs on the IO dispatcher, and all view and window work
 * switches to Main. A loading runnable is posted with a 200 ms delay under "NET_WORK_TOKEN". Both
 * translation callbacks remove that token, so a reply that arrives within 200 ms never shows
 * loading.
 */
package app.fenmetec

import analytics.Analytics
import android.graphics.Rect
import android.text.TextUtils
import com.evtalix.translator.R
import floatwindow.FloatingBallService
import floatwindow.TranslatePanel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import data.DebugLog
import nodequery.NodeTreeWalker
import app.util.JsonUtils
import app.util.MainThreadHandler
import app.util.NetworkUtils

class DragPositionCallback(private val controller: FloatingBallService) : (Int, Int) -> Unit {
    override fun invoke(x: Int, y: Int) {
        controller.scope.launch(Dispatchers.IO) {
            // nodes with text whose screen bounds contain the drop point
            val nodes = NodeTreeWalker().collectNodes(false).filter {
                val text = it.text()
                if (text.isNullOrBlank()) return@filter false
                val rect = Rect()
                it.node.getBoundsInScreen(rect)
                // Blank-text nodes are dropped before bounds are checked, so a point over only
                // empty containers yields no match.
                return@filter rect.contains(x, y)
            }
            if (nodes.isNotEmpty()) {
                withContext(Dispatchers.Main) {
                    Analytics.logEvent("Drag", null)
                    // Only the first match in the walker's order is used; other nodes that also
                    // contain the point are ignored.
                    val node = nodes.first()
                    controller.panel?.let {
                        val text = node.text()?.toString()
                        if (TextUtils.isEmpty(text)) return@let
                        if (DebugLog.isEnabled()) {
                            if (NetworkUtils.isNetworkConnected(controller)) {
                                TranslatePanel.hideView(it.loadingView)
                                TranslatePanel.hideView(it.resultView)
                                TranslatePanel.setViewShown(it.inputView, false)
                                TranslatePanel.setViewShown(it.directionView, false)
                                // The panel is added as a window on each drop, after its loading,
                                // result, input and direction views are hidden.
                                controller.windowManager?.addView(it, controller.panelLayoutParams)
                                if (text != null) {
                                    val typingRunnable = TypingRunnable(it, text)
                                    it.typingRunnable = typingRunnable
                                    it.post(typingRunnable)
                                }
                                MainThreadHandler.postDelayedWithToken("NET_WORK_TOKEN", 200L, ShowLoadingRunnable(it, 0))
                            } else {
                                JsonUtils.showLongRes(R.string.check_network)
                            }
                        } else {
                            DebugLog.record(controller, "drag_translate")
                        }
                    }
                }
            }
        }
    }
}
