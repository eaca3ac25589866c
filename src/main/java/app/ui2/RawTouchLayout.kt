/*
 * Records the screen-absolute coordinates of touches that reach this layout's own onTouchEvent and
 * exposes them through mX and mY. The values stay NaN when no touch is active. Touches consumed by
 * a child view never reach this method, so they are not recorded.
 */
package app.ui2

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

class RawTouchLayout: ConstraintLayout {
    /**
     * NaN stands for no active touch; because NaN != NaN, callers must test it with isNaN.
     */
    private var touchRawX = Float.NaN
    private var touchRawY = Float.NaN

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    var mX: Float
        get() = touchRawX
        set(value) {
            touchRawX = value
        }
    var mY: Float
        get() = touchRawY
        set(value) {
            touchRawY = value
        }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The coordinates are stored before the action check, so down and move events leave them
        // set and up or cancel clears them.
        touchRawX = event.rawX
        touchRawY = event.rawY
        when (event.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touchRawX = Float.NaN
                touchRawY = Float.NaN
            }
        }
        // The return value from ConstraintLayout is passed through unchanged.
        return super.onTouchEvent(event)
    }
}
