package app.callbacks

import android.view.View
import app.screen.ResultActivity

class CloseScreenAction2(private val activity: ResultActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        // Closes the result screen on tap.
        activity.finish()
    }
}
