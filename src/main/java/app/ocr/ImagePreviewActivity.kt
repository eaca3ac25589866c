/*
 * Shows a captured image with its OCR translation and wires the screen's controls to
 * OcrTranslateViewModel. Launcher.start puts the image path and type into the intent, and initView
 * reads them back after it has fetched the view model, started event collection, set the language
 * labels and bound the click actions. A non-empty path becomes a LoadImageEvent, so the view model
 * does the loading work. onDestroy clears the shared OCR result cache and hides the loading view.
 */
package app.ocr

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.databinding.ImagePreviewBinding
import app.ocr.action.CloseClickAction
import app.ocr.action.RetryClickAction
import app.ocr.album.CameraPermissionHandler
import app.util.Clicks
import app.util.DebounceClickListener
import app.util.showShortText
import com.evtalix.translator.R
import data.CameraLanguageManager
import kotlinx.coroutines.launch
import ui.BaseBindingActivity

class ImagePreviewActivity : BaseBindingActivity<ImagePreviewBinding>(R.layout.activity_image_preview) {
    var insetsApplied: Boolean = false
    private var placeholderDrawable: Drawable? = null
    private var retryCount: Int = 0
    var viewModel: OcrTranslateViewModel? = null

    /**
     * A null or empty message does nothing. Otherwise it is shown as a short message.
     */
    fun showMessage(message: String?) {
        // TextUtils.isEmpty is true for both null and "", so only non-empty text reaches the let
        // below.
        if (TextUtils.isEmpty(message)) {
            return
        }
        message?.let { showShortText(it) }
    }

    fun setLoading(isLoading: Boolean) {
        // If the binding or the loading view is null, the call changes nothing.
        val msgLoadingView = binding?.pageBinding?.loadingView ?: return
        if (isLoading) {
            msgLoadingView.setVisibility(View.VISIBLE)
            msgLoadingView.playAnimation()
        } else {
            // Hiding first stops and clears the animation, so the view is not left animating while
            // gone.
            msgLoadingView.cancelAnimation()
            msgLoadingView.clearAnimation()
            msgLoadingView.setVisibility(View.GONE)
        }
    }

    public override fun initView() {
        val window = this.window
        if (window != null) {
            window.setBackgroundDrawable(null)
        }
        // A provider scoped to this activity returns the same view model instance across
        // configuration changes.
        this.viewModel = ViewModelProvider(this).get(OcrTranslateViewModel::class.java)
        // Event collection runs in lifecycleScope, so it is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch { EventCollectionLauncher(this@ImagePreviewActivity).launch() }
        // False asks for light status bar icons, meant for a dark background.
        WindowCompat.getInsetsController(getWindow(), getWindow().decorView).isAppearanceLightStatusBars = false
        val languageManager = CameraLanguageManager.getInstance()
        // The labels start from the names held by the CameraLanguageManager singleton, and
        // setLabels can replace them later.
        setLabels(languageManager.sourceName, languageManager.targetName)

        binding?.layout?.let { layout ->
            ViewCompat.setOnApplyWindowInsetsListener(layout, CameraPermissionHandler(this, layout))
        }

        binding?.closeButton?.let { Clicks.bind(it, CloseClickAction(this)) }
        binding?.pageBinding?.messageView?.let { Clicks.bind(it, RetryClickAction(this)) }
        binding?.pageBinding?.closeIcon?.let { Clicks.bind(it, ShareClickAction(this)) }

        // Zoom cannot go below the image's fitted size, and the medium step is 1.5 times that
        // size.
        binding?.pageBinding?.photoView?.setMinimumScale(1.0f)
        binding?.pageBinding?.photoView?.setMediumScale(1.5f)
        // Repeated edit taps within 2000 ms are debounced.
        binding?.editButton?.setOnClickListener(
            DebounceClickListener(2000, EditClickAction(this))
        )
        binding?.sourceText?.let { Clicks.bind(it) { viewModel?.handleAction(ImageEvents.ShowSourceLanguage) } }
        binding?.targetText?.let { Clicks.bind(it, TargetLanguageClickAction(this)) }
        binding?.copyButton?.let { Clicks.bind(it) { viewModel?.handleAction(ImageEvents.CopyResult) } }
        binding?.swapButton?.let { Clicks.bind(it) { viewModel?.handleAction(ImageEvents.SwapLanguages) } }

        // These keys must match the ones Launcher.start writes, or the screen receives no path.
        val imgPath = intent?.getStringExtra("key_res_img_path")
        var type = intent?.getStringExtra("KEY_TYPE")
        // A missing type becomes "", so LoadImageEvent always gets a non-null string.
        if (type == null) {
            type = ""
        }
        // With no path or an empty path, no load event is sent and no image is requested.
        if (imgPath != null && !TextUtils.isEmpty(imgPath)) {
            this.viewModel?.handleAction(ImageEvents.LoadImageEvent(type, imgPath))
        }
    }

    object Launcher {
        fun start(context: Context?, imgUri: String, type: String) {
            // A null context starts nothing.
            context?.let {
                val intent = Intent(it, ImagePreviewActivity::class.java).apply {
                    putExtra("key_res_img_path", imgUri)
                    putExtra("KEY_TYPE", type)
                }
                it.startActivity(intent)
            }
        }
    }

    /** Sends the last picture again after a failure. */
    fun retry() {
        retryCount++
        viewModel?.showLastPhoto()
    }

    fun setLabels(sourceName: String?, targetName: String?) {
        binding?.sourceText?.setText(sourceName)
        binding?.targetText?.setText(targetName)
    }

    public override fun onDestroy() {
        super.onDestroy()
        // The cache lives on the shared singleton, so clearing it here also empties it for any
        // other user of CameraLanguageManager.
        CameraLanguageManager.getInstance().ocrResultCache.clear()
        setLoading(false)
    }

    companion object {
        const val DEFAULT_STATE: Int = 0
    }
}
