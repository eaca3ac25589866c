/*
 * Shows a saved text translation, with its source and translated text, and controls for speech
 * playback and its animations. setupViews reads shared state in CoroutineHelper. When
 * selectedIndex is -1, it fills the texts and ttsCode from lastHistory and launches
 * TextCollectBlock with result and cancellation callbacks. Otherwise it only marks the forward
 * icon as selected. The back, home, refresh, forward and speak clicks are bound in both cases.
 * onPause stops recording and speech, and onDestroy clears lastHistory.
 */
package texttrans

import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import collect.BackClickListener
import collect.SpeakClickListener
import collect.CloseClickListener
import collect.ErrorCallback
import collect.ForwardClickListener
import collect.RefreshClickListener
import collect.ResultCallback
import collect.TextCollectBlock
import com.evtalix.translator.R
import com.evtalix.translator.data.source.local.database.AppDatabase
import data.CoroutineHelper
import app.databinding.LottieStateBindingBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util.AppContextHolder
import app.util.Clicks
import app.util.CoroutineCallbacks
import share.CoroutineRunner
import app.util.ErrorHandler
import speech.ActiveRecording
import speech.TtsClient
import ui.BaseBindingActivity
import insets.InsetsListener

/**
 * 收藏界面，显示收藏的原文与译文
 */
class TextCollectFragment : BaseBindingActivity<LottieStateBindingBase>(R.layout.history_text_trans_collect) {

    /**
     * 初始化收藏界面的UI组件和业务逻辑
     * 该方法负责设置界面布局和用户交互事件处理
     */
    override fun setupViews() {
        // 设置状态栏布局的边距调整
        binding?.statusLayout?.let {
            ViewCompat.setOnApplyWindowInsetsListener(it, InsetsListener(it, 2))
        }
        // 设置返回图标点击事件
        binding?.backIcon?.let {
            Clicks.click(it, BackClickListener(this))
        }
        // 设置原文与译文
        binding?.titleView?.text = CoroutineHelper.lastHistory?.takeIf { CoroutineHelper.selectedIndex == -1 }?.srcContent
        binding?.subtitleView?.text = CoroutineHelper.lastHistory?.takeIf { CoroutineHelper.selectedIndex == -1 }?.dstContent
        ttsCode = CoroutineHelper.lastHistory?.takeIf { CoroutineHelper.selectedIndex == -1 }?.dstLang
        binding?.homeIcon?.let { Clicks.click(it, CloseClickListener) }
        binding?.refreshIcon?.let { Clicks.click(it, RefreshClickListener) }

        if (CoroutineHelper.selectedIndex == -1) {
            val callbacks = CoroutineCallbacks<Any?>()
            callbacks.block = TextCollectBlock(this)
            callbacks.onResult = ResultCallback(this)
            callbacks.onCancellation = ErrorCallback(this)
            // ErrorHandler, built from the same callbacks, is passed as this launch's coroutine
            // context, and CoroutineRunner is given Dispatchers.Main together with the callbacks.
            lifecycleScope.launch(ErrorHandler(callbacks), block = CoroutineRunner(Dispatchers.Main, callbacks))
        } else {
            // 设置前进图标的选中状态
            binding?.forwardIcon?.let {
                it.isSelected = true
            }
        }
        binding?.forwardIcon?.let { Clicks.click(it, ForwardClickListener(this)) }
        binding?.secondAnimation?.let {
            Clicks.click(it, SpeakClickListener(this))
        }
    }

    /**
     * 释放资源
     */
    override fun onDestroy() {
        super.onDestroy()
        // lastHistory lives in shared static state, so clearing it here means a later reader of
        // CoroutineHelper gets null instead of this screen's row.
        CoroutineHelper.lastHistory = null
    }

    /**
     * 延迟获取文本翻译收藏 DAO
     */
    val daoLazy = lazy {
        AppDatabase.getDatabase(AppContextHolder.getContext()).textTransCollectDao()
    }

    /**
     * 播放状态标记
     */
    var isPlaying = false

    /** The language the translation is read aloud in, from the shown row or the loaded favourite. */
    var ttsCode: String? = null

    /**
     * 当Activity暂停时的处理逻辑
     */
    override fun onPause() {
        super.onPause()
        ActiveRecording.stopRecording()
        // The player listener is cleared after stopping, so no playback callback reaches a
        // listener while this screen is paused.
        val client = TtsClient.Holder.client
        client.stop()
        client.player.listener = null
    }

    companion object {
        const val INITIAL_INDEX = 0

        // ===================================== 动画控制函数 =====================================

        /**
         * 播放或停止第一个动画
         */
        @JvmStatic
        fun switchFirstAnimation(fragment: TextCollectFragment, play: Boolean) {
            fragment.binding?.firstAnimation?.let {
                if (play) {
                    // Progress is reset to 0 before each play, and stopping both pauses and
                    // cancels, then hides the view by alpha instead of by visibility.
                    it.setProgress(0f)
                    it.alpha = 1f
                    it.playAnimation()
                } else {
                    it.pauseAnimation()
                    it.cancelAnimation()
                    it.alpha = 0f
                }
            }
        }

        /**
         * 播放或停止第二个动画
         */
        @JvmStatic
        fun switchSecondAnimation(fragment: TextCollectFragment, play: Boolean) {
            fragment.binding?.secondAnimation?.let {
                if (play) {
                    // Play forces VISIBLE as well as alpha 1, while stop hides by alpha only and
                    // pauses without cancelling or resetting progress.
                    it.visibility = View.VISIBLE
                    it.alpha = 1f
                    it.playAnimation()
                } else {
                    // At alpha 0 the view still receives touches, so its SpeakClickListener stays
                    // active while hidden.
                    it.alpha = 0f
                    it.pauseAnimation()
                }
            }
        }
    }
}
