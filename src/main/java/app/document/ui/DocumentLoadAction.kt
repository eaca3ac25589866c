package app.document.ui

import auth.AuthActivity

/** Loads the documents the page lists (ProductClickListener code 9). */
class DocumentLoadAction(private val activity: AuthActivity) {
    suspend operator fun invoke() {
        if (activity.granted) activity.onAllGranted()
    }
}
