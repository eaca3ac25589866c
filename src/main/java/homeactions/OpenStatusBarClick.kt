/*
 * Click handler that starts StatusBarFragment as an activity from the clicked view's context, if
 * the view has one.
 */
package homeactions

import android.content.Intent
import android.view.View
import app.translate.StatusBarFragment

object OpenStatusBarClick : (View) -> Unit {
    override fun invoke(v: View) {
        StatusBarFragment.INITIAL_STATE
        val ctx = v.context ?: return
        ctx.startActivity(Intent(ctx, StatusBarFragment::class.java))
    }
}
