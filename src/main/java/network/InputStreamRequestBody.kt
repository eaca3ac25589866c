package network

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.Okio
import java.io.InputStream

/**
 * A request body that streams [input] (e.g. a picked document) as it is sent, without reading it
 * into memory first. Its length is unknown, and it can be written once.
 */
class InputStreamRequestBody(private val input: InputStream, private val mediaType: MediaType) : RequestBody() {
    override fun contentType(): MediaType = mediaType

    override fun writeTo(sink: BufferedSink) {
        Okio.source(input).use { sink.writeAll(it) }
    }
}
