/*
 * Tracks each gesture from down to up. The down records the finger's screen point and the window's
 * position. A move past the touch slop turns the gesture into a drag, and the window then shifts
 * by the finger's offset. On release a drag snaps the ball to an edge and reports the drop; a
 * touch that never dragged performs a click.
 */
package floatwindow

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import com.evtalix.translator.R
import kotlin.math.abs

/**
 * The floating ball. A tap runs its click listener; a drag moves it with the finger, and on
 * release it rests on the nearer screen edge and hands the release point (screen coordinates)
 * to [onDrop].
 */
class FloatButtonView(context: Context) : AppCompatImageView(context) {
    /** Whether the ball rests on the left edge. */
    var isLeft = false
    var onDrop: ((Int, Int) -> Unit)? = null

    /**
     * How far in pixels the finger must travel on either axis before a touch counts as a drag.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var startX = 0
    private var startY = 0
    private var dragging = false

    init {
        setImageResource(R.drawable.float_ball)
    }

    fun setShown(shown: Boolean) {
        visibility = if (shown) VISIBLE else GONE
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only a view added as its own window, with WindowManager params, can be moved; any other
        // placement falls back to plain image-view handling.
        val params = layoutParams as? WindowManager.LayoutParams ?: return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                startX = params.x
                startY = params.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downX
                val dy = event.rawY - downY
                // Raw screen coordinates are used because the view itself moves. Offsets are
                // measured from the down point, so with a slop of 24 a 30 px move starts the drag
                // and shifts the window by the full 30 px.
                if (!dragging && (abs(dx) > touchSlop || abs(dy) > touchSlop)) dragging = true
                if (dragging) {
                    params.x = startX + dx.toInt()
                    params.y = startY + dy.toInt()
                    windowManager().updateViewLayout(this, params)
                }
            }
            MotionEvent.ACTION_UP -> {
                if (dragging) {
                    val screenWidth = resources.displayMetrics.widthPixels
                    // The release point, not the window's position, picks the side. On a 1080 px
                    // wide screen, rawX 500 snaps left to x 0, and rawX 600 snaps right to x 1080
                    // minus the view's width.
                    isLeft = event.rawX < screenWidth / 2
                    params.x = if (isLeft) 0 else screenWidth - width
                    windowManager().updateViewLayout(this, params)
                    onDrop?.invoke(event.rawX.toInt(), event.rawY.toInt())
                } else if (isEnabled) {
                    performClick()
                }
            }
        }
        // Consuming every event keeps the move and up coming after the down; the click is run by
        // hand rather than through super.
        return true
    }

    private fun windowManager() = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
}
