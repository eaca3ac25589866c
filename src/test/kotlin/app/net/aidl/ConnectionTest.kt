/*
 * Drives a connection object and its body stream only through raw binder transactions, the way a
 * client in another process would. The first test feeds a response into a Repeater that a
 * ConnectionListener ties to the connection. It then reads the status, headers, body, description
 * and statistics back by transaction code. The second test checks timeouts, skipping past the end,
 * and cancellation. Every transaction goes through call(), which frames each parcel with the
 * interface token that the receiving binder checks.
 */
package app.net.aidl

import anet.channel.bytes.ByteArray
import anet.channel.request.Request
import anet.channel.statist.RequestStatistic
import anetwork.channel.aidl.DefaultFinishEvent
import anetwork.channel.aidl.ParcelableRequest
import android.os.IBinder
import android.os.Parcel
import app.net.channel.ByteArrayStream
import app.net.channel.CancellableConnection
import app.net.channel.ConnectionImpl
import connection.ConnectionListener
import net.torvetro.Repeater
import net.torvetro.RequestConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.FutureTask

@RunWith(RobolectricTestRunner::class)
class ConnectionTest {
    /**
     * The connection and each stream it hands out answer to different descriptors, so every call
     * must name the one its binder serves.
     */
    private val connectionDescriptor = "anetwork.channel.aidl.Connection"
    private val streamDescriptor = "anetwork.channel.aidl.ParcelableInputStream"

    /** One binder call: writes the token and args, returns the reply to read. */
    private fun call(binder: IBinder, descriptor: String, code: Int, args: (Parcel) -> Unit = {}): Parcel {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        data.writeInterfaceToken(descriptor)
        args(data)
        binder.transact(code, data, reply, 0)
        reply.setDataPosition(0)
        reply.readException()
        return reply
    }

    @Test
    fun responseThroughRepeaterIsReadFromTheConnectionBinder() {
        val connection = ConnectionImpl(2000)
        val repeater = Repeater(ConnectionListener(connection), RequestConfig(ParcelableRequest().apply { seqNo = "seq-7" }, 1, true))
        val statistic = RequestStatistic().apply { statusCode = 200 }
        repeater.onResponseCode(200, mapOf("Content-Type" to listOf("text/plain")))
        // The body arrives in two pieces, at offsets 0 and 3, with lengths 3 and 2. The stream
        // therefore holds 5 bytes in order: "hel" then "lo".
        repeater.onData(0, 3, ByteArray("hel".toByteArray(), 3))
        repeater.onData(3, 2, ByteArray("lo".toByteArray(), 2))
        repeater.onFinish(DefaultFinishEvent(200, "OK", Request("http://h/", emptyMap(), "seq-7", statistic)))

        val binder = connection.asBinder()
        assertEquals(200, call(binder, connectionDescriptor, 2).readInt())
        assertEquals(mapOf("Content-Type" to listOf("text/plain")), call(binder, connectionDescriptor, 4).readHashMap(null))
        // The body stream comes back as a binder of its own and is then queried with the stream
        // descriptor.
        val stream = call(binder, connectionDescriptor, 1).readStrongBinder()
        assertEquals(5, call(stream, streamDescriptor, 7).readInt())
        assertEquals('h'.code, call(stream, streamDescriptor, 3).readInt())
        // After the single byte 'h' has been read, 4 of the 5 bytes remain. A request for up to 8
        // returns only those 4: the count is read first, then the buffer.
        val read = call(stream, streamDescriptor, 5) { it.writeInt(8) }
        assertEquals(4, read.readInt())
        assertEquals("ello", String(read.createByteArray()!!, 0, 4))
        // Once all 5 bytes are consumed, a single-byte read gives -1.
        assertEquals(-1, call(stream, streamDescriptor, 3).readInt())
        assertEquals("OK", call(binder, connectionDescriptor, 3).readString())
        val stats = call(binder, connectionDescriptor, 5)
        assertEquals(1, stats.readInt())

        // A 0xFF byte reads as 255, apart from the end's -1.
        val high = ByteArrayStream(50)
        high.write(ByteArray(byteArrayOf(-1), 1))
        high.writeEnd()
        assertEquals(255, call(high, streamDescriptor, 3).readInt())
        assertEquals(-1, call(high, streamDescriptor, 3).readInt())
    }

    @Test
    fun waitsTimeOutSkipStopsAtTheEndAndCancelStopsTheRequest() {
        // No response within the connection's timeout: the reader gets an error, not a hang.
        val silent = ConnectionImpl(50)
        // The reply carries the exception from the waiting side, and readException rethrows it.
        assertThrows(Exception::class.java) { call(silent.asBinder(), connectionDescriptor, 2) }
        val empty = ByteArrayStream(50)
        // With nothing written and no end marker, the read fails instead of blocking, and the
        // stream is left closed.
        assertThrows(RuntimeException::class.java) { call(empty, streamDescriptor, 3) }
        assertTrue(empty.isClosed.get())

        val stream = ByteArrayStream(50)
        stream.write(ByteArray("abcd".toByteArray(), 4))
        stream.write(ByteArray("efghijkl".toByteArray(), 8))
        stream.writeEnd()
        // 12 bytes are written. Skipping 10 skips all 10, and the next call reports 2 left. A skip
        // of 5 after that stops at the end after 2.
        assertEquals(10L, call(stream, streamDescriptor, 6) { it.writeInt(10) }.readLong())
        assertEquals(2, call(stream, streamDescriptor, 1).readInt())
        assertEquals(2L, call(stream, streamDescriptor, 6) { it.writeInt(5) }.readLong())

        // The task is never run. It can only end up cancelled through the cancel transaction on
        // the connection that holds it.
        val request = FutureTask<Any> { "never" }
        silent.handle = CancellableConnection(request)
        call(silent.asBinder(), connectionDescriptor, 6)
        assertTrue(request.isCancelled)
    }
}
