/*
 * Click handler that logs a simultaneous_translation_tab_click analytics event and starts
 * WeldeMexActivity from the fragment's activity, which must be attached.
 */
package homeactions

import analytics.Analytics
import android.content.Intent
import android.view.View
import app.edit.TranslationFragment
import weldemex.WeldeMexActivity

class OpenWeldeMexClick(private val fragment: TranslationFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        Analytics.instance.logEvent("simultaneous_translation_tab_click", null)
        WeldeMexActivity.INITIAL_STATE
        val ctx = fragment.requireActivity()
        ctx.startActivity(Intent(ctx, WeldeMexActivity::class.java))
    }
}
