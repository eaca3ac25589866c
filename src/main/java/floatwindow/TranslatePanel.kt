package floatwindow

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.fenmetec.RetranslateClickListener
import app.fenmetec.TranslateClickListener
import app.fenmetec.translateRequest
import app.prefs.ScreenTranslatorLanguagePrefs
import app.util.Clicks
import app.util.JsonUtils
import com.evtalix.translator.R
import com.evtalix.translator.domain.model.Language
import data.LanguageRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import translator.TranslationService

/**
 * The translation panel: the source text (typed in by the drag, or written by the user), the
 * loading state, the retry, and the result. Each time it is attached it takes the languages saved
 * on the screen-translation page; a source that was never picked is detected by the server.
 */
class TranslatePanel(context: Context) : FloatOverlayView(context) {
    var sourceLang: String = LanguageRepository.AUTO_DETECT
    var targetLang: String = "en"
    var sourceText: TextView? = null
    var targetText: TextView? = null
    var loadingView: View? = null
    var resultView: View? = null
    var inputView: View? = null
    var directionView: View? = null
    var resultContainer: View? = null
    var retryView: View? = null
    var closeButton: View? = null
    var typingRunnable: Runnable? = null
    /** True after a success, until the next failure. */
    var translated = false
    val translator = TranslationService()
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.layout_translate_panel, this, true)
        sourceText = root.findViewById(R.id.panel_source_text)
        targetText = root.findViewById(R.id.panel_target_text)
        loadingView = root.findViewById(R.id.panel_loading)
        resultView = root.findViewById(R.id.panel_result)
        inputView = root.findViewById(R.id.panel_input)
        directionView = root.findViewById(R.id.panel_direction)
        resultContainer = root.findViewById(R.id.panel_result_container)
        retryView = root.findViewById(R.id.panel_retry)
        closeButton = root.findViewById(R.id.panel_close)
        Clicks.bind(root.findViewById<View>(R.id.panel_translate)!!, TranslateClickListener(this))
        Clicks.bind(retryView!!, TranslateClickListener(this))
        Clicks.bind(root.findViewById<View>(R.id.panel_retranslate)!!, RetranslateClickListener(this))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val prefs = ScreenTranslatorLanguagePrefs.getInstance()
        sourceLang = (JsonUtils.fromJson(prefs.getSourceLanguage(), Language::class.java) as Language?)?.language
            ?: LanguageRepository.AUTO_DETECT
        targetLang = (JsonUtils.fromJson(prefs.targetLanguage, Language::class.java) as Language).language
    }

    override fun onDetachedFromWindow() {
        typingRunnable?.let { removeCallbacks(it) }
        typingRunnable = null
        scope.coroutineContext.cancelChildren()
        super.onDetachedFromWindow()
    }

    fun setLoading(loading: Boolean) = setViewShown(loadingView, loading)

    fun setRetryVisible(visible: Boolean) = setViewShown(retryView, visible)

    companion object {
        @JvmStatic
        fun hideView(view: View?) {
            view?.visibility = View.GONE
        }

        @JvmStatic
        fun setViewShown(view: View?, shown: Boolean) {
            view?.visibility = if (shown) View.VISIBLE else View.GONE
        }

        /**
         * Translates [text] from [lang] and shows [first] and [second] while it runs. When [lang]
         * is the panel's target language the direction turns round: the text goes back from the
         * target language into the source language, and becomes the panel's source text.
         */
        @JvmStatic
        fun requestTranslation(panel: TranslatePanel, lang: String, text: String?, first: View?, second: View?) {
            if (text.isNullOrBlank()) return
            if (lang != panel.sourceLang) {
                panel.targetLang = panel.sourceLang
                panel.sourceLang = lang
                panel.sourceText?.text = text
            }
            (panel.directionView as? TextView)?.text = panel.context.getString(R.string.panel_direction, panel.sourceLang, panel.targetLang)
            setViewShown(first, true)
            setViewShown(second, true)
            panel.setRetryVisible(false)
            panel.setLoading(true)
            panel.scope.launch { panel.translateRequest(text) }
        }
    }
}
