/*
 * Keeps the camera language pair in CameraLanguageManager. Each action updates the manager's code
 * and name fields, saves them through its setters and history methods, then republishes the bar's
 * names. Label state is a StateFlow, so a new collector gets the current names. Picker requests go
 * through a SharedFlow with no replay, so they reach only collectors present at the time. events
 * merges both streams for the page.
 */
package app.translate

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import app.util.AppContextHolder
import com.evtalix.translator.R
import data.CameraLanguageManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.merge

/**
 * The camera page's language bar. The pair lives in CameraLanguageManager, which saves it with
 * the recent lists; the same rules hold as in the preview: a source other than Simplified Chinese
 * gets Simplified Chinese as its target.
 */
class CameraViewModel(app: Application) : AndroidViewModel(app) {
    private val manager = CameraLanguageManager.getInstance()

    /**
     * The first value comes from the manager's saved pair. ShowLanguageEvent takes the target name
     * first, then the source name.
     */
    private val labels = MutableStateFlow<LanguageEvent>(LanguageEvent.ShowLanguageEvent(manager.targetName, manager.sourceName))

    /** The picker sheets: kept by no one, so a return to the page opens none again. */
    private val dialogs = MutableSharedFlow<LanguageEvent>(extraBufferCapacity = 16)

    /** The bar's names (shown again on each start) and the picker sheets (once per tap). */
    val events: Flow<LanguageEvent> = merge(labels, dialogs)

    fun onAction(action: LanguageSelectAction) {
        when (action) {
            is LanguageSelectAction.ShowSourceLanguage ->
                dialogs.tryEmit(LanguageEvent.ShowSourceLanguageSelectDialogEvent(manager.sourceCode))

            is LanguageSelectAction.ShowTargetLanguage ->
                dialogs.tryEmit(LanguageEvent.ShowTargetLanguageSelectDialogEvent(manager.targetCode))

            is LanguageSelectAction.SwapLanguages -> {
                // The codes and the names are each swapped through a temporary. saveLanguagePair
                // then stores both sides together, and neither history changes. For example,
                // en/English to zh-CHS/Chinese becomes zh-CHS to en.
                val code = manager.targetCode
                manager.targetCode = manager.sourceCode
                manager.sourceCode = code
                val name = manager.targetName
                manager.targetName = manager.sourceName
                manager.sourceName = name
                manager.saveLanguagePair(manager.sourceCode, manager.sourceName, manager.targetCode, manager.targetName)
                showLanguages()
            }

            is LanguageSelectAction.SelectSource -> {
                // Picking the current source saves nothing, touches no history and republishes no
                // labels.
                if (TextUtils.equals(action.language.language, manager.sourceCode)) return
                manager.sourceCode = action.language.language
                manager.sourceName = action.language.name
                // If the new source is not Chinese, the target is forced to zh-CHS, saved and
                // added to the target history before the source is saved. For example, picking ja
                // changes the target to zh-CHS, while picking zh-CHS as the source leaves the
                // target alone.
                if (!manager.isSourceChinese()) {
                    manager.targetCode = "zh-CHS"
                    manager.targetName = AppContextHolder.getString(R.string.chinese)
                    manager.setTargetLanguage(manager.targetCode, manager.targetName)
                    manager.addTargetHistoryByCode(manager.targetCode, manager.targetName)
                }
                manager.setSourceLanguage(manager.sourceCode, manager.sourceName)
                // promote is true when the language came from the recent list, which selects a
                // different history method from a fresh pick.
                if (action.promote) {
                    manager.promoteSourceHistoryByCode(manager.sourceCode, manager.sourceName)
                } else {
                    manager.addSourceHistoryByCode(manager.sourceCode, manager.sourceName)
                }
                showLanguages()
            }

            is LanguageSelectAction.SelectTarget -> {
                // Same early return as for the source. No target choice changes the source.
                if (TextUtils.equals(action.language.language, manager.targetCode)) return
                manager.targetCode = action.language.language
                manager.targetName = action.language.name
                manager.setTargetLanguage(manager.targetCode, manager.targetName)
                if (action.promote) {
                    manager.promoteTargetHistoryByCode(manager.targetCode, manager.targetName)
                } else {
                    manager.addTargetHistoryByCode(manager.targetCode, manager.targetName)
                }
                showLanguages()
            }
        }
    }

    private fun showLanguages() {
        // Replaces the bar's state with the manager's current names, target first.
        labels.value = LanguageEvent.ShowLanguageEvent(manager.targetName, manager.sourceName)
    }
}
