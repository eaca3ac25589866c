package app.multipic

import android.graphics.Bitmap
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.databinding.PhotoViewHolder
import app.ocr.album.ResetMediaClick
import app.ocr.album.albumOcrTask
import app.util.Clicks
import com.bumptech.glide.Glide
import com.evtalix.translator.R
import com.evtalix.translator.domain.model.AlbumTransParam
import com.evtalix.translator.domain.model.ImageMediaResultBean
import com.evtalix.translator.domain.model.LoadState
import com.evtalix.translator.domain.model.MultiRequestBean
import com.youdao.sdk.app.Language
import com.youdao.sdk.app.LanguageUtils
import data.CameraLanguageManager
import java.io.File
import kotlinx.coroutines.launch

/**
 * One page of the album page: shows its picture and, once shown, has it recognised and translated;
 * the translated picture replaces it and is saved. A failed page shows its retry.
 */
class AlbumPageFragment : Fragment() {
    var viewHolder: PhotoViewHolder? = null

    /** The picture as loaded, before recognition. */
    var previewBitmap: Bitmap? = null

    /** The translated picture; [loadState] 1 once it is shown. */
    var bitmap: Bitmap? = null
    var loadState = 0

    /** True from a request until its result is saved or has failed. */
    var isBusy = false
    private var requestTag = ""

    private val index get() = arguments?.getInt(KEY_INDEX) ?: -1

    val currentBean: ImageMediaResultBean?
        get() = MultiPicActivity.images.getOrNull(index)

    fun resultBean(): ImageMediaResultBean? = currentBean

    fun tag() = "album_page_$index"

    /** The tag of the latest request; an answer under another tag is stale. */
    fun requestTag() = requestTag

    /** The saved result's name: the request's tag. */
    fun fileName(): String? = requestTag.ifEmpty { null }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.album_page, container, false)
        viewHolder = PhotoViewHolder(view).also { Clicks.bind(it.messageView, ResetMediaClick(this)) }
        return view
    }

    override fun onResume() {
        super.onResume()
        val bean = currentBean ?: return
        when (bean.mState) {
            LoadState.NO_START_LOAD -> tryAutoRequest()
            LoadState.LOAD_FAIL -> showFailed()
            LoadState.LOAD_SUC -> if (bitmap == null) viewHolder?.photoView?.let { Glide.with(this).load(bean.mTargetPath?.let { File(it) }).into(it) }
            LoadState.LOADING -> {}
        }
    }

    /** Starts the page's recognition when it is shown and not yet recognised. */
    fun tryAutoRequest() {
        if (isResumed && currentBean?.mState == LoadState.NO_START_LOAD) reload()
    }

    /** Shows the picture again and sends it for recognition under the current pair. */
    fun reload() {
        val bean = currentBean ?: return
        val holder = viewHolder ?: return
        val manager = (activity as? MultiPicActivity)?.ocrManager ?: return
        bean.mState = LoadState.LOADING
        isBusy = true
        bitmap = null
        loadState = 0
        holder.messageView.visibility = View.GONE
        showLoading(true)
        holder.photoView.alpha = 0.5f
        Glide.with(this).asBitmap().load(bean.uri).listener(BitmapLoadCallback(bean, this)).into(holder.photoView)

        val languages = CameraLanguageManager.getInstance()
        val tag = "${index}_${languages.sourceCode}_${languages.targetCode}_${SystemClock.uptimeMillis()}"
        requestTag = tag
        manager.requests[tag] = MultiRequestBean(this)
        val param = AlbumTransParam(
            bean.uri, SIZE, SIZE,
            LanguageUtils.getLangByCode(languages.sourceCode) ?: Language.AUTO,
            LanguageUtils.getLangByCode(languages.targetCode) ?: Language.CHINESE
        )
        manager.lifecycleScope.launch { albumOcrTask(tag, this@AlbumPageFragment, param, manager) }
    }

    fun showLoading(show: Boolean) {
        viewHolder?.loadingView?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun onRequestFailed() {
        currentBean?.mState = LoadState.LOAD_FAIL
        isBusy = false
        showFailed()
    }

    private fun showFailed() {
        showLoading(false)
        viewHolder?.messageView?.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewHolder = null
    }

    companion object {
        private const val KEY_INDEX = "index"

        /** The longest side a picture is sent at. */
        private const val SIZE = 1024

        fun newInstance(index: Int) = AlbumPageFragment().apply { arguments = bundleOf(KEY_INDEX to index) }
    }
}
