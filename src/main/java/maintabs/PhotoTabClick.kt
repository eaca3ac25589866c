/*
 * Click handler for the photo translation tab. It logs an analytics event and moves the
 * presenter's selection from the home tab to the photo tab. After 200 ms it posts PhotoTabSwitch,
 * built with the presenter and 6, through MainThreadHandler.
 */
package maintabs

import analytics.Analytics
import android.view.View
import androidx.activity.PhotoTabSwitch
import mainscreen.TranslationPresenter
import app.util.MainThreadHandler

class PhotoTabClick(private val presenter: TranslationPresenter) : (View) -> Unit {
    override fun invoke(v: View) {
        Analytics.instance.logEvent("photo_translation_tab_click", null)
        TranslationPresenter.INITIAL_STATE
        presenter.setHomeTabSelected(false)
        presenter.setPhotoTabSelected(true)
        MainThreadHandler.postDelayed(200L, PhotoTabSwitch(presenter, 6))
    }
}
