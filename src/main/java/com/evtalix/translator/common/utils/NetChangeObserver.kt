package com.evtalix.translator.common.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

/**
 * Watches the default network and tells [onChange] when it comes up, changes kind or is lost.
 * Callbacks arrive on the thread ConnectivityManager uses.
 */
class NetChangeObserver(context: Context, private val onChange: Callback) {
    enum class NetType { WIFI, MOBILE, OTHER }

    enum class NetState { NETWORK_NO }

    interface Callback {
        fun onNetConnected(type: NetType)
        fun onNetChanged(type: NetType)
        fun onNetLost()
    }

    /** Told the kind of network that is up; see [Notifier.notifyListener]. */
    fun interface Listener {
        fun onNetConnected(type: NetType)
    }

    /** Tells a listener that comes late the network already up (NetworkChangeTask). */
    inner class Notifier {
        fun notifyListener(listener: Listener) {
            current?.let { listener.onNetConnected(it) }
        }
    }

    @JvmField
    val notifier = Notifier()

    /** The callback told of changes; DelayedTask tells it of a loss it finds itself. */
    val listener: Callback get() = onChange

    /** When DelayedTask last reacted to a lost network, in ms. */
    var lastChangeTime = 0L
    var state = 0
    var status: NetState? = null

    private val manager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private var current: NetType? = null

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = update(typeOf(manager.getNetworkCapabilities(network)))

        override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) = update(typeOf(capabilities))

        override fun onLost(network: Network) {
            current = null
            onChange.onNetLost()
        }
    }

    private fun update(type: NetType) {
        val previous = current
        current = type
        if (previous == null) onChange.onNetConnected(type) else if (previous != type) onChange.onNetChanged(type)
    }

    private fun typeOf(capabilities: NetworkCapabilities?): NetType = when {
        capabilities == null -> NetType.OTHER
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetType.WIFI
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetType.MOBILE
        else -> NetType.OTHER
    }

    /** Reads the default network again, without telling [onChange]. */
    fun refresh() {
        current = manager.activeNetwork?.let { typeOf(manager.getNetworkCapabilities(it)) }
    }

    fun isConnected(): Boolean = current != null

    fun register() = manager.registerDefaultNetworkCallback(networkCallback)

    fun unregister() = manager.unregisterNetworkCallback(networkCallback)
}
