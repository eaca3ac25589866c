/*
 * Drives a Repeater by hand with the calls a network layer makes (response code, data chunks,
 * finish) and checks what reaches a ResponseListener, then round-trips three Parcelable types
 * through a Parcel. Listener records each callback as a string plus the thread it ran on, so one
 * list assertion covers both content and order. A synchronous RequestConfig is expected to deliver
 * on the caller's thread. An asynchronous one is expected to deliver on a single other thread, and
 * there the finished latch is how the test knows delivery is done.
 */
package net.torvetro

import aidl.ResponseListener
import aidl.RemoteBodyHandler
import android.os.Parcel
import anet.channel.bytes.ByteArray
import anet.channel.request.Request
import anet.channel.statist.RequestStatistic
import anetwork.channel.aidl.DefaultFinishEvent
import anetwork.channel.aidl.DefaultProgressEvent
import anetwork.channel.aidl.ParcelableHeader
import anetwork.channel.aidl.ParcelableRequest
import anetwork.channel.entity.BodyHandlerEntry
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stream.ResponseBodyBuffer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RepeaterTest {
    /** Records what comes back for one request, and on which thread. */
    private class Listener(private val flags: Int) : ResponseListener {
        /**
         * Callbacks in arrival order, such as "code 200", "data hi", "finish 200"; the tests
         * compare the whole list, so an extra or missing call fails.
         */
        val calls = mutableListOf<String>()
        /**
         * A set, so its size tells how many distinct threads delivered callbacks.
         */
        val threads = mutableSetOf<Thread>()
        var header: ParcelableHeader? = null
        var body: ResponseBodyBuffer? = null
        var finish: DefaultFinishEvent? = null
        /**
         * Counted down only by onFinished; the async test waits on it because its callbacks run on
         * another thread.
         */
        val finished = CountDownLatch(1)
        override fun getFlags() = flags
        override fun onResponseCode(code: Int, header: ParcelableHeader) { record("code $code"); this.header = header }
        /**
         * Decodes only the first size bytes of out as the chunk's text.
         */
        override fun onDataReceived(event: DefaultProgressEvent) = record("data ${String(event.out, 0, event.size)}")
        override fun onResponseBody(body: ResponseBodyBuffer) { record("body"); this.body = body }
        override fun onFinished(event: DefaultFinishEvent) { record("finish ${event.code}"); finish = event; finished.countDown() }
        private fun record(call: String) { calls += call; threads += Thread.currentThread() }
    }

    /**
     * The seqNo set here is what the async test expects back as the body's request key.
     */
    private fun config(async: Boolean) = RequestConfig(ParcelableRequest().apply { seqNo = "seq-1" }, 1, async)

    /**
     * Wraps the text's bytes with their length as the count; for the ASCII texts used here,
     * characters and bytes match.
     */
    private fun chunk(text: String) = ByteArray(text.toByteArray(), text.length)

    @Test
    fun responseCodeDataAndFinishComeBackThroughRepeater() {
        val listener = Listener(0)
        val repeater = Repeater(listener, config(async = false))
        val headers = mapOf("Content-Type" to listOf("text/plain"))
        val statistic = RequestStatistic()
        repeater.onResponseCode(200, headers)
        repeater.onData(0, 2, chunk("hi"))
        repeater.onFinish(DefaultFinishEvent(200, "OK", Request("http://h/", emptyMap(), "seq-1", statistic)))
        // Sent after onFinish; the expected call list has no "data !", so data arriving after the
        // finish is dropped.
        repeater.onData(2, 1, chunk("!"))

        assertEquals(listOf("code 200", "data hi", "finish 200"), listener.calls)
        assertEquals(200, listener.header!!.responseCode)
        assertEquals(headers, listener.header!!.header)
        // The finish event's own statistic reaches the listener, and the repeater is expected to
        // have written a positive rspCbDispatch on it.
        assertSame(statistic, listener.finish!!.rs)
        assertTrue(statistic.rspCbDispatch > 0)
        // Synchronous config: every callback ran on the test thread itself.
        assertEquals(setOf(Thread.currentThread()), listener.threads)
    }

    @Test
    fun chunkedAsyncRequestGetsOneBodyFinishedInOrderOffTheCallerThread() {
        val listener = Listener(0x8)
        val repeater = Repeater(listener, config(async = true))
        // Null headers still produce a code callback.
        repeater.onResponseCode(206, null)
        repeater.onData(0, 3, chunk("abc"))
        repeater.onData(3, 3, chunk("def"))
        // A finish that carries no request still arrives, as "finish -202".
        repeater.onFinish(DefaultFinishEvent(-202, null, null))

        // With flags 0x8 the two chunks arrive as one body callback between the code and the
        // finish, never as data calls.
        assertTrue(listener.finished.await(5, TimeUnit.SECONDS))
        assertEquals(listOf("code 206", "body", "finish -202"), listener.calls)
        assertEquals("abcdef", String(listener.body!!.toByteArray()))
        assertEquals(3, listener.body!!.flags)
        // The request key comes from the seqNo set in config.
        assertEquals("seq-1", listener.body!!.requestKey)
        assertTrue(listener.body!!.isFinished)
        assertEquals(1, listener.threads.size)
        // All three callbacks ran on one worker thread that is not the caller's.
        assertNotEquals(Thread.currentThread(), listener.threads.single())
    }

    private fun <T> roundTrip(write: (Parcel) -> Unit, read: (Parcel) -> T): T {
        val parcel = Parcel.obtain()
        write(parcel)
        // Rewinds before reading, since reading starts at the current position and writing left it
        // at the end.
        parcel.setDataPosition(0)
        // Recycled only after read has returned its object.
        return read(parcel).also { parcel.recycle() }
    }

    @Test
    fun parcelableCreatorsRoundTripTheirObjects() {
        // An in-process binder stub, so the round trip can be checked by identity.
        val handler = object : RemoteBodyHandler.Stub() {}
        val request = ParcelableRequest().apply {
            retryTime = 2; url = "http://h/p"; charset = "UTF-8"; allowRedirect = true; method = "POST"
            // params is null to check that a null map comes back as null.
            headers = hashMapOf("h" to "v"); params = null; bodyEntry = BodyHandlerEntry().apply { bodyHandler = handler }
            connectTimeout = 1000; readTimeout = 2000; bizId = "biz"; seqNo = "seq-9"; extProperties = hashMapOf("f-traceId" to "t")
        }
        val back = roundTrip({ request.writeToParcel(it, 0) }) { ParcelableRequest.CREATOR.createFromParcel(it) as ParcelableRequest }
        assertEquals(listOf(2, "http://h/p", "UTF-8", true, "POST", mapOf("h" to "v"), null, 1000, 2000, "biz", "seq-9", mapOf("f-traceId" to "t")),
            listOf(back.retryTime, back.url, back.charset, back.allowRedirect, back.method, back.headers, back.params, back.connectTimeout, back.readTimeout, back.bizId, back.seqNo, back.extProperties))
        // The body handler must come back as the very same stub object, not a copy.
        assertSame(handler, back.bodyEntry.bodyHandler)

        // Header values are lists, and their order "1", "2" must survive.
        val header = roundTrip({ ParcelableHeader(404, mapOf("a" to listOf("1", "2"))).writeToParcel(it, 0) }) {
            ParcelableHeader.CREATOR.createFromParcel(it) as ParcelableHeader
        }
        assertEquals(404, header.responseCode)
        assertEquals(mapOf("a" to listOf("1", "2")), header.header)

        // Read back as index 7, size 3 and total 9, with out holding the three bytes.
        val event = roundTrip({ DefaultProgressEvent(7, "xyz".toByteArray(), 3, 9).writeToParcel(it, 0) }) {
            DefaultProgressEvent.CREATOR.createFromParcel(it) as DefaultProgressEvent
        }
        assertEquals(listOf(7, 3, 9), listOf(event.index, event.size, event.total))
        assertArrayEquals("xyz".toByteArray(), event.out)
    }
}
