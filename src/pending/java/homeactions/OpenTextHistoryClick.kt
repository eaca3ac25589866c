package homeactions

import android.content.Intent
import android.view.View
import app.history2.TextHistoryFragment

object OpenTextHistoryClick : (View) -> Unit {
    override fun invoke(v: View) {
        TextHistoryFragment.INITIAL_STATE
        // A missing context ends the click quietly, and nothing is launched.
        val ctx = v.context ?: return
        ctx.startActivity(Intent(ctx, TextHistoryFragment::class.java))
    }
}
