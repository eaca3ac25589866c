package storage

import android.app.Activity
import android.widget.TextView
import com.evtalix.translator.R
import com.sun.net.httpserver.HttpServer
import home.MainActivity
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BehaviourEventTest {
    private val bodies = LinkedBlockingQueue<String>()
    private var status = 200
    private lateinit var server: HttpServer

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/report") { exchange ->
            bodies.add(exchange.requestBody.readBytes().decodeToString())
            exchange.sendResponseHeaders(status, -1)
            exchange.close()
        }
        server.start()
        StatsReporter.context = RuntimeEnvironment.getApplication()
        StatsReporter.reportUrl = "http://127.0.0.1:${server.address.port}/report"
    }

    @After
    fun stopServer() {
        server.stop(0)
        StatsReporter.reportUrl = null
    }

    private fun launch(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get() as MainActivity
    }

    private fun store() = EventStore.getInstance(RuntimeEnvironment.getApplication())

    /** Uploads what is stored as EventUploadTask does: one batch, the flag held while in flight. */
    private fun upload(): String? {
        val events = store().queryEvents(EventStore.TABLE_BEHAVIOR, "5")
        val payload = JSONArray(events.map { mapOf("eventId" to it.eventName, "attributes" to it.attributes) })
        UploadState.uploading = true
        EventUploader("https://report.example/", payload, UploadCallback(events.map { it.id })).upload()
        val body = bodies.poll(10, TimeUnit.SECONDS)
        val deadline = System.currentTimeMillis() + 10_000
        while (UploadState.uploading && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertFalse(UploadState.uploading)
        return body
    }

    @Test
    fun tabClickIsStoredAndUploadedThenDeleted() {
        val activity = launch()
        activity.findViewById<TextView>(R.id.tab_photo)!!.performClick()
        val stored = store().queryEvents(EventStore.TABLE_BEHAVIOR, "5")
        assertEquals(listOf("photo_translation_tab_click"), stored.map { it.eventName })

        val sent = JSONArray(upload())
        assertEquals("photo_translation_tab_click", sent.getJSONObject(0).getString("eventId"))
        assertTrue(store().queryEvents(EventStore.TABLE_BEHAVIOR, "5").isEmpty())
    }

    @Test
    fun batchIsOldestFiveAndAFailedUploadKeepsThem() {
        for (i in 1..7) store().insertEvent(EventStore.TABLE_BEHAVIOR, "e$i", mapOf("n" to i))
        status = 500
        assertEquals(5, JSONArray(upload()).length())
        assertEquals(7, store().queryEvents(EventStore.TABLE_BEHAVIOR, "10").size)

        status = 200
        val sent = JSONArray(upload())
        assertEquals((1..5).map { "e$it" }, (0 until sent.length()).map { sent.getJSONObject(it).getString("eventId") })
        assertEquals(1, sent.getJSONObject(0).getJSONObject("attributes").getInt("n"))
        assertEquals(listOf("e6", "e7"), store().queryEvents(EventStore.TABLE_BEHAVIOR, "10").map { it.eventName })
    }
}
