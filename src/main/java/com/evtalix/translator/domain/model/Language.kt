package com.evtalix.translator.domain.model

/**
 * A translation language: its code ([language]), display name, the letters and pinyin that the
 * pickers sort and index by, and its flag icon URL. Two languages are equal when their codes are,
 * so a fresh copy finds the entry in a list. Stored as JSON in the preferences.
 */
class Language(
    var language: String = "",
    var name: String = "",
    var firstPinYin: String = "",
    var firstEn: String = "",
    var fullPinYin: String = "",
    var icon: String = ""
) {
    /** 1 while the language is the picked one of a list. */
    @JvmField
    var selected: Int = 0

    /** The "J" row that stands for a language the user checks (first-letter view). */
    var isCheckLanguage: Boolean = false

    val isSelected: Boolean
        get() = selected == 1

    fun setSelected(value: Int) {
        selected = value
    }

    override fun equals(other: Any?): Boolean = other is Language && other.language == language

    override fun hashCode(): Int = language.hashCode()

    override fun toString(): String = "Language(language=$language, name=$name)"
}
