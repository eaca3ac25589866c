package app.language.dialog

import com.evtalix.translator.domain.model.Language

/** What LanguagePickerDialog shows: its mode (1900 source, 1901 target), the chosen code, whether the full indexed list shows, and the recents. */
class PickerParams(val mode: Int, val code: String, val showAll: Boolean, val recents: ArrayList<Language>) {
    /** The dialog's parameters when its confirm button is pressed. */
    class Selection(val mode: Int, val code: String, val showAll: Boolean, val recents: ArrayList<Language>)
}
