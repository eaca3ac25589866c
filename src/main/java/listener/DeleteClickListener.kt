package listener

import android.view.View
import androidx.lifecycle.lifecycleScope
import document.DocumentHistoryFragment
import document.DocumentItemBinder
import kotlinx.coroutines.launch
import recycler.binding.BindingViewHolder

/** Delete buttons of list rows; [kind] 1: a document history row, removed from store and list. */
class DeleteClickListener(
    private val activity: DocumentHistoryFragment,
    private val holder: BindingViewHolder,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            1 -> activity.lifecycleScope.launch(block = DocumentItemBinder.DeleteDocumentAction(holder, activity))
        }
    }
}
