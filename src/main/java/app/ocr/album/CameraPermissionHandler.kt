/*
 * Adapts one pair of untyped objects to four unrelated callbacks: camera permission results,
 * PhotoView matrix sync, status-bar insets and CameraX option copying. Each callback casts target
 * and argument to its own types, so an instance only works for the interface that matches how it
 * was built, and calling any other method throws ClassCastException. The permission path hides the
 * overlay, then either wires the camera controls or, for a denied camera permission, offers a
 * settings dialog. The other three methods are single-step bridges that read from one of the two
 * objects and write into the other.
 */
package app.ocr.album

import android.graphics.Matrix
import android.text.TextUtils
import android.view.View
import androidx.camera.camera2.interop.CaptureRequestOptions
import androidx.camera.core.impl.Config
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import analytics.Analytics
import androidx.core.os.bundleOf
import app.camera.FlashModeClick
import app.camera.OpenSettingsListener
import app.camera.TorchClick
import app.dialog3.PermissionDecisionDialog
import app.dialog3.TextDialog
import app.ocr.ImagePreviewActivity
import app.permission.PermissionResultListener
import app.photo.MatrixSyncer
import app.translate.CameraFragment
import app.util.AppContextHolder
import app.util.Clicks
import com.evtalix.translator.R
import com.github.chrisbanes.photoview.PhotoView
import java.util.ArrayList

class CameraPermissionHandler(
    private val target: Any,
    private val argument: Any,
) : MatrixSyncer, PermissionResultListener, Config.OptionMatcher, OnApplyWindowInsetsListener {
    override fun onPermissionResult(
        allGranted: Boolean,
        grantedList: ArrayList<String>,
        deniedList: ArrayList<String>
    ) {
        // For this callback target must be a CameraFragment and argument the Fragment that asked,
        // which may or may not be a PermissionDecisionDialog.
        val fragment = target as CameraFragment
        val dialog = argument as Fragment
        // The overlay is hidden on both outcomes, before the granted or denied branch runs.
        fragment.binding?.permissionOverlay?.isVisible = false
        if (allGranted) {
            Analytics.logEvent("camera_permission_popup", bundleOf("source" to "system_popup"))
            Analytics.logEvent("camera_permission_request_success", null)
            if (dialog is PermissionDecisionDialog) {
                dialog.dismiss()
            }
            val binding = fragment.binding
            if (binding != null) {
                val overlayBinding = binding.overlay
                if (overlayBinding != null) {
                    val overlayView = overlayBinding.overlayView
                    // post queues initView on the view's thread, so it runs after the current
                    // callback returns; a null binding, overlay or view at any level skips it
                    // silently.
                    if (overlayView != null) overlayView.post { fragment.initView(overlayView) }
                }
            }
            // Each control step reads fragment.binding again, so a binding cleared in between only
            // skips the later steps.
            val binding2 = fragment.binding
            if (binding2 != null) {
                val overlayBinding = binding2.overlay
                if (overlayBinding != null) {
                    val torchButton = overlayBinding.torchButton
                    if (torchButton != null) torchButton.setOnClickListener(TorchClick(fragment))
                }
            }
            val binding3 = fragment.binding
            if (binding3 != null) {
                val flashModeView = binding3.flashModeView
                if (flashModeView != null) Clicks.setOnClick(flashModeView, FlashModeClick(fragment))
            }
            // Orientation updates start only once permission is granted; if there is no listener
            // nothing happens.
            fragment.orientationListener?.enable()
        } else {
            // Each denied permission is checked in turn: every CAMERA entry opens the settings
            // dialog, and every other entry only logs the system_popup event, so three denials log
            // three events.
            val iterator = deniedList.iterator()
            while (iterator.hasNext()) {
                if (TextUtils.equals("android.permission.CAMERA", iterator.next())) {
                    Analytics.logEvent("camera_permission_popup", bundleOf("source" to "local_popup"))
                    val safeContext = fragment.context
                    if (safeContext != null) {
                        val textDialog = TextDialog(safeContext)
                        textDialog.listener = OpenSettingsListener(
                            dialog,
                            fragment,
                            safeContext
                        ).also { it.textDialog = textDialog }
                        textDialog.show()
                        textDialog.setMessage(AppContextHolder.getString(R.string.open_camera_tips2))
                        textDialog.setTitle(AppContextHolder.getString(R.string.request_permission_tips))
                    }
                } else {
                    Analytics.logEvent("camera_permission_popup", bundleOf("source" to "system_popup"))
                }
            }
        }
    }

    override fun syncMatrix() {
        // Here target must be a PhotoView and argument the Matrix to fill; getDisplayMatrix copies
        // the view's current display matrix into it.
        val photoView = target as PhotoView
        val matrix = argument as Matrix
        photoView.getDisplayMatrix(matrix)
    }

    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val activity = target as ImagePreviewActivity
        val layout = argument as ConstraintLayout
        // The status-bar padding is applied once. Later inset passes are ignored because
        // insetsApplied is already true.
        if (!activity.insetsApplied) {
            val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            layout.setPadding(0, top, 0, 0)
            activity.insetsApplied = true
        }
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }

    override fun onOptionMatched(option: Config.Option<*>): Boolean {
        // Copies the matched option of the config into the builder.
        (target as CaptureRequestOptions.Builder).mutableConfig[option] = (argument as Config).retrieveOption(option)
        // Returning true lets the matcher go on, so every matched option is copied, not just the
        // first.
        return true
    }
}
