/*
 * Forwards WebView callbacks to WebClientActivity. Load progress goes to its progressAnimator,
 * skipped when that is null, and each received page title replaces the title view's text.
 */
package subscribe.ui

import android.webkit.WebChromeClient
import android.webkit.WebView
import com.base.subscribe.module.web.WebClientActivity

class WebChromeClientImpl(val activity: WebClientActivity) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        activity.progressAnimator?.setProgressAnimated(newProgress)
    }

    override fun onReceivedTitle(view: WebView, title: String) {
        super.onReceivedTitle(view, title)
        activity.viewBinding.titleView.text = title
    }
}
