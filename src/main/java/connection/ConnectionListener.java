/*
 * Feeds a request's callbacks into a ConnectionImpl. The response code and the finish each count
 * down responseReady. The first data chunk, body or finish creates the connection's
 * ByteArrayStream and counts down streamReady, and each chunk is then appended to that stream. The
 * finish marks the stream's end after the last chunk.
 */
package connection;

import aidl.ResponseListener;

import app.net.channel.ByteArrayStream;
import app.net.channel.ConnectionImpl;
import app.net.statistics.RequestStatistics;

import anet.channel.bytes.ByteArray;

import anetwork.channel.aidl.DefaultFinishEvent;
import anetwork.channel.aidl.DefaultProgressEvent;
import anetwork.channel.aidl.ParcelableHeader;

import stream.ResponseBodyBuffer;

/**
 * Fills a connection from what its request reports: code and headers, the data chunks into its
 * body stream, then the finish.
 */
public final class ConnectionListener implements ResponseListener {
    public final ConnectionImpl connection;

    public ConnectionListener(ConnectionImpl connection) {
        this.connection = connection;
    }

    @Override
    public int getFlags() {
        return 0;
    }

    @Override
    public void onResponseCode(int code, ParcelableHeader header) {
        connection.statusCode = code;
        // A missing header leaves the connection's headers null, not empty.
        connection.headers = header != null ? header.header : null;
        connection.responseReady.countDown();
    }

    @Override
    public void onDataReceived(DefaultProgressEvent event) {
        // Only the first event.size bytes of event.out are taken as this chunk.
        stream().write(new ByteArray(event.out, event.size));
    }

    @Override
    public void onResponseBody(ResponseBodyBuffer body) {
        byte[] bytes = body.toByteArray();
        stream().write(new ByteArray(bytes, bytes.length));
    }

    @Override
    public void onFinished(DefaultFinishEvent event) {
        // Overwrites the code set by onResponseCode with the final one reported at the finish.
        connection.statusCode = event.code;
        connection.statusDesc = event.desc;
        if (event.rs != null) {
            connection.statisticData = new RequestStatistics(event.rs);
        }
        // Going through stream() here means a response with no body still gets a stream that is
        // created, marked ready and ended.
        stream().writeEnd();
        connection.responseReady.countDown();
    }

    /**
     * Synchronized, so two callbacks that race on the first chunk create one stream and count
     * streamReady down once.
     */
    private synchronized ByteArrayStream stream() {
        if (connection.inputStream == null) {
            connection.inputStream = new ByteArrayStream(connection.timeoutMillis);
            connection.streamReady.countDown();
        }
        return connection.inputStream;
    }
}
