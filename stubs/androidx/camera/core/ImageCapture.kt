// Stand-in for the camera (a device; CameraX's ImageCapture use case as the code names it): taking
// a picture writes the picture that is in front of the lens, sensorPicture (a file that the test
// or the start gives), to the requested file. With no picture the camera reports an error.
package androidx.camera.core

import android.net.Uri
import java.io.File
import java.util.concurrent.Executor

class ImageCapture {
    var flashMode: Int = FLASH_MODE_OFF

    fun takePicture(options: OutputFileOptions, executor: Executor, callback: OnImageSavedCallback) {
        val picture = sensorPicture
        executor.execute {
            if (picture == null || !picture.exists()) {
                callback.onError(ImageCaptureException(ERROR_CAPTURE_FAILED, "no picture in front of the lens", null))
            } else {
                picture.copyTo(options.file, overwrite = true)
                callback.onImageSaved(OutputFileResults(Uri.fromFile(options.file)))
            }
        }
    }

    class OutputFileOptions(val file: File) {
        class Builder(private val file: File) {
            fun build() = OutputFileOptions(file)
        }
    }

    class OutputFileResults(val savedUri: Uri?)

    interface OnImageSavedCallback {
        fun onImageSaved(outputFileResults: OutputFileResults)

        fun onError(exception: ImageCaptureException)
    }

    companion object {
        const val FLASH_MODE_AUTO = 0
        const val FLASH_MODE_ON = 1
        const val FLASH_MODE_OFF = 2
        const val ERROR_CAPTURE_FAILED = 2

        /** What the camera sees: the picture file the test or the start puts in front of it. */
        @JvmStatic
        var sensorPicture: File? = null
    }
}

class ImageCaptureException(val imageCaptureError: Int, message: String, cause: Throwable?) : Exception(message, cause)
