package app.renewaldialog

import androidx.fragment.app.DialogFragment

/**
 * The renewal management sheet: pages stack inside it; back steps to the previous page while
 * there is one (SwitchClickListener code 2).
 */
class RenewalDialog : DialogFragment() {
    /** How many pages were opened on top of the first. */
    var pageDepth = 0

    val canGoBack: Boolean
        get() = pageDepth > 0

    fun goBack() {
        if (pageDepth > 0) pageDepth--
    }
}
