package app.camera

import android.view.View
import androidx.camera.core.ImageCapture
import app.translate.CameraFragment

/** The torch button: the light stays on for the pictures while the button is selected. */
class TorchClick(private val fragment: CameraFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        view.isSelected = !view.isSelected
        fragment.imageCapture?.flashMode = if (view.isSelected) ImageCapture.FLASH_MODE_ON else ImageCapture.FLASH_MODE_OFF
    }
}
