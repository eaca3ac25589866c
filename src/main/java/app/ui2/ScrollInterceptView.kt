/*
 * A NestedScrollView declines to intercept a gesture while its accumulated horizontal movement
 * exceeds its vertical movement, which leaves mostly sideways drags to child views. Other gestures
 * keep the normal NestedScrollView interception.
 */
package app.ui2

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import kotlin.math.abs

class ScrollInterceptView: NestedScrollView {
    var totalDeltaX = 0f
    var totalDeltaY = 0f
    var lastTouchX = 0F
    var lastTouchY = 0F

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // Each new gesture starts from zero totals at the down position.
                totalDeltaX = 0f
                totalDeltaY = 0f
                lastTouchX = ev.x
                lastTouchY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                val touchX = ev.x
                val touchY = ev.y
                // Absolute steps are summed, so back-and-forth motion counts in full: x moves of
                // +10 then -10 with y moves of 5 give totalDeltaX 20 and totalDeltaY 5, which
                // counts as horizontal.
                totalDeltaX += abs(touchX - lastTouchX)
                totalDeltaY += abs(touchY - lastTouchY)
                // The comparison is strict, so equal totals, including a move with no change,
                // count as vertical.
                val isHorizontal = totalDeltaX > totalDeltaY
                lastTouchX = touchX // 更新为当前点
                lastTouchY = touchY
                if (isHorizontal) {
                    // Returning false here skips the NestedScrollView logic for this move, so the
                    // parent does not take the gesture from its child.
                    return false
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
