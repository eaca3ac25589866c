package actions

import android.app.Activity
import android.view.View

/** Click actions of a page by [kind]; 8: back, closes the page. */
class ClickAction(private val owner: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            8 -> (owner as Activity).finish()
        }
    }
}
