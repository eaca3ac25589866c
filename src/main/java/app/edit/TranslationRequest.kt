/*
 * Lists every action the text page can send to the view model. Data classes carry the values the
 * handler needs, and objects carry none. Because the class is sealed, a when used as an expression
 * over these values must cover every case, so adding a case means updating each such when.
 */
package app.edit

import com.evtalix.translator.domain.model.Language

/**
 * What the text page asks of TranslateViewModel.handleViewAction.
 */
sealed class TranslationRequest {
    object LoadLanguages : TranslationRequest()
    /**
     * isSubmit is true when the trimmed text is not empty, which is how the page's text watcher
     * builds it.
     */
    data class InputChanged(val isSubmit: Boolean, val text: String) : TranslationRequest()
    data class Translate(val text: String) : TranslationRequest()
    /**
     * The speech path sends (true, false, "") when ready, (true, false, text) for partial results,
     * (true, true, text) for the final result and (false, true, current input) on an error.
     */
    data class VoiceInput(val isActive: Boolean, val isFinal: Boolean, val text: String) : TranslationRequest()
    data class SpeechResult(val text: String?) : TranslationRequest()
    object ShowIdle : TranslationRequest()
    object SwapLanguages : TranslationRequest()
    object ShowSourceSelect : TranslationRequest()
    object ShowTargetSelect : TranslationRequest()
    /**
     * isManual receives the picker's isFrom flag; text is the input at the moment of the choice.
     */
    data class SourceLanguageSelected(val isManual: Boolean, val language: Language, val text: String?) : TranslationRequest()
    /**
     * isManual carries the picker's isFrom flag, as for the source.
     */
    data class TargetLanguageSelected(val isManual: Boolean, val language: Language) : TranslationRequest()
    data class PlayInputTts(val text: String?) : TranslationRequest()
    data class PlayResultTts(val text: String?) : TranslationRequest()
    object OpenResultFullScreen : TranslationRequest()
    object CancelTranslation : TranslationRequest()
    data class SubmitText(val text: String) : TranslationRequest()
    data class InputFocusChanged(val isFocus: Boolean, val text: String) : TranslationRequest()
    object Refresh : TranslationRequest()
    object Noop : TranslationRequest()
    object CameraPermissionDenied : TranslationRequest()
    object ResetInput : TranslationRequest()

    /** A back press: [isClear] while the input is being edited, with the input's text. */
    data class BackPressed(val isClear: Boolean, val text: String) : TranslationRequest()
}
