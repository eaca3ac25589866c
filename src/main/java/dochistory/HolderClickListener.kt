/*
 * Opens the clicked history row's translated document in whichever app handles a view intent for
 * its file URL; the row is read from the holder at click time.
 */
package dochistory

import android.content.Intent
import android.net.Uri
import android.view.View
import com.evtalix.translator.data.source.local.database.bean.DocumentTransHistoryBean
import document.DocumentHistoryFragment
import recycler.binding.BindingViewHolder

/** A click on a history row opens its translated document. */
class HolderClickListener(
    private val holder: BindingViewHolder,
    private val activity: DocumentHistoryFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        // When the holder has no item, the click does nothing.
        val bean = holder.getItem() as DocumentTransHistoryBean? ?: return
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(bean.fileUrl)))
    }
}
