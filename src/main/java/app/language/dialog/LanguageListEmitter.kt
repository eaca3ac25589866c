package app.language.dialog

import com.evtalix.translator.domain.model.Language
import data.LanguageRepository
import kotlinx.coroutines.flow.FlowCollector
import android.util.SparseArray

/**
 * Handles each emitted language list: marks the selected language, builds the
 * letter indicator index and passes the list to the decoration and adapter.
 */
class LanguageListEmitter<T>(private val dialog: SimLangChoiceDialog) : FlowCollector<T> {

    @Suppress("NAME_SHADOWING")
    override suspend fun emit(value: T) {
        // Only the List type is checked here; elements are cast when read. A null list changes
        // nothing.
        val languages = value as List<Language>?

        if (languages == null) return

        val headerMap = SparseArray<String>()
        // Keys are adapter positions of each letter's first language, e.g. A,A,B gives {0:A, 2:B},
        // or {0:#, 1:A, 3:B} on the text input page.
        val tempMap = mutableMapOf<Int, String>()
        var index = 0

        // Add default letters
        if (SimLangChoiceDialog.isTextInputPage(dialog.fromPage)) {
            tempMap[index] = "#"
        }

        for (langEntity in languages) {
            // The match ignores case.
            langEntity.selected = if (langEntity.language.lowercase() == dialog.selectedLang.lowercase()) 1 else 0
            if (!tempMap.containsValue(langEntity.firstPinYin)) {
                // The extra leading entry on the text input page shifts positions by one
                tempMap[if (SimLangChoiceDialog.isTextInputPage(dialog.fromPage)) index + 1 else index] =
                    langEntity.firstPinYin
            }
            index++
        }

        val tempLanguages: MutableList<Language> = mutableListOf()
        if (SimLangChoiceDialog.isTextInputPage(dialog.fromPage)) {
            // This entry sits under the "#" key at position 0, keeping the decoration's letters in
            // line with the indicator keys.
            tempLanguages.add(LanguageRepository.instance.defaultLanguage)
        }
        tempLanguages.addAll(languages)
        dialog.headerDecoration?.setLetters(ArrayList(tempLanguages))

        for ((key, value) in tempMap) {
            headerMap.put(key, value)
        }

        dialog.binding?.let {
            it.indicatorView?.setIndicators(headerMap)
            it.indicatorView?.setOnIndicatorIndexChangeListener(
                ScrollCallback(headerMap, dialog)
            )
        }

        // The adapter gets the list without the default entry.
        dialog.languageAdapter?.setItems(languages)
    }
}
