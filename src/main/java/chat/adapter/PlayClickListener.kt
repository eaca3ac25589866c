/*
 * Starts playback on tap, but ignores the tap while the bean is downloading or playing. Otherwise
 * it marks the bean downloading and pending play, switches to the downloading view at once, and
 * asks the holder's listener to play it.
 */
package chat.adapter

import android.view.View
import com.evtalix.translator.data.source.local.database.bean.VoiceTransBean

class PlayClickListener(
    private val data: VoiceTransBean,
    private val holder: MessageAdapter.MessageViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (data.isDowning || data.isPlaying) {
            return
        }
        data.isDowning = true
        data.isPendPlay = true
        holder.playingView.alpha = 0f
        holder.idleView.alpha = 0f
        holder.downingView.alpha = 1f

        holder.listener?.onPlay(holder.adapterPosition, data)
    }
}
