/*
 * Click handler that logs a document_translation_tab_click analytics event and then starts
 * AuthActivity from the fragment's activity.
 */
package homeactions

import analytics.Analytics
import android.content.Intent
import android.view.View
import auth.AuthActivity
import app.edit.TranslationFragment

class OpenAuthClick(private val fragment: TranslationFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        Analytics.instance.logEvent("document_translation_tab_click", null)
        AuthActivity.INITIAL_STATE
        // requireActivity throws if the fragment is not attached to an activity.
        val ctx = fragment.requireActivity()
        ctx.startActivity(Intent(ctx, AuthActivity::class.java))
    }
}
