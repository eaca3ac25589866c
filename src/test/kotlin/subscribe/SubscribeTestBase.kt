/*
 * Sets up what the subscribe module needs for a test. start points ServiceLocator at the
 * Robolectric application, clears PaySdk, adds the given skus and clears the user. network drives
 * NetworkStateMonitor's callback the way the system would. Going offline saves the active network
 * info before clearing it, and going online restores it only if no network is active, then
 * registers internet capabilities before onAvailable fires. wasOnline and restoreNetwork read and
 * write the monitor's flag, which lasts beyond a single test.
 */
package subscribe

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import com.base.subscribe.UserManager
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import subscribe.ui.NetworkStateMonitor
import subscribe.ui.ServiceLocator

/** What SubInitManager.init sets up for the module, and a fresh pay server per test. */
object SubscribeTestBase {
    val year = Sku("vip_year", "Annual VIP", skuType = 1, payChannel = 0, subscribePrice = 19900, days = 365, defaultSelected = true)
    /**
     * yearWx differs from the annual sku only in payChannel, so it is the same product on the
     * second channel.
     */
    val yearWx = year.copy(payChannel = 1)
    val forever = Sku("vip_forever", "Lifetime VIP", skuType = 2, payChannel = 0, subscribePrice = 39900, days = -1)

    fun start(vararg skus: Sku): Application {
        val app = RuntimeEnvironment.getApplication()
        ServiceLocator.application = app
        PaySdk.reset()
        PaySdk.skus.addAll(skus)
        // Logs the user out, so each test starts with no user until it logs one in.
        UserManager.updateUserInfo(null) {}
        return app
    }

    /**
     * Connectivity comes or goes, as the system tells the module's network callback. The monitor
     * outlives a test: hand the answer of [wasOnline] back to it when done.
     */
    private var lostInfo: NetworkInfo? = null

    fun network(on: Boolean) {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val callback = NetworkStateMonitor.getInstance().networkCallback
        if (on) {
            // The saved info is put back only when nothing is active, so calling network(true)
            // while already online keeps the current network.
            if (cm.activeNetwork == null) shadowOf(cm).setActiveNetworkInfo(lostInfo)
            val caps = ShadowNetworkCapabilities.newInstance()
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            // Capabilities with INTERNET are attached to the active network before the callback is
            // told it is available.
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
            callback.onAvailable(cm.activeNetwork!!)
        } else {
            // The info is saved first so a later network(true) can restore it. onLost is then
            // called while the network still exists, because the !! throws if the device is
            // already offline, and only then is the network cleared.
            lostInfo = cm.activeNetworkInfo
            callback.onLost(cm.activeNetwork!!)
            shadowOf(cm).setActiveNetworkInfo(null)
        }
    }

    fun wasOnline() = NetworkStateMonitor.getInstance().wifiOrCellularAvailable

    fun restoreNetwork(online: Boolean) {
        // Give this the value read from wasOnline before the test to return the shared monitor's
        // flag to its earlier state.
        NetworkStateMonitor.getInstance().wifiOrCellularAvailable = online
    }
}
