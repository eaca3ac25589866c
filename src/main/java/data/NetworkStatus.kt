package data

import app.util.AppContextHolder
import app.util.NetworkUtils

/** Whether the device is online now. */
object NetworkStatus {
    @JvmStatic
    fun isConnected(): Boolean = NetworkUtils.isNetworkConnected(AppContextHolder.context)

    /** Whether an active network is up at this moment. */
    @JvmStatic
    fun isStartActiveNetwork(): Boolean = isConnected()
}
