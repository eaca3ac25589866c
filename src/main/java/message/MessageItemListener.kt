/*
 * Handles a tap on an inbox row. It stores the message's title and text on the page, marks the
 * message read in the background, and opens a dialog showing both.
 */
package message

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.dialog3.MessageDialogFragment
import app.push.MainActivity
import androidx.recyclerview.widget.RecyclerView
import com.tools.pay.PayPush
import com.tools.pay.entity.PushMessage
import kotlinx.coroutines.launch
import recycler.binding.BindingViewHolder
import recycler.binding.RowClickListener

/** A tap on a message: marks it read and shows its title and text in a dialog. */
class MessageItemListener(private val page: MainActivity, private val list: RecyclerView) : RowClickListener<PushMessage> {
    override fun onItemClick(view: View, holder: BindingViewHolder, item: PushMessage) {
        // orEmpty keeps a null title or text from showing up as the word null in the dialog.
        page.messageTitle = item.title.orEmpty()
        page.messageContent = item.content.orEmpty()
        page.lifecycleScope.launch {
            // The list redraws only if marking read succeeds; the dialog below opens at once
            // without waiting.
            if (PayPush.markRead(item.id)) list.adapter?.notifyDataSetChanged()
        }
        MessageDialogFragment().apply {
            title = page.messageTitle + "\n" + page.messageContent
        }.showIn(page)
    }
}
