package app.translate

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.launcher.MediaPickerLauncher
import app.multipic.MultiPicActivity
import app.ocr.ImagePreviewActivity
import app.ocr.album.CameraPermissionHandler
import app.util.Clicks
import app.util.JsonUtils
import com.evtalix.translator.R
import kotlinx.coroutines.launch
import java.io.File

/**
 * The photo tab's page: photo translation. The language bar shows the camera pair; once the
 * camera permission is granted the shutter takes a picture, which opens the OCR preview. The album
 * button picks pictures for the album page.
 */
class CameraFragment : Fragment() {
    var binding: CameraPageBinding? = null
    var viewModel: CameraViewModel? = null
    var imageCapture: ImageCapture? = null
    var orientationListener: OrientationEventListener? = null

    private val permissionRequest = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        val granted = ArrayList(result.filterValues { it }.keys)
        val denied = ArrayList(result.filterValues { !it }.keys)
        CameraPermissionHandler(this, this).onPermissionResult(denied.isEmpty(), granted, denied)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_camera, container, false)
        binding = CameraPageBinding(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[CameraViewModel::class.java]
        lifecycleScope.launch { RepeatOnCreatedLambda(this@CameraFragment).invoke() }
        binding?.run {
            Clicks.bind(sourceLanguageText, SourceLanguageClickLambda(this@CameraFragment))
            Clicks.bind(targetLanguageText, TargetLanguageClickLambda(this@CameraFragment))
            Clicks.bind(swapButton, SwapLanguageClickLambda(this@CameraFragment))
            Clicks.bind(albumButton) { openAlbum() }
        }
        // The pictures are taken upright whatever way the phone is held.
        orientationListener = object : OrientationEventListener(requireContext()) {
            override fun onOrientationChanged(orientation: Int) {
                rotation = orientation
            }
        }
        binding?.permissionOverlay?.visibility = View.VISIBLE
        permissionRequest.launch(arrayOf(Manifest.permission.CAMERA))
    }

    override fun onResume() {
        super.onResume()
        // Back from the settings with the camera allowed there: the camera is set up now.
        if (imageCapture == null && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            CameraPermissionHandler(this, this).onPermissionResult(true, arrayListOf(Manifest.permission.CAMERA), arrayListOf())
        }
    }

    /** The degrees the phone is turned by, for the pictures taken. */
    var rotation = 0

    /** With the camera granted: the viewfinder's capture and its shutter. */
    fun initView(overlayView: View) {
        imageCapture = ImageCapture()
        binding?.shutterButton?.let { Clicks.bind(it) { takePicture() } }
    }

    /** The picker for the album's pictures; the confirmed ones open the album page. */
    private fun openAlbum() {
        val context = requireContext()
        MediaPickerLauncher(MediaPickerLauncher.LaunchParams().apply { this.context = context })
            .launch { medias -> if (medias.isNotEmpty()) MultiPicActivity.start(context, medias, "album") }
    }

    private fun takePicture() {
        val capture = imageCapture ?: return
        val file = File(requireContext().cacheDir, "camera_${System.currentTimeMillis()}.jpg")
        val options = ImageCapture.OutputFileOptions.Builder(file).build()
        capture.takePicture(options, ContextCompat.getMainExecutor(requireContext()), object : ImageCapture.OnImageSavedCallback {
            override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                ImagePreviewActivity.Launcher.start(context, file.absolutePath, "takePhoto")
            }

            override fun onError(exception: ImageCaptureException) {
                exception.message?.let { JsonUtils.showShortText(it) }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        orientationListener?.disable()
        binding = null
    }
}
