/*
 * Handles a successful translation. It logs an event, cancels the pending delayed loading
 * runnable, clears the debug log session and shows the translated text.
 */
package app.fenmetec

import analytics.Analytics
import android.os.Bundle
import android.view.View
import com.evtalix.translator.domain.model.TextTranslatorBean
import floatwindow.TranslatePanel
import data.DebugLog
import app.util.MainThreadHandler

class TranslationSuccessCallback(
    private val sourceLang: String,
    private val targetLang: String,
    private val panel: TranslatePanel
) : (TextTranslatorBean?) -> Unit {
    override fun invoke(bean: TextTranslatorBean?) {
        Analytics.logEvent("drag_translation_suc", Bundle().apply {
            putString("source_language", sourceLang)
            putString("target_language", targetLang)
        })
        MainThreadHandler.removeCallbacks("NET_WORK_TOKEN")
        DebugLog.clearSession()
        // Setting translated true is what lets RetranslateClickListener act on the result text.
        panel.translated = true
        panel.setLoading(false)
        panel.setRetryVisible(false)
        panel.resultContainer?.visibility = View.VISIBLE
        // A null bean clears the text rather than leaving the old result.
        panel.targetText?.text = bean?.targetContent
    }
}
