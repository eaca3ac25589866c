package app.util

import android.util.Patterns
import java.util.regex.Pattern

/** A web address in a text (the web-page translation entry shows when the input has one). */
object TextPatterns {
    @JvmField
    val pattern: Pattern = Patterns.WEB_URL
}

/** The same web-address pattern under the name the input reset reads. */
object ValidationPatterns {
    @JvmField
    val WEB_PAGE_URL: Pattern = TextPatterns.pattern
}
