/*
 * Activity screen that lists saved text translations and plays their target text aloud. Each
 * change in the history store reloads the first page into the view model, whose historyFlow
 * replaces the adapter's items, while the store list picks between the list and the empty layout.
 * Playback goes from TtsPlayer conversion to PlayUtils with ttsCallback; currentPlay holds the row
 * position and the bean whose isPendPlay, isDowning and isPlaying flags are cleared on stop,
 * completion or error.
 */
package app.history2

import android.view.View
import androidx.activity.viewModels
import androidx.annotation.Keep
import androidx.camera.camera2.interop.SystemBarsPadding
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.history.HistoryCallbacks
import app.history.LoadMoreResultCallback
import app.history.HistoryProgressAdapter
import app.history.HistoryViewModel
import app.ui2.PayClickListener
import app.ui2.ProductClickListener
import app.util.AppContextHolder
import app.util.AudioFileUtils
import app.databinding.ActivityTextHistoryBinding
import ui.BaseBindingActivity
import audio.AudioPlayer
import audio.PlayUtils
import audio.TtsPlayer
import com.evtalix.translator.R
import com.evtalix.translator.data.source.local.database.AppDatabase
import com.evtalix.translator.data.source.local.database.bean.TextTransHistoryBean
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.flow.SpeechFileNames
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import layout.DividerBuilder
import popup.HistoryPopup
import recycler.binding.BindingViewHolder
import recycler.binding.BindingAdapter
import app.history.FirstPageLoader
import kotlinx.coroutines.Dispatchers
import java.io.File

class TextHistoryFragment : BaseBindingActivity<ActivityTextHistoryBinding>(R.layout.activity_text_history) {

    /**
     * Null until initView creates it; every use goes through ?., so refreshes before then do
     * nothing.
     */
    var adapter: BindingAdapter<TextTransHistoryBean>? = null
    val TAG: String = "CH"
    val viewModel by viewModels<HistoryViewModel>()
    val textHistoryDao by lazy {
        AppDatabase.getDatabase(AppContextHolder.getContext())
            .textTransHistoryDao()
    }
    /**
     * Binder for TextTransHistoryBean rows; stopPlayback walks its boundHolders to reset their
     * sound and progress animations directly.
     */
    val progressAdapter by lazy { HistoryProgressAdapter() }

    @Keep
    data class CurrentPlayBean(
        var pos: Int= -1,
        val data: TextTransHistoryBean? = null
    )
    /**
     * A pos of -1 means no row to refresh; data is the bean whose play flags the callbacks below
     * change.
     */
    var currentPlay: CurrentPlayBean = CurrentPlayBean()

    var historyPopup: HistoryPopup? = null

    fun collectHistory(owner: LifecycleOwner) {
        // The collection runs only while the screen is at least STARTED and restarts on each
        // return to STARTED; collectLatest drops work for a superseded list, and the empty catch
        // ends the flow quietly on a store error.
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                textHistoryDao.flowAllHistory()
                    .catch {
                    }.collectLatest { list ->
                        // The list shows the pages loaded so far: a change in the store loads
                        // the first page again (historyFlow, collected in initView).
                        FirstPageLoader(viewModel, binding?.refreshLayout).load()
                        // Each store emission also ends a running pull-to-refresh.
                        binding?.refreshLayout?.finishRefresh()
                        // An empty store hides the list and shows the empty layout; any other list
                        // makes showList do the reverse.
                        if (list.isEmpty()) {
                            binding?.listLayout?.visibility = View.GONE
                            binding?.emptyLayout?.visibility = View.VISIBLE
                        } else {
                            showList(this@TextHistoryFragment)
                        }
                    }
            }

        }
    }
    /**
     * Stops TtsPlayer and the shared player (player errors are ignored), clears the current bean's
     * flags, then puts each bound row into the idle look: progress jumped to its end frame and
     * hidden, img_sound hidden, lottie_sound fully shown. Rows are edited in place, not through
     * the adapter, and pos becomes -1 last.
     */
    fun stopPlayback() {
        TtsPlayer.stop()
        try {
            PlayUtils.getInstance().stop()
        } catch (e: Exception) {
        }
        currentPlay.data?.apply {
            isPendPlay = false
            isDowning = false
            isPlaying = false
        }
        for (viewHolder in progressAdapter.boundHolders) {
            if (viewHolder is BindingViewHolder) {
                val progress = viewHolder.findViewById<LottieAnimationView>(R.id.progress)
                val signalAnimationView =
                    viewHolder.findViewById<LottieAnimationView>(R.id.lottie_sound)
                val signalImageView =
                    viewHolder.findViewById<LottieAnimationView>(R.id.img_sound)
                progress.cancelAnimation()
                progress.setProgress(1f)
                signalImageView.alpha = 0f
                progress.alpha = 0f
                signalAnimationView.alpha = 1f
            }
        }
        currentPlay.pos = -1
    }


    override fun initView() {
        binding?.rootLayout?.let { root ->
            ViewCompat.setOnApplyWindowInsetsListener(root, SystemBarsPadding(root))
        }
        binding?.backButton?.setOnClickListener(ProductClickListener(this, 2))
        binding?.clearButton?.setOnClickListener(PayClickListener(this, 2))
        binding?.refreshLayout?.let { smartRefresh ->
            smartRefresh.setEnableLoadMore(false)
            smartRefresh.setOnRefreshListener(HistoryCallbacks(this))
            smartRefresh.setOnLoadMoreListener(LoadMoreResultCallback(this))
        }
        binding?.recyclerView?.let {
            it.layoutManager =
                LinearLayoutManager(it.context)
            (it.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations =
                false
            it.itemAnimator = null
            DividerBuilder(it.context).apply {
                this.asSpace = true
                this.size(12)
            }.build().addTo(it)
            // The binder and item listener are attached before the adapter is set on the
            // RecyclerView.
            adapter = BindingAdapter()

            adapter?.registerBinder(
                TextTransHistoryBean::class.java,
                progressAdapter
            )
            adapter?.attachListener = HistoryItemListener(this)
            it.adapter = adapter
        }
        lifecycleScope.launch {
            // collectHistory launches its own coroutine in lifecycleScope, so this outer coroutine
            // ends right away.
            collectHistory(this@TextHistoryFragment)
        }
        // Every page list from the view model replaces the adapter's items; this collection lasts
        // for the whole lifecycleScope, not only while started.
        lifecycleScope.launch { viewModel.historyFlow.collect { adapter?.setItems(it) } }

        val refreshLayout = binding?.refreshLayout
        // The first page is also loaded once at start on the IO dispatcher, with the refresh
        // layout read before the launch.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            FirstPageLoader(viewModel, refreshLayout).load()
        }
    }

    /**
     * Receives TtsPlayer conversion results; a success may start playback, a failure resets the
     * row.
     */
    val ttsListener: TtsPlayer.Listener = object : TtsPlayer.Listener {


        // Only a dstContent equal to the current bean's counts, so results for other text are
        // ignored. Playback starts only while isPendPlay is still true, so a conversion that ends
        // after stopPlayback cleared it plays nothing, though the row is still refreshed when pos
        // is set.
        override fun onConverted(dstContent: String?, outputFileName: String?) {
            // 转换成功的回调 Callback for successful transformation

            if (dstContent == currentPlay.data?.dstContent) {
                if (currentPlay.data?.isPendPlay == true) {
                    currentPlay.data?.apply {
                        isPlaying = true
                        isDowning = false
                        isPendPlay = false
                    }

                    outputFileName?.let {
                        try {
                            PlayUtils.getInstance().stop()
                        } catch (e: Exception) {
                        }
                        PlayUtils.getInstance().play(this@TextHistoryFragment,
                            it, ttsCallback)
                    }
                }

                if (currentPlay.pos != -1) {
                    adapter?.notifyItemChanged(currentPlay.pos)
                }
            }

        }

        override fun onConvertFailed(outputFileName: String?) {
            // TTS 转码失败的回调 TTS transcoding fails to be called back
            val file: File? = outputFileName?.let {File(it)}
            // The named output file, if any, is deleted from the cache before the row is reset.
            file?.let { AudioFileUtils.deleteCachedFile(this@TextHistoryFragment, file) }
            resetPlayState(this@TextHistoryFragment)
        }
    }

    /**
     * Player events for the current bean: completion only resets the row, an error also deletes
     * the cached audio file named by the MD5 of its dstContent.
     */
    val ttsCallback: AudioPlayer.PlayListener = object : AudioPlayer.PlayListener {


        override fun onPlayComplete() {
            // 播放结束后改变图标 Change the icon after the playback ends
            resetPlayState(this@TextHistoryFragment)
        }

        // 操作和播放发生异常 An exception occurs during operation and playback
        override fun onPlayError() {
            val data: TextTransHistoryBean? = currentPlay.data
            AudioFileUtils.deleteCachedFile(this@TextHistoryFragment,
                AudioFileUtils.getAudioFile(this@TextHistoryFragment, SpeechFileNames.md5(data?.dstContent)))
            resetPlayState(this@TextHistoryFragment)
        }
    }


    override fun onDestroy() {
        historyPopup?.dismiss()
        // Playback stops before super.onDestroy, and the callback on the shared player is set to
        // null, with errors from that ignored.
        stopPlayback()

        // 解绑回调 Unbind callback
        try {
            PlayUtils.getInstance()
                .player.callback = null
        } catch (e: Exception) {
        }
        super.onDestroy()

    }

    /**
     * 显示历史列表 Show the history list
     */
    private fun showList(fragment: TextHistoryFragment) {
        fragment.binding?.listLayout?.visibility = View.VISIBLE
        fragment.binding?.emptyLayout?.visibility = View.GONE
    }


    /**
     * 结束播放 End the playback
     */
    private fun resetPlayState(fragment: TextHistoryFragment) {
        fragment.currentPlay.apply {
            data?.isPlaying = false
            data?.isDowning = false
            data?.isPendPlay = false
        }

        if (fragment.currentPlay.pos != -1) {
            fragment.adapter?.notifyItemChanged(
                fragment.currentPlay.pos,
            )
        }

    }
}
