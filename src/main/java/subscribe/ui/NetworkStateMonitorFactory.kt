/*
 * Returns a new NetworkStateMonitor on every call, as a no-argument factory.
 */
package subscribe.ui

class NetworkStateMonitorFactory: Function0<NetworkStateMonitor> {
    override fun invoke(): NetworkStateMonitor {
        return NetworkStateMonitor()
    }
}
