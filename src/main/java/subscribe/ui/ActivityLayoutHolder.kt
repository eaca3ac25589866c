/*
 * Captures the activity's root content child and its frame layout params, and registers a listener
 * that resizes that child when the visible window height changes.
 */
package subscribe.ui

import android.app.Activity
import android.view.View
import android.widget.FrameLayout

class ActivityLayoutHolder(
    val activity: Activity
) {
    val contentView: View?
    val layoutParams: FrameLayout.LayoutParams
    /**
     * Last visible frame height the listener handled; it starts at 0, so the first layout pass
     * with a nonzero height runs the resize.
     */
    var visibleHeight: Int = 0

    init {
        val frame = activity.findViewById<View>(android.R.id.content) as FrameLayout
        contentView = frame.getChildAt(0)
        contentView?.viewTreeObserver?.addOnGlobalLayoutListener(KeyboardHeightListener(this))
        layoutParams = contentView?.layoutParams as FrameLayout.LayoutParams
    }
}
