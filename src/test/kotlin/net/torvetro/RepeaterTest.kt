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
        val calls = mutableListOf<String>()
        val threads = mutableSetOf<Thread>()
        var header: ParcelableHeader? = null
        var body: ResponseBodyBuffer? = null
        var finish: DefaultFinishEvent? = null
        val finished = CountDownLatch(1)
        override fun getFlags() = flags
        override fun onResponseCode(code: Int, header: ParcelableHeader) { record("code $code"); this.header = header }
        override fun onDataReceived(event: DefaultProgressEvent) = record("data ${String(event.O_4, 0, event.O0)}")
        override fun onResponseBody(body: ResponseBodyBuffer) { record("body"); this.body = body }
        override fun onFinished(event: DefaultFinishEvent) { record("finish ${event.code}"); finish = event; finished.countDown() }
        private fun record(call: String) { calls += call; threads += Thread.currentThread() }
    }

    private fun config(async: Boolean) = RequestConfig(ParcelableRequest().apply { Oo = "seq-1" }, 1, async)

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
        repeater.onData(2, 1, chunk("!"))

        assertEquals(listOf("code 200", "data hi", "finish 200"), listener.calls)
        assertEquals(200, listener.header!!.o)
        assertEquals(headers, listener.header!!.O)
        assertSame(statistic, listener.finish!!.O_6)
        assertTrue(statistic.rspCbDispatch > 0)
        assertEquals(setOf(Thread.currentThread()), listener.threads)
    }

    @Test
    fun chunkedAsyncRequestGetsOneBodyFinishedInOrderOffTheCallerThread() {
        val listener = Listener(0x8)
        val repeater = Repeater(listener, config(async = true))
        repeater.onResponseCode(206, null)
        repeater.onData(0, 3, chunk("abc"))
        repeater.onData(3, 3, chunk("def"))
        repeater.onFinish(DefaultFinishEvent(-202, null, null))

        assertTrue(listener.finished.await(5, TimeUnit.SECONDS))
        assertEquals(listOf("code 206", "body", "finish -202"), listener.calls)
        assertEquals("abcdef", String(listener.body!!.toByteArray()))
        assertEquals(3, listener.body!!.flags)
        assertEquals("seq-1", listener.body!!.requestKey)
        assertTrue(listener.body!!.isFinished)
        assertEquals(1, listener.threads.size)
        assertNotEquals(Thread.currentThread(), listener.threads.single())
    }

    private fun <T> roundTrip(write: (Parcel) -> Unit, read: (Parcel) -> T): T {
        val parcel = Parcel.obtain()
        write(parcel)
        parcel.setDataPosition(0)
        return read(parcel).also { parcel.recycle() }
    }

    @Test
    fun parcelableCreatorsRoundTripTheirObjects() {
        val handler = object : RemoteBodyHandler.Stub() {}
        val request = ParcelableRequest().apply {
            o = 2; O_4 = "http://h/p"; o_3 = "UTF-8"; O_5 = true; O0_4 = "POST"
            O_6 = hashMapOf("h" to "v"); o_4 = null; O = BodyHandlerEntry().apply { O = handler }
            O0 = 1000; OO = 2000; OO_4 = "biz"; Oo = "seq-9"; O0_5 = hashMapOf("f-traceId" to "t")
        }
        val back = roundTrip({ request.writeToParcel(it, 0) }) { ParcelableRequest.CREATOR.createFromParcel(it) as ParcelableRequest }
        assertEquals(listOf(2, "http://h/p", "UTF-8", true, "POST", mapOf("h" to "v"), null, 1000, 2000, "biz", "seq-9", mapOf("f-traceId" to "t")),
            listOf(back.o, back.O_4, back.o_3, back.O_5, back.O0_4, back.O_6, back.o_4, back.O0, back.OO, back.OO_4, back.Oo, back.O0_5))
        assertSame(handler, back.O.O)

        val header = roundTrip({ ParcelableHeader(404, mapOf("a" to listOf("1", "2"))).writeToParcel(it, 0) }) {
            ParcelableHeader.CREATOR.createFromParcel(it) as ParcelableHeader
        }
        assertEquals(404, header.o)
        assertEquals(mapOf("a" to listOf("1", "2")), header.O)

        val event = roundTrip({ DefaultProgressEvent(7, "xyz".toByteArray(), 3, 9).writeToParcel(it, 0) }) {
            DefaultProgressEvent.CREATOR.createFromParcel(it) as DefaultProgressEvent
        }
        assertEquals(listOf(7, 3, 9), listOf(event.o, event.O0, event.OO))
        assertArrayEquals("xyz".toByteArray(), event.O_4)
    }
}
