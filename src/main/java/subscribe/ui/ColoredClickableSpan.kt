/*
 * Clickable span that paints its text in the given color, with no underline or shadow; subclasses
 * supply onClick, and the one-argument constructor ignores its argument and uses "#666666".
 */
package subscribe.ui

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan

/**
 * 带颜色的ClickableSpan
 */
abstract class ColoredClickableSpan @JvmOverloads constructor(private val color: Int = -14187777) :
        ClickableSpan() {

    constructor(ignored: Any?) : this(Color.parseColor("#666666"))

    final override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = color
        ds.isUnderlineText = false
        ds.clearShadowLayer()
    }
}
