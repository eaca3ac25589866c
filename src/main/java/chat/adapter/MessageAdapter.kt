/*
 * Shows a list of VoiceTransBean messages as RecyclerView rows, using one of two layouts per item
 * according to its isLeft flag. Binding fills the source and translated text and makes exactly one
 * of three Lottie views visible through alpha: downloading, playing (looping) or idle. Each bind
 * attaches new tap and long-press listeners that capture the current bean and holder. It also
 * copies the adapter's listener into the holder, so a listener set later reaches a row only once
 * that row is bound again. Callers edit items directly and must notify the adapter themselves.
 */
package chat.adapter

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtalix.translator.R
import com.evtalix.translator.data.source.local.database.bean.VoiceTransBean
import com.airbnb.lottie.LottieAnimationView

class MessageAdapter(
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every holder passed to onBindViewHolder is added here and nothing in this class removes it;
     * the HashSet ignores a holder that is bound again.
     */
    val boundHolders = HashSet<RecyclerView.ViewHolder>()

    var listener: MessageActionListener? = null

    val items = ArrayList<VoiceTransBean>()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        boundHolders.add(holder)
        // The cast holds because onCreateViewHolder only creates LeftViewHolder or
        // RightViewHolder, and both extend MessageViewHolder.
        val viewHolder = holder as MessageViewHolder
        val bean = items[position]
        viewHolder.srcText.text = bean.srcContent
        viewHolder.dstText.text = bean.dstContent
        // The downloading state wins over playing: a bean with both flags true shows only the
        // downloading view.
        if (bean.isDowning) {
            viewHolder.downingView.alpha = 1f
            viewHolder.playingView.alpha = 0f
            viewHolder.idleView.alpha = 0f
        } else {
            viewHolder.downingView.alpha = 0f
            if (bean.isPlaying) {
                viewHolder.playingView.alpha = 1f
                viewHolder.idleView.alpha = 0f
                // An infinite repeat keeps the playing animation looping until the row is rebound
                // with isPlaying false.
                viewHolder.playingView.repeatCount = ValueAnimator.INFINITE
                viewHolder.playingView.playAnimation()
            } else {
                // A recycled holder may still be running the playing animation. Resetting the
                // repeat, cancelling it and jumping to the last frame stops it before it is
                // hidden.
                viewHolder.playingView.repeatCount = 0
                viewHolder.playingView.cancelAnimation()
                viewHolder.playingView.progress = 1.0f
                viewHolder.playingView.alpha = 0f
                viewHolder.idleView.alpha = 1f
            }
        }
        // New listener objects are needed on each bind because a recycled holder must refer to the
        // bean it now shows, not the previous one.
        viewHolder.clickView.setOnClickListener(PlayClickListener(bean, viewHolder))
        viewHolder.itemView.setOnLongClickListener(MessageLongClickListener(bean, viewHolder))
        // This is a snapshot: replacing the adapter's listener afterwards does not update rows
        // that are already bound.
        viewHolder.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 1 comes from getItemViewType for isLeft items; any other value inflates the
        // right-hand layout.
        if (viewType == 1) {
            return LeftViewHolder(LayoutInflater.from(context).inflate(R.layout.item_left, parent, false))
        } else {
            return RightViewHolder(LayoutInflater.from(context).inflate(R.layout.item_right, parent, false))
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (items[position].isLeft) {
            1
        } else {
            2
        }
    }

    inner class LeftViewHolder(itemView: View) : MessageViewHolder(itemView)

    inner class RightViewHolder(itemView: View) : MessageViewHolder(itemView)

    /**
     * Each lookup uses requireViewById, which throws if the id is missing, so both item_left and
     * item_right must contain all seven ids.
     */
    open inner class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val srcText: TextView = itemView.requireViewById<TextView>(R.id.src_text)
        val rootView: LinearLayout = itemView.requireViewById<LinearLayout>(R.id.root_view)
        val dstText: TextView = itemView.requireViewById<TextView>(R.id.dst_text)
        val playingView: LottieAnimationView = itemView.requireViewById<LottieAnimationView>(R.id.playing_view)
        val idleView: LottieAnimationView = itemView.requireViewById<LottieAnimationView>(R.id.idle_view)
        val downingView: LottieAnimationView = itemView.requireViewById<LottieAnimationView>(R.id.downing_view)
        val clickView: View = itemView.requireViewById<View>(R.id.click_view)

        var listener: MessageActionListener? = null
    }

    /**
     * Callbacks raised by PlayClickListener and MessageLongClickListener using the holder's
     * adapter position.
     */
    interface MessageActionListener {
        fun onPlay(position: Int, data: VoiceTransBean)

        fun onItemLongClick(rootView: LinearLayout, data: VoiceTransBean, position: Int)
    }
}
