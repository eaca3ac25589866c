/*
 * Routes a language picked in the album page's source or target picker to the page's
 * TranslatorViewModel as a selection event, passing whether it came from the recent list as the
 * event's promote flag.
 */
package app.ocr.album

import app.language.dialog.CameraLanguageSelectedDialog
import app.multipic.MultiPicActivity
import app.ocr.ImageEvents
import com.evtalix.translator.domain.model.Language

/** The album page's source picker: the pick goes to its view model. */
class AlbumSourceLanguageListener(private val activity: MultiPicActivity) : CameraLanguageSelectedDialog.OnLanguagePickedListener {
    override fun onLanguageSelected(language: Language, fromRecent: Boolean) {
        // obtainViewModel goes through ViewModelProvider on the activity, so both pickers and the
        // language bar's clicks reach the same view model.
        MultiPicActivity.obtainViewModel(activity)?.handleAction(ImageEvents.SelectSourceLanguage(language, fromRecent))
    }
}

/** The album page's target picker. */
class AlbumTargetLanguageListener(private val activity: MultiPicActivity) : CameraLanguageSelectedDialog.OnLanguagePickedListener {
    override fun onLanguageSelected(language: Language, fromRecent: Boolean) {
        MultiPicActivity.obtainViewModel(activity)?.handleAction(ImageEvents.SelectTargetLanguage(language, fromRecent))
    }
}
