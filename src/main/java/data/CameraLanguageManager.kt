/*
 * Keeps the camera translator's source and target languages and two recent-language lists,
 * restoring them from CameraTranslatorLanguagePrefs when the singleton is first built and writing
 * changes back as JSON. The code and name fields are filled at startup, and the set and save
 * methods persist a language without changing them. The add and promote methods keep the newest
 * entry at index 0 and save the whole list after each change.
 */
package data

import android.text.TextUtils
import com.evtalix.translator.R
import com.evtalix.translator.domain.model.Language
import com.youdao.sdk.ydonlinetranslate.OCRTranslateResult
import translator.language.LanguageRegistry
import app.prefs.CameraTranslatorLanguagePrefs
import app.util.AppContextHolder
import app.util.JsonUtils
import com.google.gson.reflect.TypeToken

class CameraLanguageManager {

    var sourceCode: String = ""
    var sourceName: String = ""
    var targetCode: String = ""
    var targetName: String = ""

    val sourceHistory = ArrayList<Language>()
    private val targetHistoryList = ArrayList<Language>()
    /** The target picker's list, rebuilt from the source on each opening (LanguageSelectViewModel). */
    val targetLanguages = ArrayList<Language>()
    val ocrResultCache = HashMap<String, OCRTranslateResult>()

    init {
        // The saved pair and recents of the last run come back; with nothing saved the source is
        // auto detect and the target Simplified Chinese.
        val prefs = CameraTranslatorLanguagePrefs.getInstance()
        // When fromJson gives null, each field falls back on its own, so a saved source with no
        // saved target keeps the source and still gets the default target.
        val source = JsonUtils.fromJson(prefs.getSourceLanguage(), Language::class.java) as Language?
        val target = JsonUtils.fromJson(prefs.getTargetLanguage(), Language::class.java) as Language?
        sourceCode = source?.language ?: "-1"
        sourceName = source?.name ?: AppContextHolder.getString(R.string.auto_detect)
        targetCode = target?.language ?: "zh-CHS"
        targetName = target?.name ?: AppContextHolder.getString(R.string.jztji)
        // The TypeToken carries the generic ArrayList<Language> type that Gson needs to build
        // Language elements rather than untyped maps; a null list leaves the history empty.
        val listType = object : TypeToken<ArrayList<Language>>() {}
        (JsonUtils.fromJsonToken(prefs.getSourceRecentHistory(), listType) as ArrayList<Language>?)?.let { sourceHistory.addAll(it) }
        (JsonUtils.fromJsonToken(prefs.getTargetRecentHistory(), listType) as ArrayList<Language>?)?.let { targetHistoryList.addAll(it) }
    }

    /**
     * Moves an entry already in the list to the front and saves. Because remove matches by
     * Language's equals, an absent language leaves the list unchanged and nothing is written; the
     * size never grows, so no trimming is needed.
     */
    fun promoteSourceHistory(language: Language) {
        if (sourceHistory.remove(language)) {
            sourceHistory.add(0, language)

            CameraTranslatorLanguagePrefs.getInstance().saveSourceRecentHistory(JsonUtils.toJson(sourceHistory))
        }
    }

    /**
     * Codes that LanguageRepository rejects are ignored before any Language is built.
     */
    fun promoteSourceHistoryByCode(sourceLanguageCode: String, sourceLanguageName: String) {
        if (!LanguageRepository.getInstance().isValidLanguageCode(sourceLanguageCode)) return
        val language = LanguageRegistry.resolveLanguage(sourceLanguageCode, sourceLanguageName)
        promoteSourceHistory(language)
    }

    /**
     * Inserts at the front and caps the list at five: for [A,B,C,D,E], adding F gives
     * [F,A,B,C,D,E], then removeAt(5) drops E. A language already present is promoted instead, so
     * no duplicate is created.
     */
    fun addSourceHistory(language: Language) {
        if (sourceHistory.contains(language)) {
            promoteSourceHistory(language)
            return
        }
        sourceHistory.add(0, language)
        if (sourceHistory.size > 5) {
            sourceHistory.removeAt(5)
        }

        CameraTranslatorLanguagePrefs.getInstance().saveSourceRecentHistory(JsonUtils.toJson(sourceHistory))
    }

    fun addSourceHistoryByCode(sourceLanguageCode: String, sourceLanguageName: String) {
        if (!LanguageRepository.getInstance().isValidLanguageCode(sourceLanguageCode)) return
        val language = LanguageRegistry.resolveLanguage(sourceLanguageCode, sourceLanguageName)
        addSourceHistory(language)
    }

    /**
     * Same rules as promoteSourceHistory, applied to the target list and its own pref key.
     */
    fun promoteTargetHistory(language: Language) {
        if (targetHistoryList.remove(language)) {
            targetHistoryList.add(0, language)

            CameraTranslatorLanguagePrefs.getInstance().saveTargetRecentHistory(JsonUtils.toJson(targetHistoryList))
        }
    }

    fun promoteTargetHistoryByCode(targetLanguageCode: String, targetLanguageName: String) {
        if (!LanguageRepository.getInstance().isValidLanguageCode(targetLanguageCode)) return
        val language = LanguageRegistry.resolveLanguage(targetLanguageCode, targetLanguageName)
        promoteTargetHistory(language)
    }

    /**
     * Mirrors addSourceHistory for the target list: present entries are promoted, new ones go to
     * the front and a sixth is dropped.
     */
    fun addTargetHistory(language: Language) {
        if (targetHistoryList.contains(language)) {
            promoteTargetHistory(language)
            return
        }
        targetHistoryList.add(0, language)
        if (targetHistoryList.size > 5) {
            targetHistoryList.removeAt(5)
        }

        CameraTranslatorLanguagePrefs.getInstance().saveTargetRecentHistory(JsonUtils.toJson(targetHistoryList))
    }

    fun addTargetHistoryByCode(targetLanguageCode: String, targetLanguageName: String) {
        if (!LanguageRepository.getInstance().isValidLanguageCode(targetLanguageCode)) return
        val language = LanguageRegistry.resolveLanguage(targetLanguageCode, targetLanguageName)
        addTargetHistory(language)
    }

    // Unless the source is Simplified Chinese, the target list is reset to Simplified Chinese only
    val targetHistory: ArrayList<Language>
        get() {
            // Reading this property rewrites the list in place and returns the same instance, so
            // callers share it. The reset happens in memory only, and the saved target recents
            // stay in prefs until the next add or promote saves the list.
            if (!isSourceChinese()) {
                targetHistoryList.clear()
                val chineseName = AppContextHolder.getString(R.string.jztji)
                val chsLanguage = LanguageRegistry.resolveLanguage("zh-CHS", chineseName)
                chsLanguage.setSelected(1)
                targetHistoryList.add(chsLanguage)
            }
            return targetHistoryList
        }

    fun isSourceChinese(): Boolean {
        // Compares the in-memory code only, so after setSourceLanguage it still reflects the
        // language loaded at startup unless sourceCode was assigned directly.
        return TextUtils.equals(sourceCode, "zh-CHS")
    }

    /**
     * Resolves and persists only; sourceCode, sourceName and the history are left as they are.
     */
    fun setSourceLanguage(sourceLanguageCode: String, sourceLanguageName: String) {
        val language: Language = LanguageRegistry.resolveLanguage(sourceLanguageCode, sourceLanguageName)
        saveSourceLanguage(language)
    }

    fun setTargetLanguage(targetLanguageCode: String, targetLanguageName: String) {
        val language: Language = LanguageRegistry.resolveLanguage(targetLanguageCode, targetLanguageName)
        saveTargetLanguage(language)
    }

    fun saveSourceLanguage(language: Language) {
        val sourceLanguageJson = JsonUtils.toJson(language)
        CameraTranslatorLanguagePrefs.getInstance().saveSourceLanguage(sourceLanguageJson)
    }

    fun saveTargetLanguage(language: Language) {
        val targetLanguageJson = JsonUtils.toJson(language)
        CameraTranslatorLanguagePrefs.getInstance().saveTargetLanguage(targetLanguageJson)
    }

    /**
     * Both languages are saved first, whatever their codes. Only valid codes then enter the recent
     * lists, so an invalid source can become the saved source without appearing in history.
     */
    fun saveLanguagePair(sourceLanguageCode: String, sourceLanguageName: String, targetLanguageCode: String, targetLanguageName: String) {
        val sourceLanguage = LanguageRegistry.resolveLanguage(sourceLanguageCode, sourceLanguageName)
        val targetLanguage = LanguageRegistry.resolveLanguage(targetLanguageCode, targetLanguageName)
        saveSourceLanguage(sourceLanguage)
        saveTargetLanguage(targetLanguage)
        if (LanguageRepository.getInstance().isValidLanguageCode(sourceLanguageCode)) {
            addSourceHistory(sourceLanguage)
        }
        if (LanguageRepository.getInstance().isValidLanguageCode(targetLanguageCode)) {
            addTargetHistory(targetLanguage)
        }
    }

    companion object {
        /**
         * The SYNCHRONIZED lazy builds one shared instance on the first getInstance call from any
         * thread, and the prefs are read at that point.
         */
        private val instanceLazy: Lazy<CameraLanguageManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CameraLanguageManager()
        }

        fun getInstance(): CameraLanguageManager {
            return instanceLazy.value
        }
    }
}
