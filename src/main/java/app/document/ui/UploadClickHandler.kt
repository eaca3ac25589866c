/*
 * Click listener that launches the fragment's startUpload in its lifecycle scope on the main
 * dispatcher, with an empty error handler.
 */
package app.document.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import auth.UploadFragment
import kotlinx.coroutines.Dispatchers
import work.CoroutineLauncher

class UploadClickHandler(private val lifecycleOwner: UploadFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        CoroutineLauncher.launch(
            scope = lifecycleOwner.lifecycleScope,
            onError = { },
            dispatcher = Dispatchers.Main
        ) {
            lifecycleOwner.startUpload()
        }
    }
}
