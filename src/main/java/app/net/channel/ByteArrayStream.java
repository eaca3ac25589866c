/*
 * Buffers a response body as a list of chunks that a writer thread appends and a reader drains
 * under one lock. write adds a chunk and wakes waiting readers, and writeEnd appends the EOF
 * marker. read copies bytes out, keeping its place with readIndex and readOffset, and blocks for
 * up to readTimeout once it has caught up with the writer. close sets the closed flag and wakes
 * waiters; a read started after that throws.
 */
package app.net.channel;

import app.net.aidl.ParcelableInputStream;

import anet.channel.bytes.ByteArray;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A response body that arrives chunk by chunk and is read across the binder; EOF marks its end.
 */
public final class ByteArrayStream extends ParcelableInputStream.ParcelableInputStreamStub {
    /**
     * EOF and RECYCLED are matched by identity, so only these instances act as markers; any other
     * empty chunk is simply stepped over.
     */
    public static final ByteArray EOF = new ByteArray(new byte[0], 0);
    private static final ByteArray RECYCLED = new ByteArray(new byte[0], 0);

    public final AtomicBoolean isClosed = new AtomicBoolean(false);
    public final ReentrantLock lock = new ReentrantLock();
    public final Condition dataAvailable = lock.newCondition();
    public final List<ByteArray> byteList = new ArrayList<>();
    public int readIndex;
    public int readOffset;
    public int totalLength;
    /** How long a read waits for the next chunk, in milliseconds. */
    public int readTimeout;

    public ByteArrayStream(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public void write(ByteArray data) {
        lock.lock();
        try {
            byteList.add(data);
            totalLength += data.getDataLength();
            dataAvailable.signalAll();
        } finally {
            lock.unlock();
        }
    }

    public void writeEnd() {
        write(EOF);
    }

    /** Drops the chunk at readIndex once it has been read. */
    public void recycleCurrentItem() {
        // Replacing the chunk with RECYCLED lets its buffer go while list indexes stay the same.
        byteList.set(readIndex, RECYCLED);
    }

    public void close() {
        if (isClosed.compareAndSet(false, true)) {
            lock.lock();
            try {
                dataAvailable.signalAll();
            } finally {
                lock.unlock();
            }
        }
    }

    /**
     * Reads up to length bytes into buffer at offset, waiting for data; -1 at the end.
     */
    public int read(byte[] buffer, int offset, int length) {
        if (isClosed.get()) {
            throw new RuntimeException("Stream is closed");
        }
        lock.lock();
        try {
            int read = 0;
            while (read < length) {
                if (readIndex == byteList.size()) {
                    // Once some bytes are read, they are returned rather than waiting for more, so
                    // a read can be short.
                    if (read > 0) {
                        break;
                    }
                    // await returns false when the timeout passes without a signal; the stream
                    // then closes and the read fails. Any other wakeup loops back to check the
                    // list again.
                    if (!dataAvailable.await(readTimeout, TimeUnit.MILLISECONDS)) {
                        close();
                        throw new RuntimeException("await timeout.");
                    }
                    continue;
                }
                ByteArray array = byteList.get(readIndex);
                if (array == EOF) {
                    // EOF stays in the list and readIndex never moves past it, so every later read
                    // also returns -1.
                    return read > 0 ? read : -1;
                }
                // Example: a 10-byte chunk with readOffset 4, length 8 and nothing read yet gives
                // count = min(6, 8) = 6. readOffset reaches 10, so the chunk is recycled and the
                // loop moves to the next chunk for the remaining 2 bytes.
                int count = Math.min(array.getDataLength() - readOffset, length - read);
                System.arraycopy(array.getBuffer(), readOffset, buffer, offset + read, count);
                read += count;
                readOffset += count;
                if (readOffset == array.getDataLength()) {
                    recycleCurrentItem();
                    readIndex++;
                    readOffset = 0;
                }
            }
            return read;
        } catch (InterruptedException e) {
            // Interruption also closes the stream, so any later read throws.
            close();
            throw new RuntimeException("await interrupt");
        } finally {
            lock.unlock();
        }
    }
}
