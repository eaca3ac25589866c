/*
 * Handles a failed translation by logging an event with both language names and the message, then
 * resetting the panel to show retry.
 */
package app.fenmetec

import analytics.Analytics
import android.os.Bundle
import com.evtalix.translator.R
import floatwindow.TranslatePanel
import app.util.JsonUtils
import app.util.MainThreadHandler

class TranslationFailureCallback(
    private val sourceLang: String,
    private val targetLang: String,
    private val panel: TranslatePanel
) : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        Analytics.logEvent("drag_translation_fail", Bundle().apply {
            putString("source_language", sourceLang)
            putString("target_language", targetLang)
            putString("message", msg)
        })
        // Cancelling the delayed loading runnable first keeps it from appearing after loading has
        // been turned off.
        MainThreadHandler.removeCallbacks("NET_WORK_TOKEN")
        // With translated false, RetranslateClickListener ignores clicks.
        panel.translated = false
        JsonUtils.showLongRes(R.string.translation_failure)
        panel.setLoading(false)
        panel.setRetryVisible(true)
    }
}
