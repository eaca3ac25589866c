package listeners

import android.view.View
import app.translate2.TranslateDetailActivity
import app.util.AppContextHolder

/** Click actions of a page by [kind]; 12: the detail page's copy, puts the translation on the clipboard. */
class IndexedClickListener(private val owner: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            12 -> (owner as TranslateDetailActivity).let { AppContextHolder.copyText(it, it.translateBean?.target ?: "") }
        }
    }
}
