package device

import android.content.Context
import android.provider.Settings

/** Reads the device's identifiers. */
object DeviceIdProvider {
    /** The device's ANDROID_ID, or "" when it cannot be read. */
    @JvmStatic
    fun getAndroidId(context: Context): String = try {
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    } catch (e: Exception) {
        ""
    }
}
