/*
 * Binder interface for a byte stream that is read across processes. The nested stub's onTransact
 * casts itself to ByteArrayStream and serves available, close, single-byte read, buffered reads,
 * skip and total length from its chunk list. Each of these, except close and total length, runs
 * under the stream's lock. readIndex names the current chunk in byteList and readOffset the
 * position inside it. A chunk is recycled once it is consumed, and the EOF marker chunk ends the
 * data. The proxy holds nothing but the remote binder.
 */
package app.net.aidl;

import app.net.channel.ByteArrayStream;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import anet.channel.bytes.ByteArray;

import java.util.ListIterator;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public interface ParcelableInputStream extends IInterface {
    /**
     * Every data transaction casts this to ByteArrayStream, so concrete subclasses must be of that
     * type.
     */
    abstract class ParcelableInputStreamStub extends Binder implements ParcelableInputStream{
        public ParcelableInputStreamStub() {
            this.attachInterface(this, "anetwork.channel.aidl.ParcelableInputStream");
        }

        public final IBinder asBinder() {
            return this;
        }

        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = "anetwork.channel.aidl.ParcelableInputStream";
            // Stays null when code 4 receives a negative buffer length, and that null is then
            // passed on to read.
            byte[] _array = null;
            switch(code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return true;
                case 1: {
                    data.enforceInterface(descriptor);
                    ByteArrayStream stream = (ByteArrayStream) this;
                    // A closed stream fails the call with a RuntimeException instead of reporting
                    // zero bytes.
                    if (stream.isClosed.get()) {
                        throw new RuntimeException("Stream is closed");
                    }
                    // Stays 0 once every chunk has been consumed.
                    int available = 0;
                    ReentrantLock lock = stream.lock;
                    lock.lock();
                    try {
                        // Unread bytes of all chunks from the current one on, minus what was already read of it.
                        if (stream.readIndex != stream.byteList.size()) {
                            // Example: chunks of 10 and 5 bytes with readIndex 0 and readOffset 3
                            // give 15 - 3 = 12 available.
                            ListIterator<ByteArray> iterator = stream.byteList.listIterator(stream.readIndex);
                            while (iterator.hasNext()) {
                                available += iterator.next().getDataLength();
                            }
                            available -= stream.readOffset;
                        }
                    } finally {
                        lock.unlock();
                    }
                    reply.writeNoException();
                    reply.writeInt(available);
                    return true;
                }
                case 2:
                    data.enforceInterface(descriptor);
                    ((ByteArrayStream) this).close();
                    reply.writeNoException();
                    return true;
                case 3: {
                    data.enforceInterface(descriptor);
                    ByteArrayStream stream = (ByteArrayStream) this;
                    if (stream.isClosed.get()) {
                        throw new RuntimeException("Stream is closed");
                    }
                    ReentrantLock lock = stream.lock;
                    lock.lock();
                    int value;
                    try {
                        // Loops past exhausted chunks until it finds a byte or the EOF marker.
                        while (true) {
                            // Wait for more data when every chunk has been consumed.
                            if (stream.readIndex == stream.byteList.size()
                                    && !stream.dataAvailable.await(stream.readTimeout, TimeUnit.MILLISECONDS)) {
                                // The stream is closed before failing, so later calls see it as
                                // closed.
                                stream.close();
                                throw new RuntimeException("await timeout.");
                            }
                            ByteArray array = stream.byteList.get(stream.readIndex);
                            // The EOF marker is not consumed, so every further read keeps
                            // returning -1.
                            if (array == ByteArrayStream.EOF) {
                                value = -1;
                                break;
                            }
                            if (stream.readOffset < array.getDataLength()) {
                                byte[] buffer = array.getBuffer();
                                int offset = stream.readOffset;
                                // Masking with 0xFF returns the byte as 0 to 255 and keeps -1 free
                                // to mean end of stream; for example, byte -2 becomes 254.
                                value = buffer[offset] & 0xFF;
                                stream.readOffset = offset + 1;
                                break;
                            }
                            // A fully read chunk is recycled before readIndex moves past it, so it
                            // must not be touched afterwards.
                            stream.recycleCurrentItem();
                            stream.readIndex++;
                            stream.readOffset = 0;
                        }
                    } catch (InterruptedException e) {
                        stream.close();
                        throw new RuntimeException("await interrupt");
                    } finally {
                        lock.unlock();
                    }
                    reply.writeNoException();
                    reply.writeInt(value);
                    return true;
                }
                case 4: {
                    data.enforceInterface(descriptor);
                    // Code 4 reads its arguments in this order: buffer length, offset, count.
                    int _arg0 = data.readInt();
                    if(_arg0 >= 0) {
                        _array = new byte[_arg0];
                    }

                    int _arg1 = data.readInt();
                    int _arg2 = data.readInt();
                    // Example: a buffer of 10 with offset 4 accepts a count of at most 6; writing
                    // the test as length - offset avoids int overflow in offset + count.
                    if (_array != null && (_arg1 < 0 || _arg2 < 0 || _arg2 > _array.length - _arg1)) {
                        throw new IllegalArgumentException("offset " + _arg1 + " and length " + _arg2
                                + " do not fit a buffer of " + _array.length);
                    }
                    _arg0 = ((ByteArrayStream) this).read(_array, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_arg0);
                    // The whole buffer is written back, and the caller copies the read bytes out
                    // of it.
                    reply.writeByteArray(_array);
                    return true;
                }
                case 5: {
                    data.enforceInterface(descriptor);
                    int _arg0 = data.readInt();
                    if(_arg0 >= 0) {
                        _array = new byte[_arg0];
                    } else {
                        // Unlike code 4, a negative length is rejected here instead of passing a
                        // null buffer.
                        throw new IllegalArgumentException("buffer length " + _arg0);
                    }

                    _arg0 = ((ByteArrayStream) this).read(_array, 0, _array.length);
                    reply.writeNoException();
                    reply.writeInt(_arg0);
                    reply.writeByteArray(_array);
                    return true;
                }
                case 6: {
                    data.enforceInterface(descriptor);
                    // A count of zero or less skips nothing, and the reply is 0.
                    int count = data.readInt();
                    ByteArrayStream stream = (ByteArrayStream) this;
                    ReentrantLock lock = stream.lock;
                    lock.lock();
                    int skipped = 0;
                    try {
                        // Skip whole chunks while they are shorter than what is left to skip.
                        while (skipped < count && stream.readIndex != stream.byteList.size()) {
                            ByteArray array = stream.byteList.get(stream.readIndex);
                            if (array == ByteArrayStream.EOF) {
                                // Skipping stops at the EOF marker or when no chunk is left, so
                                // the reply can be smaller than count.
                                break;
                            }
                            int dataLength = array.getDataLength();
                            int offset = stream.readOffset;
                            int remaining = dataLength - offset;
                            int wanted = count - skipped;
                            // Example: count 8 with 3 bytes left in the current chunk skips those
                            // 3 and moves to the next chunk, where it skips the other 5 by
                            // advancing readOffset.
                            if (remaining < wanted) {
                                skipped += remaining;
                                stream.recycleCurrentItem();
                                stream.readIndex++;
                                stream.readOffset = 0;
                                continue;
                            }
                            stream.readOffset = offset + wanted;
                            skipped = count;
                        }
                    } finally {
                        lock.unlock();
                    }
                    reply.writeNoException();
                    // The count is kept in an int but sent as a long.
                    reply.writeLong(skipped);
                    return true;
                }
                case 7: {
                    data.enforceInterface(descriptor);
                    // totalLength is read without taking the lock.
                    int _result = ((ByteArrayStream) this).totalLength;
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client-side holder that stores the remote binder and returns it from asBinder.
         */
        public static final class ParcelableInputStreamProxy implements ParcelableInputStream {
            public final IBinder remote;

            public ParcelableInputStreamProxy(IBinder remote) {
                this.remote = remote;
            }

            public final IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
