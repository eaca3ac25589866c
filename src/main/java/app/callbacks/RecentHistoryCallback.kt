/*
 * Language choice callback for the source side or the target side, as chosen by isSource. It moves
 * the picked language to the front of that side's recent list and makes it the current language.
 * It then refreshes that side's UI and saves the list as JSON under a key for that side.
 */
package app.callbacks

import app.language.dialog.SimLangChoiceDialog
import app.prefs.ScreenTranslatorLanguagePrefs
import app.screen.ScreenTranslateActivity
import app.util.JsonUtils
import com.evtalix.translator.domain.model.Language

class RecentHistoryCallback(
    private val activity: ScreenTranslateActivity,
    private val isSource: Boolean
) : SimLangChoiceDialog.LanguageSelectListener {
    override fun onLanguageSelected(bean: Language) {
        val recentList = if (isSource) activity.sourceRecent else activity.targetRecent
        // A language already in the list, matched by equals, is moved to index 0 rather than added
        // twice, so the list size stays the same.
        if (recentList.contains(bean)) {
            if (recentList.remove(bean)) {
                recentList.add(0, bean)
            }
        } else {
            recentList.add(0, bean)
            // A new entry can push the list one past maxRecentSize, so the last entry is dropped.
            // With a maximum of 5, adding to a full list gives 6 entries, which are trimmed back
            // to 5.
            if (recentList.size > activity.maxRecentSize) {
                recentList.removeAt(recentList.lastIndex)
            }
        }
        if (isSource) {
            activity.sourceLanguage = bean
        } else {
            activity.targetLanguage = bean
        }
        ScreenTranslateActivity.updateLanguageUi(activity, isSource, bean)
        if (isSource) {
            ScreenTranslatorLanguagePrefs.getInstance().putString("screen_source_recent_history", JsonUtils.toJson(activity.sourceRecent))
        } else {
            ScreenTranslatorLanguagePrefs.getInstance().putString("screen_target_recent_history", JsonUtils.toJson(activity.targetRecent))
        }
    }
}
