package floatwindow

import android.content.Context
import android.widget.FrameLayout

/**
 * A view that the ball service lays over other apps through the window manager (the ball's menu,
 * the translation panel).
 */
open class FloatOverlayView(context: Context) : FrameLayout(context)
