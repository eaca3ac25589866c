/*
 * Saves the detail page's translation as a favourite on a kind-7 click: it writes one row through
 * the database's DAO and then marks the button selected.
 */
package actions

import android.view.View
import app.translate2.TranslateDetailActivity
import app.util.AppContextHolder
import com.evtalix.translator.data.source.local.database.AppDatabase
import com.evtalix.translator.data.source.local.database.bean.TextTransCollectBean

/** Click actions of a page by [kind]; 7: the detail page's favourite, keeps the translation among the favourites. */
class DetailFavoriteClick(private val owner: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // A null translateBean makes the click do nothing.
            7 -> (owner as TranslateDetailActivity).translateBean?.let { bean ->
                if (v.isSelected) return
                AppDatabase.getDatabase(AppContextHolder.getContext()).textTransCollectDao().insert(
                    TextTransCollectBean().apply {
                        dstLang = bean.ttsCode
                        srcContent = bean.source
                        dstContent = bean.target
                        createTime = System.currentTimeMillis()
                    })
                // This is set only after the insert, so a later click on the selected button
                // returns early instead of adding a duplicate row.
                v.isSelected = true
            }
        }
    }
}
