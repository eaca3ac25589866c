/*
 * Runnable whose work depends on kind, and each branch casts context to a different screen type,
 * so the kind must match the context's real class or run throws ClassCastException. Kinds 0 and 2
 * slide a panel up into place from below over 300 ms. Kind 1 gives focus to the floating service's
 * focus view. Kind 3 advances a looping pager, and any other kind hides the preview image. Each
 * branch returns quietly while its binding or view is still null.
 */
package app.callbacks

import android.content.ContextWrapper
import android.content.res.Resources
import android.view.View
import app.databinding.SheetSlideshowBinding
import app.databinding.TranslateActivityResultBinding
import app.dialog2.PagerDialog
import floatwindow.FloatingBallService
import floatwindow.HostActivity
import app.ocr.ImagePreviewActivity
import app.screen.ResultActivity
import app.util.DimenUtils

class DelayedActionRunnable(
    private val context: ContextWrapper,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val resultActivity = context as ResultActivity
                val binding: TranslateActivityResultBinding? = resultActivity.binding
                if (binding == null) return
                val root = binding.contentView
                val screenWidth = Resources.getSystem().displayMetrics.widthPixels
                val dpSize = DimenUtils.dp(16.0f)
                // The start offset is the content height plus the screen width minus two 16dp
                // margins, and it is also stored on the activity as translationOffset. For
                // example, height 600, width 1080 and 16dp = 48px give 600 + 1080 - 96 = 1584.
                val newOffset = root.height.toFloat() + screenWidth - (dpSize * 2.0f)
                resultActivity.translationOffset = newOffset
                // Alpha is set to 1 only after the view is moved off-screen, so it never shows at
                // its final place before the slide.
                root.translationY = newOffset
                root.alpha = 1.0f
                root.animate().translationY(0.0f).setDuration(300L).start()
            }
            1 -> {
                val floatingService = context as FloatingBallService
                val focusView: View? = floatingService.focusView
                if (focusView == null) return
                focusView.requestFocus()
            }
            2 -> {
                val floatingPanel = context as HostActivity
                val panelBinding = floatingPanel.binding
                val childView = panelBinding?.panelView
                if (childView == null) return
                val screenWidth = Resources.getSystem().displayMetrics.widthPixels
                val dpSize = DimenUtils.dp(32.0f)
                // This is the same slide-in as kind 0, but it subtracts one 32dp value instead of
                // two 16dp margins. Height 500, width 1080 and 32dp = 96px give 1484.
                val newOffset = childView.height.toFloat() + screenWidth - dpSize
                floatingPanel.translationOffset = newOffset
                childView.translationY = newOffset
                childView.alpha = 1.0f
                childView.animate().translationY(0.0f).setDuration(300L).start()
            }
            3 -> {
                val pagerDialog = context as PagerDialog
                val slideBinding = pagerDialog.binding as SheetSlideshowBinding?
                val pager = slideBinding?.pager

                // Advance the pager; past the end, jump back to the middle without animation
                if (pager != null) {
                    val nextItem = pager.currentItem + 1
                    val adapter = pager.adapter
                    if (adapter != null) {
                        if (nextItem >= adapter.itemCount) {
                            // Past the last item, the pager jumps to the middle. With 10 items,
                            // moving on from item 9 lands on item 5.
                            pager.setCurrentItem(adapter.itemCount / 2, false)
                        } else {
                            pager.setCurrentItem(nextItem)
                        }
                    }
                }
            }
            else -> {
                val previewActivity = context as ImagePreviewActivity
                val previewBinding = previewActivity.binding
                val pageBinding = previewBinding?.pageBinding
                val imageView = pageBinding?.imageView
                if (imageView == null) return
                imageView.visibility = View.GONE
            }
        }
    }
}
