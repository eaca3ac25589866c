package app.history

import android.view.View
import app.history2.TextHistoryFragment
import com.evtalix.translator.data.source.local.database.bean.TextTransHistoryBean
import recycler.binding.BindingViewHolder
import tts.TtsPlayer

/**
 * The play button of a history row: stops what plays, then marks this row as waiting for its
 * speech and reads its translation aloud; the page's TTS and player listeners follow the state.
 */
class HistoryPlayClickListener(private val holder: BindingViewHolder, private val owner: TextHistoryFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val bean = holder.item() as? TextTransHistoryBean ?: return
        owner.stopPlayback()
        bean.isPendPlay = true
        bean.isDowning = true
        owner.currentPlay = TextHistoryFragment.CurrentPlayBean(holder.itemPosition, bean)
        owner.adapter?.notifyItemChanged(holder.itemPosition)
        TtsPlayer.play(owner, bean.dstLang ?: "", bean.dstContent ?: "", object : TtsPlayer.Callback {
            // The engine speaks without a file: playing starts with no file to hand to the player.
            override fun onStart() = owner.runOnUiThread { owner.ttsListener.onConverted(bean.dstContent, null) }
            override fun onDone() = owner.runOnUiThread { owner.ttsCallback.onPlayComplete() }
            override fun onError() = owner.runOnUiThread { owner.ttsListener.onConvertFailed(null) }
        })
    }
}
