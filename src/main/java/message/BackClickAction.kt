/*
 * Click action for the inbox back button; it finishes the activity.
 */
package message

import android.view.View
import app.push.MainActivity

/** The inbox's back button. */
class BackClickAction(private val activity: MainActivity) : (View) -> Unit {
    override fun invoke(view: View) = activity.finish()
}
