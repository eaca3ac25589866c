/*
 * Binds a history row to one of three visual states by setting the alpha of three overlaid views.
 * Downloading shows img_sound, playing shows the looping progress animation, and idle shows
 * lottie_sound. Every holder it binds is recorded in boundHolders.
 */
package app.history

import android.animation.ValueAnimator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import recycler.binding.BindingViewHolder
import recycler.binding.ItemBinder
import com.evtalix.translator.R
import com.evtalix.translator.data.source.local.database.bean.TextTransHistoryBean
import com.airbnb.lottie.LottieAnimationView
import java.util.HashSet

class HistoryProgressAdapter : ItemBinder(R.layout.item_common_carview_progress) {
    /**
     * Because this is a set, rebinding a recycled holder adds no duplicate; entries are never
     * removed here.
     */
    val boundHolders = HashSet<RecyclerView.ViewHolder>()

    override fun bind(holder: BindingViewHolder, bean: Any, position: Int) {
        bean as TextTransHistoryBean
        boundHolders.add(holder)
        holder.setText(R.id.history_src_content, bean.srcContent)
        holder.setText(R.id.history_translate_content, bean.dstContent)
        val progress = holder.getView(R.id.progress) as LottieAnimationView
        val signalAnimationView: View = holder.getView(R.id.lottie_sound) as LottieAnimationView
        val signalImageView: View = holder.getView(R.id.img_sound) as LottieAnimationView
        // isDowning is checked first, so it wins even when isPlaying is also true.
        if (bean.isDowning) {
            signalImageView.alpha = 1f
            progress.alpha = 0f
            signalAnimationView.alpha = 0f
        } else {
            signalImageView.alpha = 0f
            if (bean.isPlaying) {
                progress.alpha = 1f
                signalAnimationView.alpha = 0f
                progress.repeatCount = ValueAnimator.INFINITE
                progress.playAnimation()
            } else {
                // Reset repeatCount and park the hidden animation on its last frame.
                progress.repeatCount = 0
                progress.cancelAnimation()
                progress.progress = 1f
                progress.alpha = 0f
                signalAnimationView.alpha = 1f
            }
        }
    }
}
