package mainscreen

import home.MainActivity

/**
 * Holds the bottom tab bar's state of [MainActivity]: which tab is selected, and which tab's
 * page is shown.
 */
class TranslationPresenter(private val activity: MainActivity) {
    companion object {
        const val INITIAL_STATE = 0

        const val TAB_HOME = 0
        const val TAB_PHOTO = 1
        const val TAB_SIMULTANEOUS = 2
        const val TAB_VOICE = 3
        const val TAB_DOCUMENT = 4
    }

    fun setHomeTabSelected(selected: Boolean) = setTabSelected(TAB_HOME, selected)

    fun setPhotoTabSelected(selected: Boolean) = setTabSelected(TAB_PHOTO, selected)

    fun setSimultaneousTabSelected(selected: Boolean) = setTabSelected(TAB_SIMULTANEOUS, selected)

    fun setVoiceTabSelected(selected: Boolean) = setTabSelected(TAB_VOICE, selected)

    fun setDocumentTabSelected(selected: Boolean) = setTabSelected(TAB_DOCUMENT, selected)

    private fun setTabSelected(tab: Int, selected: Boolean) {
        activity.tabViews[tab].isSelected = selected
    }

    /** Shows the page of [tab]; it alone stays selected. */
    fun switchTab(tab: Int) {
        if (activity.isFinishing || activity.isDestroyed) return
        activity.tabViews.forEachIndexed { index, view -> view.isSelected = index == tab }
        activity.showPage(tab)
    }
}
