/*
 * Checks that user-behaviour events are stored in EventStore's behaviour table and uploaded by
 * StatsReporter to a local TranslatorServer, whose reports list holds each batch body it received.
 * Every test starts from an empty table, an unaccepted agreement and a reportUrl on that server.
 * StatsReporter.flush returns a Future for its upload task. await also waits out the upload that
 * task may begin, by polling the shared UploadState.uploading flag.
 */
package storage

import android.app.Activity
import android.widget.TextView
import com.evtalix.translator.MyApp
import com.evtalix.translator.R
import home.MainActivity
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.TranslatorServer
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BehaviourEventTest {
    private lateinit var server: TranslatorServer

    @Before
    fun startServer() {
        // The start reports device facts once the privacy policy is accepted (an earlier test may
        // have left it so): begin with no agreement and an empty store.
        data.AppSettings.setAgreed(false)
        // Drains any upload still pending from an earlier test before the table is cleared.
        await(StatsReporter.flush())
        store().writableDatabase.delete(EventStore.TABLE_BEHAVIOR, null, null)
        server = TranslatorServer().start()
        StatsReporter.reportUrl = server.url() + "report"
    }

    @After
    fun stopServer() {
        server.stop()
        // Reset so no later flush targets this stopped server.
        StatsReporter.reportUrl = null
    }

    private fun store() = EventStore.getInstance(RuntimeEnvironment.getApplication())

    /**
     * Event names oldest first, as the assertions on last() and on the leftover e6, e7 show; the
     * limit is passed as a string.
     */
    private fun names(limit: String = "10") = store().queryEvents(EventStore.TABLE_BEHAVIOR, limit).map { it.eventName }

    /** Waits for the upload task that [started] ran, and for the upload it began. */
    private fun await(started: java.util.concurrent.Future<*>) {
        started.get(10, TimeUnit.SECONDS)
        val deadline = System.currentTimeMillis() + 10_000
        // The task may return before its upload ends, so this polls the flag every 10 ms for up to
        // 10 seconds and returns even if it never clears.
        while (UploadState.uploading && System.currentTimeMillis() < deadline) Thread.sleep(10)
    }

    @Test
    fun tabClickIsStoredAndUploadedAtTheNextStart() {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().get() as MainActivity
        activity.findViewById<TextView>(R.id.tab_photo)!!.performClick()
        assertEquals("photo_translation_tab_click", names().last())

        (app as MyApp).onCreate()
        // onCreate was just run again as the next app start; this flush uploads what is stored.
        await(StatsReporter.flush())
        // single(): exactly one batch reached the server, and the click is its last element.
        val batch = JSONArray(server.reports.single())
        val sent = batch.getJSONObject(batch.length() - 1)
        assertEquals("photo_translation_tab_click", sent.getString("eventId"))
        assertEquals(app.packageName, sent.getString("app"))
        assertEquals("a", sent.getString("plat"))
        // Uploaded events are removed from the store.
        assertTrue(names().isEmpty())
    }

    @Test
    fun batchIsOldestFiveOneAtATimeAndAFailedUploadKeepsThem() {
        for (i in 1..7) store().insertEvent(EventStore.TABLE_BEHAVIOR, "e$i", mapOf("n" to i))
        StatsReporter.reportUrl = server.url() + "missing"
        // The missing path makes the upload fail, and all seven events are kept.
        await(StatsReporter.flush())
        assertEquals(7, names().size)

        // While an upload is in flight, another run sends nothing.
        StatsReporter.reportUrl = server.url() + "report"
        UploadState.uploading = true
        // Not await: with the flag forced true, polling would run the full 10 seconds; get alone
        // waits for the task, which sends nothing.
        StatsReporter.flush().get(10, TimeUnit.SECONDS)
        UploadState.uploading = false
        assertTrue(server.reports.isEmpty())

        await(StatsReporter.flush())
        val sent = JSONArray(server.reports.single())
        // One batch holds only the oldest five, in insertion order, each event's map under
        // "attributes".
        assertEquals((1..5).map { "e$it" }, (0 until sent.length()).map { sent.getJSONObject(it).getString("eventId") })
        assertEquals(1, sent.getJSONObject(0).getJSONObject("attributes").getInt("n"))
        assertEquals(listOf("e6", "e7"), names())
    }
}
