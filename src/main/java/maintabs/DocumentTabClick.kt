/*
 * Click handler for the document translation tab. It logs an analytics event and moves the
 * presenter's selection from the home tab to the document tab. After 200 ms it posts
 * DocumentTabSwitch, built with the presenter and 6, through MainThreadHandler.
 */
package maintabs

import analytics.Analytics
import android.view.View
import androidx.camera.core.impl.DocumentTabSwitch
import mainscreen.TranslationPresenter
import app.util.MainThreadHandler

class DocumentTabClick(private val presenter: TranslationPresenter) : (View) -> Unit {
    override fun invoke(v: View) {
        Analytics.instance.logEvent("document_translation_tab_click", null)
        TranslationPresenter.INITIAL_STATE
        presenter.setHomeTabSelected(false)
        presenter.setDocumentTabSelected(true)
        MainThreadHandler.postDelayed(200L, DocumentTabSwitch(presenter, 6))
    }
}
