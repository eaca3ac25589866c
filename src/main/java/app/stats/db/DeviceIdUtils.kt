package app.stats.db

import android.content.Context
import app.device.DeviceIdProvider

/** The device's unique id for the login SDK's device table, once the id service answered. */
object DeviceIdUtils {
    @Volatile
    private var ready = false

    fun init() {
        ready = true
    }

    /** Whether an id can be given; [scope] names the caller and is not used. */
    fun isAvailable(scope: String): Boolean = ready

    /** The encoded Android id of the device. */
    fun getUniqueId(context: Context): String = DeviceIdProvider.encode(DeviceInfo.getAndroidId(context))
}
