package data

import android.content.Context
import java.io.File

/** Where the app keeps its cached audio: a folder in the app's cache. */
class StoragePathManager {
    /** The folder's path, created on first use; "-1" when it cannot be created. */
    fun getStoragePath(context: Context): String {
        val dir = File(context.cacheDir, "tts")
        return if (dir.isDirectory || dir.mkdirs()) dir.absolutePath else "-1"
    }

    object Accessor {
        val instance: StoragePathManager by lazy { StoragePathManager() }
    }
}
