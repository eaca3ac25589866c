package app.ocr

import app.language.dialog.CameraLanguageSelectedDialog
import com.evtalix.translator.domain.model.Language

/** 目标语言选择监听 */
class TargetLanguageSelectListener(private val host: ImagePreviewActivity) :
  CameraLanguageSelectedDialog.OnLanguagePickedListener {
  override fun onLanguageSelected(language: Language, fromRecent: Boolean) {
    // Forwards the choice and its fromRecent flag; dropped when the view model is null.
    host.viewModel?.handleAction(ImageEvents.SelectTargetLanguage(language, fromRecent))
  }
}
