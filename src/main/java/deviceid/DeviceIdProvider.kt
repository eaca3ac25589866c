package deviceid

import android.annotation.SuppressLint
import android.app.Application
import android.provider.Settings

/**
 * 获取设备标识，作为上报的用户 id
 */
object DeviceIdProvider {
    /** Hands the device's id (the Android id, "" when there is none) to callback. */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun request(app: Application, callback: (String) -> Unit) {
        callback(Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID) ?: "")
    }
}
