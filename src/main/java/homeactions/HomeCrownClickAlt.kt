/*
 * Click handler that, like HomeCrownClick, reports a home_crown click through trackClick.
 */
package homeactions

import android.view.View
import app.edit.TranslationFragment

class HomeCrownClickAlt(private val fragment: TranslationFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        TranslationFragment.DEFAULT_MODE
        fragment.trackClick("home_crown")
    }
}
