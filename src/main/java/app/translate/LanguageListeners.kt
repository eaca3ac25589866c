package app.translate

import app.language.dialog.CameraLanguageSelectedDialog
import com.evtalix.translator.domain.model.Language

/** The source picker's answer on the camera page. */
class SourceLanguageListener(private val fragment: CameraFragment) : CameraLanguageSelectedDialog.OnLanguagePickedListener {
    override fun onLanguageSelected(language: Language, fromRecent: Boolean) {
        fragment.viewModel?.onAction(LanguageSelectAction.SelectSource(language, fromRecent))
    }
}

/** The target picker's answer on the camera page. */
class TargetLanguageListener(private val fragment: CameraFragment) : CameraLanguageSelectedDialog.OnLanguagePickedListener {
    override fun onLanguageSelected(language: Language, fromRecent: Boolean) {
        fragment.viewModel?.onAction(LanguageSelectAction.SelectTarget(language, fromRecent))
    }
}
