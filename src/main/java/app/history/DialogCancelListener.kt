package app.history

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.dialog3.UserAgreementDialog
import app.history2.TextHistoryFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import login2.AliLoginDialog

/**
 * Dispatches a dialog button by code: 0 the text history's "clear all" confirm (deletes every
 * history row), 2 the agreement dialog's disagree button, 4 the Alipay login prompt's cancel.
 */
class DialogCancelListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val fragment = target as TextHistoryFragment
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    val dao = fragment.textHistoryDao
                    dao.getRecentHistory(dao.count()).forEach { dao.delete(it) }
                }
            }
            2 -> {
                val dialog = target as UserAgreementDialog
                // Dismissed first, then the caller decides what a refusal means.
                dialog.dismiss()
                dialog.callback?.onDisagree()
            }
            else -> (target as AliLoginDialog).dismiss()
        }
    }
}
