/*
 * Binds one push message to an inbox row.
 */
package message

import android.view.View
import com.evtalix.translator.R
import com.tools.pay.entity.PushMessage
import recycler.binding.BindingViewHolder
import recycler.binding.ItemBinder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** One inbox row: title, text, time, and a dot while unread. */
class PushMessageItemBinder : ItemBinder(R.layout.item_push_message) {
    override fun bind(holder: BindingViewHolder, item: Any?, position: Int) {
        val message = item as PushMessage
        holder.setText(R.id.pushTitle, message.title)
        holder.setText(R.id.pushContent, message.content)
        // The time is read as epoch milliseconds and shown in the device's time zone as
        // year-month-day hour:minute.
        holder.setText(R.id.pushTime, SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(message.time)))
        // GONE rather than INVISIBLE, so a read row leaves no space for the dot.
        holder.getView(R.id.pushUnread).visibility = if (message.isRead) View.GONE else View.VISIBLE
    }
}
