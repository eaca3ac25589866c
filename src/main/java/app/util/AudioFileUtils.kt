/*
 * Resolves and deletes .wav recordings under the directory that StoragePathManager reports for the
 * context. Both methods return early on a null context or a "-1" path.
 */
package app.util

import android.content.Context
import java.io.File

object AudioFileUtils {
    fun deleteCachedFile(context: Context?, file: File?) {
        if (context == null) {
            return
        }
        val path: String = data.StoragePathManager.Accessor.instance.getStoragePath(context)
        // A path of "-1" ends the call without touching the file.
        if (android.text.TextUtils.equals("-1", path)) {
            return
        }
        // The given file is deleted only if it exists; its location is not checked against the
        // storage path.
        if (file!!.exists()) {
            file.delete()
        }
    }

    fun getAudioFile(context: Context?, uuid: String?): File? {
        if (context == null || uuid == null) {
            return null
        }
        val path: String = data.StoragePathManager.Accessor.instance.getStoragePath(context)
        if (android.text.TextUtils.equals("-1", path)) {
            return null
        }
        // For example, uuid "abc" with path "/data/x" gives the file "/data/x/abc.wav".
        return File(File(path), "$uuid.wav")
    }
}
