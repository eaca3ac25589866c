/*
 * Steps the fragment's ImageCapture flash mode on each click. Besides auto to on and on to off,
 * any other mode, off included, returns to auto.
 */
package app.camera

import android.view.View
import androidx.camera.core.ImageCapture
import app.translate.CameraFragment

/** The flash button: auto, on and off in turn. */
class FlashModeClick(private val fragment: CameraFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // With no capture use case yet, the click does nothing.
        val capture = fragment.imageCapture ?: return
        capture.flashMode = when (capture.flashMode) {
            ImageCapture.FLASH_MODE_AUTO -> ImageCapture.FLASH_MODE_ON
            ImageCapture.FLASH_MODE_ON -> ImageCapture.FLASH_MODE_OFF
            else -> ImageCapture.FLASH_MODE_AUTO
        }
    }
}
