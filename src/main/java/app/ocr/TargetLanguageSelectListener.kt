package app.ocr

import app.language.dialog.CameraLanguageSelectedDialog
import com.evtalix.translator.domain.model.Language

/** 目标语言选择监听 */
class TargetLanguageSelectListener(private val host: ImagePreviewActivity) :
  CameraLanguageSelectedDialog.OnLanguagePickedListener {
  override fun onLanguageSelected(bean: Language, notify: Boolean) {
    // Forwards the choice and notify flag; dropped when the view model is null.
    host.viewModel?.handleAction(ImageEvents.SelectTargetLanguage(bean, notify))
  }
}
