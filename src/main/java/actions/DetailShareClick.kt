package actions

import android.view.View
import app.translate2.TranslateDetailActivity
import app.util.AppContextHolder

/** Click actions of a page by [kind]; 6: the detail page's share, hands the translation to the share sheet. */
class DetailShareClick(private val owner: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            6 -> (owner as TranslateDetailActivity).let { AppContextHolder.shareText(it, it.translateBean?.target ?: "") }
        }
    }
}
