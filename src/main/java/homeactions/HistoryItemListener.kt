/*
 * Handles popup actions for one history row: copy puts the translated text on the clipboard when
 * the app is unlocked and otherwise calls DebugLog.open instead, while delete runs deleteHistory
 * in the fragment's lifecycle scope.
 */
package homeactions

import popup.HistoryPopup
import app.util.ClipboardUtil
import app.util.JsonUtils
import app.edit.TranslationFragment
import com.evtalix.translator.data.source.local.database.bean.TextTransHistoryBean
import data.AppSettings
import data.DebugLog
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * HistoryPopup 回调：复制这条历史的译文，或删掉这条历史。
 */
class HistoryItemListener(
    private val position: Int,
    private val itemView: View,
    private val bean: TextTransHistoryBean,
    private val fragment: TranslationFragment
) : HistoryPopup.Callback {

    override fun onCopy() {
        // When locked, nothing is copied: DebugLog.open gets the item's context and the method
        // returns early.
        if (!AppSettings.isUnlocked()) {
            DebugLog.open(itemView.context, "text_translator")
            return
        }
        ClipboardUtil.copy(itemView.context, bean.dstContent)
        JsonUtils.showLongRes(2131821081)
    }

    override fun onDelete() {
        // Launched in the fragment's lifecycleScope, so the deletion is cancelled along with that
        // lifecycle.
        fragment.lifecycleScope.launch {
            deleteHistory(bean, fragment, position)
        }
    }
}
