/*
 * Checks the app's start-up wiring by calling MyApp.onCreate and SubInitManager.init directly and
 * reading what they leave behind: PaySdk's config, the force-login flag, the registered network
 * callback, and the events stored in EventStore's behaviour table. Device-fact events depend on
 * the stored privacy agreement, so tests set it first and clear the behaviour table before calling
 * onCreate. An in-test ContentProvider supplies an app-market attribution row for the
 * manufacturer-specific report. The last test drives NetworkStateMonitor's callback by hand to
 * follow its availability flag.
 */
package com.base.subscribe

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.ConnectivityManager
import android.net.Uri
import android.net.NetworkCapabilities
import android.view.View
import app.dialog3.UserAgreementDialog
import com.evtalix.translator.MyApp
import com.evtalix.translator.R
import com.tools.pay.Env
import com.tools.pay.PaySdk
import data.AppSettings
import home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import storage.EventStore
import subscribe.ui.NetworkStateMonitor
import subscribe.ui.ServiceLocator

@RunWith(RobolectricTestRunner::class)
class SubInitManagerTest {
    /**
     * Cast to MyApp so the tests can call onCreate again after changing the stored state.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MyApp

    /**
     * Names of the events in the behaviour table, read with the "100" argument as given.
     */
    private fun events() = EventStore.getInstance(app).queryEvents(EventStore.TABLE_BEHAVIOR, "100").map { it.eventName }

    @Test
    fun appStartSetsUpPayAndNetworkAndReportsDeviceFactsOnceAgreed() {
        // Marks the privacy agreement as not accepted, so the first onCreate runs in the
        // pre-agreement state.
        AppSettings.setAgreed(false)
        EventStore.getInstance(app).writableDatabase.delete(EventStore.TABLE_BEHAVIOR, null, null)
        // The first start-up sets up PaySdk and the network callback even without the agreement.
        app.onCreate()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(Env.PRODUCT, PaySdk.config!!.env)
        assertTrue(ServiceLocator.isForceLoginPay())
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        // The monitor's callback must be registered with ConnectivityManager for the network test
        // to find it.
        assertTrue(NetworkStateMonitor.getInstance().networkCallback in shadowOf(cm).networkCallbacks)
        // No device facts before the privacy policy is accepted.
        assertFalse("xh_alive" in events())

        (ShadowDialog.getLatestDialog() as UserAgreementDialog).findViewById<View>(R.id.agreement_agree_button)!!.performClick()
        // Agreeing keeps the home screen open rather than finishing it.
        assertFalse(home.isFinishing)
        // A second onCreate, now with the agreement stored, is what records both device-fact
        // events.
        app.onCreate()
        assertTrue(events().containsAll(listOf("xh_alive", "xh_device")))
        // The stats_reporter preferences keep a positive value under xh_alive once it has been
        // reported.
        assertTrue(app.getSharedPreferences("stats_reporter", 0).getLong("xh_alive", 0) > 0)
    }

    /** AppGallery's attribution row: five columns, the referrer first. */
    class AppGalleryReferrer : ContentProvider() {
        override fun onCreate() = true
        /**
         * Returns one row under five named columns; lookups by column name, such as referrer and
         * trackId, read from this row.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            MatrixCursor(arrayOf("referrer", "enterAgTime", "installTime", "downloadTime", "trackId"))
                .apply { addRow(arrayOf("campaign_a", "1700000000000", "1700000100000", "1700000050000", "track-1")) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun onAHuaweiPhoneTheAppGalleryAttributionIsReported() {
        AppSettings.setAgreed(true)
        // The manufacturer is set before onCreate, since the attribution report depends on it.
        ShadowBuild.setManufacturer("HUAWEI")
        // Registers the provider under this authority, so resolver queries for it reach
        // AppGalleryReferrer.
        Robolectric.setupContentProvider(AppGalleryReferrer::class.java, "com.huawei.appmarket.commondata")
        EventStore.getInstance(app).writableDatabase.delete(EventStore.TABLE_BEHAVIOR, null, null)
        app.onCreate()
        // single fails if the attribution event is missing or was recorded more than once.
        val event = EventStore.getInstance(app).queryEvents(EventStore.TABLE_BEHAVIOR, "100").single { it.eventName == "huawei_attribution" }
        assertEquals("campaign_a", event.attributes["referrer"])
        assertEquals("track-1", event.attributes["trackId"])
    }

    @Test
    fun anEmptyTokenStopsTheStartBeforeThePaySdk() {
        AppSettings.setAgreed(true)
        val calls = mutableListOf<String>()
        val listener = object : InitListener {
            override fun initOaId() { calls += "oaid" }
            override fun initAntiFraud() { calls += "antiFraud" }
        }
        val before = PaySdk.config
        // runCatching keeps the thrown exception so its message can be checked.
        val error = runCatching {
            SubInitManager.init(app, SubConfig("", Env.TEST, true, 1, false, R.style.Theme_Translator_Subscribe), listener)
        }.exceptionOrNull()
        assertEquals("token 不能为空", error!!.message)
        // PaySdk's config is still the same object, and no listener call was made, so the token
        // check runs before PaySdk setup and before either callback.
        assertTrue(PaySdk.config === before)
        assertTrue(calls.isEmpty())

        // With a non-empty token, this config installs TEST and leaves force-login pay off.
        SubInitManager.init(app, SubConfig("t", Env.TEST, true, 1, false, R.style.Theme_Translator_Subscribe), listener)
        assertEquals(Env.TEST, PaySdk.config!!.env)
        assertFalse(ServiceLocator.isForceLoginPay())
        // The listener is called in this order: OAID first, then anti-fraud.
        assertEquals(listOf("oaid", "antiFraud"), calls)
    }

    @Test
    fun theNetworkFlagFollowsConnectivity() {
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val monitor = NetworkStateMonitor.getInstance()
        // Picks the monitor's own callback out of those registered on the shadow
        // ConnectivityManager.
        val callback = shadowOf(cm).networkCallbacks.single { it === monitor.networkCallback }
        callback.onLost(cm.activeNetwork!!)
        assertFalse(monitor.isNetworkAvailable)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // The active network is given internet capability before onAvailable, and onAvailable then
        // sets the flag.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        callback.onAvailable(cm.activeNetwork!!)
        assertTrue(monitor.isNetworkAvailable)
        // Losing the network again clears the flag.
        callback.onLost(cm.activeNetwork!!)
        assertFalse(monitor.isNetworkAvailable)
    }
}
