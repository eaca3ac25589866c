package app.history2

import androidx.lifecycle.lifecycleScope
import app.util.AppContextHolder
import com.evtalix.translator.data.source.local.database.bean.TextTransHistoryBean
import popup.HistoryPopup
import work.CoroutineLauncher

/** The history row menu: 0 copies the translation, 1 deletes the row. */
class PopupItemListener(private val pos: Int, private val fragment: TextHistoryFragment, private val bean: TextTransHistoryBean) : HistoryPopup.Listener {
    override fun onItemClick(index: Int) {
        if (index == 0) {
            AppContextHolder.copyText(fragment, bean.dstContent)
        } else {
            CoroutineLauncher.launch(fragment.lifecycleScope, block = ItemActionCoroutine(pos, fragment, bean))
        }
    }
}
