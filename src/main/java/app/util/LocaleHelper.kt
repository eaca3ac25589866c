package app.util

import android.content.res.Resources

/** The system's language. */
object LocaleHelper {
    /** The language code of the system's first locale, e.g. "en". */
    @JvmStatic
    fun systemLanguageCode(): String = Resources.getSystem().configuration.locales[0].language
}
