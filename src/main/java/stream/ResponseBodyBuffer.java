package stream;

import android.os.RemoteException;

import anet.channel.bytes.ByteArray;

import java.io.ByteArrayOutputStream;

/**
 * A response body that grows chunk by chunk until it is finished. flags holds the length of the
 * first chunk, requestKey the request it belongs to.
 */
public final class ResponseBodyBuffer {
    public int flags;
    public String requestKey;

    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private boolean finished;

    public synchronized void append(ByteArray data) {
        if (finished) {
            throw new IllegalStateException("body already finished");
        }
        bytes.write(data.getBuffer(), 0, data.getDataLength());
    }

    public synchronized void finish() throws RemoteException {
        finished = true;
    }

    public synchronized boolean isFinished() {
        return finished;
    }

    public synchronized byte[] toByteArray() {
        return bytes.toByteArray();
    }
}
