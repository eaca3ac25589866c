/*
 * Forwards a long press on a message row to the holder's listener with its root layout, bean and
 * position, and always consumes the event.
 */
package chat.adapter

import android.view.View
import com.evtalix.translator.data.source.local.database.bean.VoiceTransBean

class MessageLongClickListener(
    private val data: VoiceTransBean,
    private val holder: MessageAdapter.MessageViewHolder
) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        holder.listener?.onItemLongClick(holder.rootView, data, holder.adapterPosition)
        return true
    }
}
