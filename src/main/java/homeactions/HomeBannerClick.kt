/*
 * Click handler that reports a home_banner click through the fragment's trackClick.
 */
package homeactions

import android.view.View
import app.edit.TranslationFragment

class HomeBannerClick(private val fragment: TranslationFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        TranslationFragment.DEFAULT_MODE
        fragment.trackClick("home_banner")
    }
}
