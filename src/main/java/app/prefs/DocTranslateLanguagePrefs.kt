/*
 * Reports the storage name "doc_trans_lang_sp" through getSpName and keeps one lazily built,
 * lock-guarded instance.
 */
package app.prefs

import kotlin.LazyThreadSafetyMode

class DocTranslateLanguagePrefs : PrefsBase() {


    override fun getSpName(): String {
        return SP_NAME
    }

    companion object {

        private const val SP_NAME = "doc_trans_lang_sp"

        val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DocTranslateLanguagePrefs() }
    }
}
