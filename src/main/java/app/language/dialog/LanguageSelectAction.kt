package app.language.dialog

import com.evtalix.translator.domain.model.Language

/** What [CameraLanguageSelectedDialog] asks of [LanguageSelectViewModel]. */
sealed class LanguageSelectAction {
    /** Fills the list for [mode] (1900 source, 1901 target), marking [selectedCode]. */
    class Init(val mode: Int, val selectedCode: String, val showAutoDetect: Boolean, val recentLanguages: ArrayList<Language>) : LanguageSelectAction()

    class Search(val query: String) : LanguageSelectAction()
}
