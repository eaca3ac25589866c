/*
 * Loads the screen-translation language pair and both recent lists from
 * ScreenTranslatorLanguagePrefs as JSON, shows them, and writes every pick back through
 * saveLanguage so the floating ball uses it next time. A stored source that reads as null leaves
 * the source label on auto-detect. saveLanguage only stores a language it can find by code in the
 * current pair or the recent lists. The ball's switch is resynced with
 * FloatingBallService.isRunning on each resume. The guide opens by itself once, on the first
 * visit.
 */
package app.screen

import android.os.Bundle
import android.provider.Settings
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.callbacks.ApplyLanguageAction
import app.callbacks.DisableRootShowDialog
import app.callbacks.FinishActivityAction
import app.callbacks.FloatingBallToggleAction
import app.callbacks.GuideDismissListener
import app.callbacks.RecentHistoryCallback
import app.callbacks.SetTargetLanguageAction
import app.callbacks.ShowDialogOnClick
import app.callbacks.SwapLanguageAction
import app.databinding.ActivityScreenTranslateBinding
import app.dialog3.FunctionGuideDialog
import app.language.dialog.SimLangChoiceDialog
import app.prefs.ScreenTranslatorLanguagePrefs
import app.util.Clicks
import app.util.JsonUtils
import com.evtalix.translator.R
import com.evtalix.translator.domain.model.Language
import com.google.gson.reflect.TypeToken
import data.LanguageStore
import floatwindow.FloatingBallService

/**
 * Screen translation: the source and target languages of the floating ball's translations
 * (with the recently used ones, newest first), and the ball's switch. A source that was never
 * picked is detected from the text. The first visit shows the guide.
 */
class ScreenTranslateActivity : AppCompatActivity() {
    /**
     * Nullable so the static helpers can check it; updateLanguageUi does nothing while it is null.
     */
    var binding: ActivityScreenTranslateBinding? = null
    /**
     * Null means no source was picked, and the label then shows auto-detect.
     */
    var sourceLanguage: Language? = null
    /**
     * Set in onCreate; showLanguagePicker and saveLanguage read it, so calling them before
     * onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var targetLanguage: Language
    /**
     * Both recent lists are filled from prefs in onCreate and searched by saveLanguage when a pick
     * is stored.
     */
    var sourceRecent: MutableList<Language> = ArrayList()
    var targetRecent: MutableList<Language> = ArrayList()
    val maxRecentSize = LanguageStore.MAX_RECENT
    /**
     * Lazy, so the dialog is built on first access; reading dialogVisible or the isShowing check
     * in onResume creates it.
     */
    val permissionDialog by lazy { OverlayPermissionDialog(this) }
    /** A guide dialog was asked for and shows. */
    var dialogRequested = false
    /**
     * True while the guide was requested or the overlay-permission dialog is up.
     */
    val dialogVisible: Boolean
        get() = dialogRequested || permissionDialog.isShowing
    val isFloatingBallRunning: Boolean
        get() = floatingBallRunning
    /**
     * Written only through setFloatingBallRunning, which also moves the switch.
     */
    private var floatingBallRunning = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be stored before the labels are set, because updateLanguageUi returns
        // early while activity.binding is null.
        val binding = ActivityScreenTranslateBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        val prefs = ScreenTranslatorLanguagePrefs.getInstance()
        // The cast to a nullable Language lets a missing stored source become null rather than
        // throw.
        sourceLanguage = JsonUtils.fromJson(prefs.getSourceLanguage(), Language::class.java) as Language?
        targetLanguage = JsonUtils.fromJson(prefs.targetLanguage, Language::class.java) as Language
        sourceRecent = readRecent(KEY_SOURCE_RECENT)
        targetRecent = readRecent(KEY_TARGET_RECENT)
        // The elvis branch runs only when sourceLanguage is null, since updateLanguageUi returns
        // Unit and let then yields a non-null value.
        sourceLanguage?.let { updateLanguageUi(this, true, it) }
            ?: binding.sourceLanguageText.setText(R.string.screen_auto_detect)
        updateLanguageUi(this, false, targetLanguage)

        Clicks.bind(binding.backButton, FinishActivityAction(this))
        Clicks.bind(binding.guideButton, ShowDialogOnClick(this))
        Clicks.bind(binding.howToUseItem, DisableRootShowDialog(this))
        Clicks.bind(binding.floatingBallItem, FloatingBallToggleAction(this))
        Clicks.bind(binding.sourceLanguageText) { showLanguagePicker(true) }
        Clicks.bind(binding.targetLanguageText) { showLanguagePicker(false) }
        // A swap is saved at once, for the ball's next translation.
        Clicks.bind(binding.swapButton) {
            SwapLanguageAction(this).invoke(it)
            ApplyLanguageAction(this).invoke(it)
            SetTargetLanguageAction(this).invoke(it)
        }
        // The flag is stored before the dialog shows, so the guide opens at most once even if the
        // screen closes while it is up.
        if (!prefs.getBoolean(KEY_GUIDE_SHOWN, false)) {
            prefs.putBoolean(KEY_GUIDE_SHOWN, true)
            dialogRequested = true
            FunctionGuideDialog(this, 0).apply { setOnDismissListener(GuideDismissListener(this@ScreenTranslateActivity)) }.show()
        }
    }

    override fun onResume() {
        super.onResume()
        // The service can stop while the screen is away, so the switch is synced with its flag on
        // every resume.
        setFloatingBallRunning(FloatingBallService.isRunning)
        if (permissionDialog.isShowing) permissionDialog.refresh()
    }

    fun setFloatingBallRunning(running: Boolean) {
        floatingBallRunning = running
        binding?.floatingBallSwitch?.isChecked = running
    }

    /** Opens the language sheet for one side, with that side's recents; the pick is kept. */
    fun showLanguagePicker(isSource: Boolean) {
        val dialog = SimLangChoiceDialog.Factory.newInstance("from_page_screen", true)
        dialog.languageSelectListener = SimLangChoiceDialog.LanguageSelectListener {
            // The recent-list callback runs before saveLanguage, and saveLanguage then looks the
            // picked code up in the pair and both recent lists.
            RecentHistoryCallback(this, isSource).onLanguageSelected(it)
            saveLanguage(this, isSource, it.language)
        }
        // With no source set this is null, and orEmpty passes an empty code to the sheet.
        val current = if (isSource) sourceLanguage?.language else targetLanguage.language
        dialog.showWithLanguages(supportFragmentManager, current.orEmpty(), if (isSource) sourceRecent else targetRecent)
    }

    fun hasOverlayPermission(): Boolean = Settings.canDrawOverlays(this)

    /**
     * The switch is marked running at once, without waiting for the service to report that it
     * started.
     */
    fun startFloatingBall() {
        startService(Intent(this, FloatingBallService::class.java))
        setFloatingBallRunning(true)
    }

    private fun readRecent(key: String): MutableList<Language> {
        val json = ScreenTranslatorLanguagePrefs.getInstance().getString(key, "")
        // A missing key reads as an empty string and gives an empty list, not a parse error.
        if (json.isEmpty()) return ArrayList()
        @Suppress("UNCHECKED_CAST")
        return JsonUtils.fromJsonToken(json, object : TypeToken<ArrayList<Language>>() {}) as MutableList<Language>
    }

    companion object {
        const val REQUEST_CODE = 0
        /**
         * Preference keys holding each side's recent list as a JSON array of Language.
         */
        const val KEY_SOURCE_RECENT = "screen_source_recent_history"
        const val KEY_TARGET_RECENT = "screen_target_recent_history"
        private const val KEY_GUIDE_SHOWN = "screen_guide_shown"

        /** Stores the page's language of one side, found by its code, as JSON. */
        @JvmStatic
        fun saveLanguage(activity: ScreenTranslateActivity, isSource: Boolean, code: String) {
            // The search order is source, target, source recents, then target recents, and the
            // first code match wins. For example, "en" found only in targetRecent is stored as the
            // source when isSource is true. With no match, nothing is written.
            val language = (listOfNotNull(activity.sourceLanguage, activity.targetLanguage) +
                activity.sourceRecent + activity.targetRecent).firstOrNull { it.language == code } ?: return
            ScreenTranslatorLanguagePrefs.getInstance().putString(
                if (isSource) ScreenTranslatorLanguagePrefs.KEY_SCREEN_SOURCE_LANGUAGE else ScreenTranslatorLanguagePrefs.KEY_SCREEN_TARGET_LANGUAGE,
                JsonUtils.toJson(language)
            )
        }

        /** Shows [language] as the page's source or target. */
        @JvmStatic
        fun updateLanguageUi(activity: ScreenTranslateActivity, isSource: Boolean, language: Language) {
            // Does nothing before onCreate sets the binding.
            val binding = activity.binding ?: return
            (if (isSource) binding.sourceLanguageText else binding.targetLanguageText).text = language.name
        }
    }
}
