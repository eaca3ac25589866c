/*
 * Drives UnifiedNetworkDelegate through its binder, as a client process would, against an
 * in-process HttpServer on a free loopback port. /echo answers 201 with the X-Echo request header,
 * and /slow sends 80 dots, one every 50 ms. send writes a ParcelableRequest into a Parcel, calls
 * transaction 1 and reads back the ConnectionImpl. body waits for the stream and reads it to its
 * end. NetworkConfig.hostPaths and CacheStore.entries are shared objects, so they are cleared
 * after each test together with stopping the server.
 */
package unified.request

import anet.channel.appmonitor.AppMonitor
import anet.channel.statist.ExceptionStatistic
import anetwork.channel.aidl.ParcelableRequest
import android.os.Parcel
import org.robolectric.RuntimeEnvironment
import app.net.channel.ConnectionImpl
import cache.CacheResult
import cache.CacheStore
import com.sun.net.httpserver.HttpServer
import config.NetworkConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class UnifiedNetworkDelegateTest {
    /**
     * Port 0 makes the system pick a free port, which url() later reads from server.address.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    /**
     * The delegate is created lazily, on the first send, so it is built with the Robolectric
     * application of the running test.
     */
    private val delegate by lazy { object : UnifiedNetworkDelegate(RuntimeEnvironment.getApplication()) {} }

    @Before
    fun start() {
        server.createContext("/echo") { exchange ->
            val answer = "got ${exchange.requestHeaders.getFirst("X-Echo")}".toByteArray()
            exchange.responseHeaders.add("Content-Type", "text/plain")
            exchange.sendResponseHeaders(201, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        // Trickles one byte every 50 ms for 4 s: no single read times out.
        server.createContext("/slow") { exchange ->
            exchange.sendResponseHeaders(200, 0)
            runCatching { exchange.responseBody.use { out -> repeat(80) { out.write('.'.code); out.flush(); Thread.sleep(50) } } }
        }
        // A cached thread pool lets a request be served while the slow handler still holds its own
        // thread.
        server.executor = Executors.newCachedThreadPool()
        server.start()
    }

    @After
    fun stop() {
        server.stop(0)
        NetworkConfig.hostPaths.clear()
        CacheStore.entries.clear()
    }

    private fun url(path: String) = "http://127.0.0.1:${server.address.port}$path"

    /** Sends the request through the delegate's binder, as a client process does. */
    private fun send(url: String, timeoutMillis: Int = 0): ConnectionImpl {
        val request = ParcelableRequest().apply {
            // X-Echo is sent so /echo can echo it back. The timeout applies to both connect and
            // read, and seqNo is made unique per URL.
            this.url = url; method = "GET"; headers = hashMapOf("X-Echo" to "hi"); connectTimeout = timeoutMillis; readTimeout = timeoutMillis; seqNo = "seq-$url"
        }
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        // The interface token and the leading 1, which marks a non-null parcelable, follow the
        // standard AIDL layout that the binder's onTransact reads.
        data.writeInterfaceToken("anetwork.channel.aidl.RemoteNetwork")
        data.writeInt(1)
        request.writeToParcel(data, 0)
        delegate.asBinder().transact(1, data, reply, 0)
        reply.setDataPosition(0)
        // readException rethrows any exception the delegate wrote into the reply, before the
        // binder is read.
        reply.readException()
        return reply.readStrongBinder() as ConnectionImpl
    }

    private fun body(connection: ConnectionImpl): String {
        connection.waitFor(connection.streamReady)
        val out = ByteArrayOutputStream()
        // A four-byte buffer makes the loop read several times, so the stream is read piece by
        // piece and not in one call.
        val buffer = ByteArray(4)
        while (true) {
            val n = connection.inputStream.read(buffer, 0, buffer.size)
            if (n == -1) return out.toString()
            out.write(buffer, 0, n)
        }
    }

    @Test
    fun requestGoesToTheLocalServerAndItsAnswerComesBack() {
        val connection = send(url("/echo"))
        assertEquals("got hi", body(connection))
        assertEquals(201, connection.statusCode)
        // Either capitalisation of the header key is accepted.
        assertEquals(listOf("text/plain"), connection.headers["Content-type"] ?: connection.headers["Content-Type"])
        // "Created" is the standard reason phrase for status 201.
        assertEquals("Created", connection.statusDesc)
        assertEquals(201, connection.statisticData.statusCode)
    }

    @Test
    fun aKeptAnswerIsServedFromTheCacheWithoutTheServer() {
        // The server has no /kept context, so a 200 with "kept" and the status text "cache" can
        // only come from this entry.
        CacheStore.entries.add(CacheStore.Entry({ url, _ -> url.endsWith("/kept") }, CacheResult(200, emptyMap(), "kept".toByteArray())))
        val connection = send(url("/kept"))
        assertEquals("kept", body(connection))
        assertEquals(200, connection.statusCode)
        assertEquals("cache", connection.statusDesc)
    }

    @Test
    fun listedHostTimesOutWithItsCodeAndAFailedConnectionEndsWithAnError() {
        // Listing the loopback host with the wildcard list puts this test's requests under the
        // timeout handling checked below.
        NetworkConfig.hostPaths["127.0.0.1"] = NetworkConfig.wildcardList
        val started = System.currentTimeMillis()
        // Connect and read timeouts of 600 ms each: (1 retry + 1) * 1200 ms.
        val slow = send(url("/slow"), timeoutMillis = 600)
        // Whatever arrived before the cut-off is only dots from /slow.
        assertTrue(body(slow).all { it == '.' })
        // Two attempts of 600 + 600 ms each give the 2400 ms lower bound.
        assertTrue(System.currentTimeMillis() - started >= 2400)
        assertEquals(-202, slow.statusCode)
        // The same code is committed to AppMonitor as the last ExceptionStatistic, both as its
        // resultCode and in its statistic.
        val reported = AppMonitor.getInstance().committed.filterIsInstance<ExceptionStatistic>().last()
        assertEquals(-202, reported.resultCode)
        assertEquals(-202, reported.statistic.statusCode)

        // Binding to a free port and closing it at once yields a port with no listener, so the
        // connection is refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        val refused = send("http://127.0.0.1:$closedPort/")
        // No body stream comes from a refused connection, so the test waits up to 5 s for the
        // response to be ready instead.
        assertTrue(refused.responseReady.await(5, TimeUnit.SECONDS))
        assertEquals(-301, refused.statusCode)
    }
}
