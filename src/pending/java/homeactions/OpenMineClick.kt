package homeactions

import android.content.Intent
import android.view.View
import app.edit.TranslationFragment
import app.profile.MineActivity
import util.ViewUtils

class OpenMineClick(private val fragment: TranslationFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        // The keyboard is hidden first, even when the launch is then skipped for lack of a
        // context.
        ViewUtils.hideKeyboard(fragment.view)
        MineActivity.INITIAL_STATE
        val ctx = v.context ?: return
        ctx.startActivity(Intent(ctx, MineActivity::class.java))
    }
}
