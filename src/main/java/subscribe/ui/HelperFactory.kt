package subscribe.ui

/**
 * Each call builds a new NetworkStateMonitor; nothing is cached.
 */
class HelperFactory: Function0<NetworkStateMonitor> {
    override fun invoke(): NetworkStateMonitor {
        return NetworkStateMonitor()
    }
}
