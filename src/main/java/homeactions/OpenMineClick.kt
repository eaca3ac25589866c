/*
 * Click handler that hides the keyboard for the fragment's view and then starts the Mine screen,
 * unless the clicked view has no context.
 */
package homeactions

import android.content.Intent
import android.view.View
import app.edit.TranslationFragment
import util.ViewUtils

class OpenMineClick(private val fragment: TranslationFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        ViewUtils.hideKeyboard(fragment.view)
        val ctx = v.context ?: return
        // The Mine screen (app.profile.MineActivity) is started by its name.
        ctx.startActivity(Intent().setClassName(ctx, "app.profile.MineActivity"))
    }
}
