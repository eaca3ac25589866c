package actions

import android.view.View
import androidx.lifecycle.viewModelScope
import dochistory.RefreshHistoryAction
import document.DocumentHistoryFragment
import kotlinx.coroutines.launch

/** Click handlers of a page by [kind]; 11: the document history's retry, loads its first page again. */
class ClickHandler(private val owner: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            11 -> {
                val activity = owner as DocumentHistoryFragment
                activity.viewModel.viewModelScope.launch(block = RefreshHistoryAction(activity.viewModel, activity.binding?.refreshLayout))
            }
        }
    }
}
