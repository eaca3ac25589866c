/*
 * Click handler that logs a screen_translation_entry_click analytics event and starts
 * ScreenTranslateActivity from the clicked view's context.
 */
package homeactions

import analytics.Analytics
import android.app.Activity
import android.content.Intent
import android.view.View
import screentranslate.ScreenTranslateActivity

object ScreenTranslationEntryClick : (View) -> Unit {
    override fun invoke(v: View) {
        Analytics.instance.logEvent("screen_translation_entry_click", null)
        ScreenTranslateActivity.REQUEST_CODE
        val context = v.context
        if (context != null) {
            val intent = Intent(context, ScreenTranslateActivity::class.java)
            // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is
            // not an Activity, so the flag is added only in that case.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
