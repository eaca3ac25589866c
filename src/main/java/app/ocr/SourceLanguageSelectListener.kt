package app.ocr

import app.language.dialog.CameraLanguageSelectedDialog
import com.evtalix.translator.domain.model.Language

/** 原始语言选择监听 */
class SourceLanguageSelectListener(private val host: ImagePreviewActivity) :
  CameraLanguageSelectedDialog.OnLanguagePickedListener {
  override fun onLanguageSelected(language: Language, fromRecent: Boolean) {
    // Forwards the choice and its fromRecent flag; dropped when the view model is null.
    host.viewModel?.handleAction(ImageEvents.SelectSourceLanguage(language, fromRecent))
  }
}
