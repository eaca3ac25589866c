package homeactions

import android.content.Intent
import android.view.View

object OpenTextHistoryClick : (View) -> Unit {
    override fun invoke(v: View) {
        // A missing context ends the click quietly, and nothing is launched.
        val ctx = v.context ?: return
        // The text history screen (app.history2.TextHistoryFragment, an activity) is started by its name.
        ctx.startActivity(Intent().setClassName(ctx, "app.history2.TextHistoryFragment"))
    }
}
