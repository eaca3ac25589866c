/*
 * Mirrors network callbacks into a shared flag. Each onAvailable sets it and each onLost clears
 * it, so the flag reflects only the most recent event.
 */
package subscribe.ui

import android.net.ConnectivityManager
import android.net.Network

/**
 * ConnectivityManager.NetworkCallback 实现：监听网络可用性，将
 * [NetworkStateMonitor.wifiOrCellularAvailable] 同步更新。
 */
internal class NetworkStateCallback(private val monitor: NetworkStateMonitor) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        monitor.wifiOrCellularAvailable = true
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        monitor.wifiOrCellularAvailable = false
    }
}
