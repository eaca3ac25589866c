/*
 * Listens for each finished voice translation while the fragment's lifecycle is at least CREATED,
 * saves it to the local database and adds it to the chat list. repeatOnLifecycle cancels the
 * collection when the lifecycle drops below CREATED and starts it again on return, so run suspends
 * until the lifecycle is destroyed. With auto-play on, each new entry is also spoken and recorded
 * as the current playback.
 */
package app.voice

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evtalix.translator.data.source.local.database.AppDatabase
import com.evtalix.translator.data.source.local.database.bean.VoiceTransBean
import content.CurrentPlayBean
import content.TranslatorFragment
import data.DebugLog
import app.util.AppContextHolder
import tts.TtsPlayer

class LifecycleRepeatJob(private val host: TranslatorFragment) {
    suspend fun run() {
        host.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            host.viewModel.voiceTransFlow.collect { voiceTrans ->
                if(voiceTrans != null) {
                    DebugLog.trace()
                    val voiceTransBean = VoiceTransBean(0L, voiceTrans.srcCode, voiceTrans.dstCode, voiceTrans.srcContent, voiceTrans.dstContent, voiceTrans.isLeft)
                    // The id returned by insert is written back so the bean in the list matches
                    // its stored row.
                    voiceTransBean.id = AppDatabase.getDatabase(AppContextHolder.getContext()).voiceTransDao().insert(voiceTransBean)
                    host.adapter?.apply {
                        // addSize is always 1 here; with 4 items already shown it notifies one
                        // insertion at position 4.
                        val lastPosition = items.size
                        items.add(voiceTransBean)
                        val addSize = items.size - lastPosition
                        notifyItemRangeInserted(lastPosition, addSize)
                    }

                    // 更新自动播放状态
                    if(host.autoPlayEnabled) {
                        // Flags the entry as loading and waiting to play before speech is
                        // requested.
                        voiceTransBean.isDowning = true
                        voiceTransBean.isPendPlay = true

                        // Without a context the speech is skipped, yet currentPlayBean is still
                        // set below.
                        host.context?.let { TtsPlayer.play(it, voiceTransBean.dstCode!!, voiceTransBean.dstContent, host.ttsCallback) }

                        // Points at the entry just added as the last item; with no adapter the
                        // index is -1.
                        host.currentPlayBean = CurrentPlayBean((host.adapter?.items?.size ?: 0) - 1, voiceTransBean)
                    }

                    val size = host.adapter?.items?.size ?: 0
                    host.chatHolder?.loadingView?.visibility = View.GONE
                    // Scrolls to the newest entry only when the list is not empty.
                    if (size != 0) {
                        host.chatHolder?.recyclerView?.let {
                            it.scrollToPosition(size - 1)
                        }
                    }
                }
            }
        }
    }
}
