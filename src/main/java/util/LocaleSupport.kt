package util

import android.content.res.Resources

object LocaleSupport {
    /** The language code of the system's first locale, the target the language list is named in. */
    @JvmStatic
    fun systemLanguageCode(): String = Resources.getSystem().configuration.locales.get(0).language
}
