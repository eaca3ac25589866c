// Stand-in for ML Kit language identification (com.google.mlkit:language-id, not served here):
// tells the language of a text from its script. Scripts that many languages share (Latin) give
// "und", as ML Kit does for a text it cannot place.
package com.google.mlkit.nl.languageid

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object LanguageIdentification {
    @JvmStatic
    fun getClient(): LanguageIdentifier = LanguageIdentifier()
}

class LanguageIdentifier {
    /** The BCP-47 code of the script that most letters of [text] are written in. */
    fun identifyLanguage(text: String): Task<String> {
        val scripts = text.filter { Character.isLetter(it) }
            .map { Character.UnicodeScript.of(it.code) }
            .groupingBy { if (it == Character.UnicodeScript.HIRAGANA || it == Character.UnicodeScript.KATAKANA) Character.UnicodeScript.HIRAGANA else it }
            .eachCount()
        // Kana anywhere means Japanese, even when Han characters outnumber it.
        val script = if (Character.UnicodeScript.HIRAGANA in scripts) Character.UnicodeScript.HIRAGANA
        else scripts.maxByOrNull { it.value }?.key
        return Tasks.forResult(SCRIPTS[script] ?: "und")
    }

    companion object {
        private val SCRIPTS = mapOf(
            Character.UnicodeScript.HIRAGANA to "ja",
            Character.UnicodeScript.HAN to "zh",
            Character.UnicodeScript.HANGUL to "ko",
            Character.UnicodeScript.CYRILLIC to "ru",
            Character.UnicodeScript.ARABIC to "ar",
            Character.UnicodeScript.GREEK to "el",
            Character.UnicodeScript.HEBREW to "iw",
            Character.UnicodeScript.THAI to "th",
            Character.UnicodeScript.DEVANAGARI to "hi",
        )
    }
}
