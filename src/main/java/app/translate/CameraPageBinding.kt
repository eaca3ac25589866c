/*
 * Looks up every camera-page view by id once, when it is constructed. requireViewById throws if
 * any id is missing, so the inflated layout must hold all of them.
 */
package app.translate

import android.view.View
import android.widget.TextView
import com.evtalix.translator.R

/** The views of the camera page (fragment_camera). */
class CameraPageBinding(val root: View) {
    val sourceLanguageText: TextView = root.requireViewById<TextView>(R.id.camera_source_language)
    val targetLanguageText: TextView = root.requireViewById<TextView>(R.id.camera_target_language)
    val swapButton: View = root.requireViewById<View>(R.id.camera_swap_language)
    val flashModeView: View = root.requireViewById<View>(R.id.camera_flash_mode)
    val shutterButton: View = root.requireViewById<View>(R.id.camera_shutter)
    val albumButton: View = root.requireViewById<View>(R.id.camera_album)
    val permissionOverlay: View = root.requireViewById<View>(R.id.camera_permission_overlay)
    /**
     * Built from the same root, so the viewfinder and torch must also be in this layout.
     */
    val overlay = Overlay(root)

    /** The viewfinder with its torch button. */
    class Overlay(root: View) {
        val overlayView: View = root.requireViewById<View>(R.id.camera_viewfinder)
        val torchButton: View = root.requireViewById<View>(R.id.camera_torch)
    }
}
