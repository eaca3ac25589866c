package app.ui2

import android.text.TextPaint
import android.text.style.ClickableSpan

/** A tappable part of a text, shown underlined in the text's link colour. */
abstract class UnderlinedClickableSpan : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = true
    }
}
