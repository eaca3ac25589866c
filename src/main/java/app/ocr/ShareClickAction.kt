/*
 * Asks the view model to share the result on click, if present.
 */
package app.ocr

import android.view.View

/**
 * 分享按钮点击处理
 */
class ShareClickAction(
  private val host: ImagePreviewActivity,
) : (View) -> Unit {
  override fun invoke(view: View) {
    host.viewModel?.handleAction(ImageEvents.ShareResult)
  }
}
