/*
 * Click handler that starts ContentActivity from the clicked view's context and does nothing if
 * that context is null.
 */
package homeactions

import android.content.Intent
import android.view.View
import content.ContentActivity

object OpenContentClick : (View) -> Unit {
    override fun invoke(v: View) {
        ContentActivity.INITIAL_STATE
        val ctx = v.context ?: return
        ctx.startActivity(Intent(ctx, ContentActivity::class.java))
    }
}
