package app.translate

import com.evtalix.translator.domain.model.Language

/** What the camera page's language bar asks of [CameraViewModel]. */
sealed class LanguageSelectAction {
    object ShowSourceLanguage : LanguageSelectAction()

    object ShowTargetLanguage : LanguageSelectAction()

    object SwapLanguages : LanguageSelectAction()

    /** A picked language; [promote] when it was picked from the recent list. */
    class SelectSource(val language: Language, val promote: Boolean) : LanguageSelectAction()

    class SelectTarget(val language: Language, val promote: Boolean) : LanguageSelectAction()
}
