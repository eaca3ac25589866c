/*
 * Receives a loaded bitmap for an AlbumPageFragment: the page is marked loaded and given the
 * bitmap, a JPEG is written when the page has a context, a file name and an external directory,
 * and the busy flag is cleared later on the main thread whatever the outcome.
 */
package app.multipic

import analytics.Analytics
import android.graphics.Bitmap
import android.text.TextUtils
import app.login2.LoadError
import app.util.MainThreadHandler
import loader.ImageCallback
import data.CameraLanguageManager
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Saves the bitmap as a JPEG under multi_pic_trans in app external files, records its path on the
 * page's result bean, then frees the page after 300 ms.
 */
class BitmapSaveCallback(private val page: AlbumPageFragment) : ImageCallback<Bitmap> {
    override fun onBitmapReady(bitmap: Bitmap) {
        Analytics.reportImageSaved(
            CameraLanguageManager.getInstance()
                .sourceName, CameraLanguageManager.getInstance()
                .targetName, MultiPicActivity.source, "multiple", MultiPicActivity.images.size.toString()
        )
        // loadState and bitmap are set before saving, so they hold even if the page has no context
        // or the write fails.
        page.loadState = 1
        page.bitmap = bitmap

        val context = page.context
        if (context != null) {
            // Target file: <external files>/multi_pic_trans/<name>.jpeg, "-1" marks a missing directory
            var saveFile: File? = null
            val name = page.fileName()
            if (name != null) {
                val dir = context.getExternalFilesDir("multi_pic_trans")
                val path = if (dir == null) "-1" else dir.absolutePath + File.separator
                // For a name of p3 the target is <dir>/p3.jpeg, because JPEG.toString() lowercased
                // gives jpeg.
                if (!TextUtils.equals("-1", path)) {
                    saveFile = File(File(path), name + "." + Bitmap.CompressFormat.JPEG.toString().lowercase())
                }
            }

            var saveSuccess = true
            if (saveFile == null) {
                saveSuccess = false
            } else {
                try {
                    val out = BufferedOutputStream(FileOutputStream(saveFile))
                    try {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                        out.flush()
                    } catch (e: Throwable) {
                        try {
                            out.close()
                        } catch (closeError: Throwable) {
                            e.addSuppressed(closeError)
                        }
                        throw e
                    }
                    // A failing close does not mark the save as failed
                    try {
                        out.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                } catch (e: IOException) {
                    saveSuccess = false
                    e.printStackTrace()
                }
            }

            if (saveSuccess) {
                // Only a successful save records the path, and only when the page returns a result
                // bean.
                page.resultBean()?.let { it.mTargetPath = saveFile?.absolutePath }
            }
        }

        MainThreadHandler.postDelayed(300L) {
            page.isBusy = false
        }
    }

    override fun onLoadError(error: LoadError) {

    }
}
