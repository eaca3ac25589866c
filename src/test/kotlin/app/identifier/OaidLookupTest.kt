/*
 * Checks the device identifier lookups under Robolectric. HeytapIdLookup is tried three ways: with
 * a bound service stub that echoes what it receives, with a binding that arrives as a null
 * binding, and with no service, when IdProviderImpl.oaid answers. OaidProviderLookup is checked
 * against a provider registered under its authority, and DeviceInfo against secure settings and
 * the emulated screen. Lookups that bind run on a worker thread while the test thread turns the
 * main looper.
 */
package app.identifier

import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import app.stats.db.DeviceInfo
import com.android.id.impl.IdProviderImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import remote.IdService
import java.security.MessageDigest
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class OaidLookupTest {
    private val app: Context = RuntimeEnvironment.getApplication()

    @After
    fun clear() {
        // IdProviderImpl.oaid is static, so a value left set here would answer the next test's
        // lookups.
        IdProviderImpl.oaid = null
    }

    /** Runs the lookup off the main thread, as it must be, while the main looper delivers the binding. */
    private fun <T> offMain(block: () -> T): T {
        // The lookup blocks until the service connects, and that callback comes on the main
        // looper; run on the test thread, which drives the looper, it would wait forever.
        val future = Executors.newSingleThreadExecutor().submit<T> { block() }
        while (!future.isDone) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return future.get()
    }

    @Test
    fun vendorServiceGivesTheIdForThePackageAndItsSignature() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.heytap.openid"
            longVersionCode = 3
        })
        // The lookup should send the app's own package name and the SHA-1 of its signature, so the
        // app is given a signature with known bytes.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures =
            arrayOf(Signature("0a0b0c"))
        val intent = Intent("action.com.heytap.openid.OPEN_ID_SERVICE")
            .setComponent(ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"))
        val service = object : IdService.Stub() {
            override fun getId(packageName: String, signatureSha1: String) = "$packageName/$signatureSha1"
        }
        shadowOf(RuntimeEnvironment.getApplication())
            .setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, service)

        val lookup = HeytapIdLookup(ReflectiveIdLookup())
        assertTrue(lookup.isSupported(app))
        // The signature's three bytes, digested and written as two lower-case hex digits each; a
        // byte of 10 gives "0a".
        val sha1 = MessageDigest.getInstance("SHA1").digest(byteArrayOf(10, 11, 12))
            .joinToString("") { "%02x".format(it) }
        assertEquals("${app.packageName}/$sha1", offMain { lookup.getIds(app) }.id)
    }

    @Test
    fun aServiceThatGivesNoBindingEndsTheWaitAndIsUnbound() {
        var unbound = false
        val noBinding = object : ContextWrapper(app) {
            override fun bindService(service: Intent, conn: ServiceConnection, flags: Int): Boolean {
                // Posted, so the null binding arrives on the main looper after bindService has
                // returned.
                Handler(Looper.getMainLooper()).post { conn.onNullBinding(service.component!!) }
                return true
            }
            override fun unbindService(conn: ServiceConnection) { unbound = true }
        }
        val future = Executors.newSingleThreadExecutor().submit<String?> { HeytapIdLookup(null).getIds(noBinding).id }
        // Capped at five seconds so that a lookup that never returns fails the assertion below
        // instead of hanging the run.
        val end = System.currentTimeMillis() + 5_000
        while (!future.isDone && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        val done = future.isDone
        // Interrupts a worker that is still waiting; on a finished future it changes nothing, so
        // get still returns the result.
        future.cancel(true)
        assertTrue("the lookup still waits for a service that will not come", done)
        assertNull(future.get())
        assertTrue(unbound)
    }

    @Test
    fun withoutTheVendorServiceTheDeviceProviderAnswersOrNothing() {
        val lookup = HeytapIdLookup(ReflectiveIdLookup())
        // No service is bound here, so both answers come from IdProviderImpl.
        IdProviderImpl.oaid = "device-oaid"
        assertTrue(lookup.isSupported(app))
        assertEquals("device-oaid", lookup.getIds(app).id)
        IdProviderImpl.oaid = null
        assertNull(lookup.getIds(app).id)
    }

    @Test
    fun vendorContentProviderGivesItsValueOrNothing() {
        assertNull(OaidProviderLookup().getIds(app).id)
        Robolectric.setupContentProvider(VivoIdProvider::class.java, "com.vivo.vms.IdProvider")
        // VivoIdProvider adds a row only for a URI ending in OAID, so this value also shows which
        // path the lookup queries.
        assertEquals("vivo-oaid", OaidProviderLookup().getIds(app).id)
    }

    @Test
    fun deviceInfoGivesItsFields() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2")
        assertEquals("a1b2", DeviceInfo.getAndroidId(app))
        // Two numbers joined by an asterisk, smaller first: "320*470" splits to 320 and 470 and
        // passes the range check.
        val (short, long) = DeviceInfo.getScreenResolution(app).split("*").map { it.toInt() }
        assertTrue(short in 1..long)
        assertFalse(DeviceInfo.getScreenDensity(app).isEmpty())
    }

    class VivoIdProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            MatrixCursor(arrayOf("value")).apply { if (uri.lastPathSegment == "OAID") addRow(arrayOf("vivo-oaid")) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }
}
