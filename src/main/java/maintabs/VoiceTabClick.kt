/*
 * Click handler for the voice translation tab. It logs an analytics event and moves the
 * presenter's selection from home to the voice tab. After 200 ms it posts MainThreadFollowUp,
 * built with the presenter and 4, through MainThreadHandler.
 */
package maintabs

import analytics.Analytics
import android.view.View
import androidx.core.widget.MainThreadFollowUp
import mainscreen.TranslationPresenter
import app.util.MainThreadHandler

class VoiceTabClick(private val presenter: TranslationPresenter) : (View) -> Unit {
    override fun invoke(v: View) {
        Analytics.instance.logEvent("voice_translation_tab_click", null)
        TranslationPresenter.INITIAL_STATE
        presenter.setHomeTabSelected(false)
        presenter.setVoiceTabSelected(true)
        MainThreadHandler.postDelayed(200L, MainThreadFollowUp(presenter, 4))
    }
}
