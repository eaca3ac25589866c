package app.edit

import com.evtalix.translator.domain.model.TextTranslatorBean
import com.evtalix.translator.domain.model.TextTranslatorRequestParams
import homeactions.insertHistory
import kotlinx.coroutines.CoroutineScope

/**
 * Translates [text] from the model's source to its target language through TranslationService.
 * A result is kept as the last success, shown and stored in the history; a failure shows the
 * message that TranslationService gives (ErrorMessages or the server's own).
 */
class TranslateJob(private val viewModel: TranslateViewModel, private val text: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val vm = viewModel
        var translated: TextTranslatorBean? = null
        vm.translationService.translate(
            TextTranslatorRequestParams(vm.sourceLanguageCode, vm.targetLanguageCode, text),
            { bean ->
                vm.uiState.value = UiEvent.ShowLoadingEvent(false)
                if (bean != null) {
                    vm.lastQueryText = text
                    vm.lastResultText = bean.targetContent
                    vm.uiState.value = UiEvent.ShowLastSuccessTranslatorUiEvent(
                        vm.sourceLanguageName, text, vm.targetLanguageName, bean.targetContent
                    )
                    translated = bean
                }
            },
            { _, message ->
                vm.uiState.value = UiEvent.ShowLoadingEvent(false)
                vm.uiState.value = UiEvent.ShowToastEvent(message)
            }
        )
        translated?.let { insertHistory(vm, it) }
    }
}
