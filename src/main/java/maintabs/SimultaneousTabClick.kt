/*
 * Click handler for the simultaneous translation tab. It logs an analytics event and moves the
 * presenter's selection from home to this tab. After 200 ms it posts TabSwitchRunnable, built with
 * the presenter and 2, through MainThreadHandler.
 */
package maintabs

import analytics.Analytics
import android.view.View
import mainscreen.TranslationPresenter
import tasks.TabSwitchRunnable
import app.util.MainThreadHandler

class SimultaneousTabClick(private val presenter: TranslationPresenter) : (View) -> Unit {
    override fun invoke(v: View) {
        Analytics.instance.logEvent("simultaneous_translation_tab_click", null)
        TranslationPresenter.INITIAL_STATE
        presenter.setHomeTabSelected(false)
        presenter.setSimultaneousTabSelected(true)
        MainThreadHandler.postDelayed(200L, TabSwitchRunnable(presenter, 2))
    }
}
