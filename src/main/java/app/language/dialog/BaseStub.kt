package app.language.dialog

import com.evtalix.translator.domain.model.Language

/** What [CameraLanguageSelectedDialog] asks of [LanguageSelectViewModel]. */
sealed class BaseStub {
    /** Fills the list for [mode] (1900 source, 1901 target), marking [selectedCode]. */
    class Init(val mode: Int, val selectedCode: String, val showRecent: Boolean, val languages: ArrayList<Language>) : BaseStub()

    class Search(val query: String) : BaseStub()
}
