/*
 * Binder-side dispatcher for the connection interface. onTransact reads a transaction code and
 * answers from fields of the ConnectionImpl this stub is cast to. Codes 1 to 4 first block in
 * waitFor on a readiness object: streamReady for code 1, responseReady for 2 to 4. They then
 * return the input stream binder, status code, status description or headers. Code 5 returns
 * statistics without waiting, code 6 cancels the request's future, and unknown codes fall through
 * to Binder's default handling.
 */
package app.net.aidl;

import app.net.channel.ByteArrayStream;
import app.net.channel.CancellableConnection;
import app.net.channel.ConnectionImpl;
import app.net.statistics.RequestStatistics;

import android.os.Binder;
import android.os.IInterface;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

public abstract class ConnectionStub extends Binder implements IInterface {
    public ConnectionStub() {
        // The descriptor here must match the one checked by enforceInterface in onTransact, and
        // attaching it lets queryLocalInterface return this object to callers in the same process.
        attachInterface(this, "anetwork.channel.aidl.Connection");
    }

    @Override
    public final android.os.IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
            throws android.os.RemoteException {
        java.lang.String descriptor = "anetwork.channel.aidl.Connection";
        switch (code) {
        case INTERFACE_TRANSACTION: {
            reply.writeString(descriptor);
            return true;
        }
        case 1: {
            data.enforceInterface(descriptor);
            // Each data transaction casts this to ConnectionImpl, so a subclass of any other type
            // throws ClassCastException here.
            ConnectionImpl connection = (ConnectionImpl) this;
            connection.waitFor(connection.streamReady);
            ByteArrayStream _result = connection.inputStream;
            reply.writeNoException();
            // A null stream is written as a null binder, so the caller receives null instead of a
            // proxy.
            reply.writeStrongBinder((((_result != null))?(_result.asBinder()):(null)));
            return true;
        }
        case 2: {
            data.enforceInterface(descriptor);
            ConnectionImpl connection = (ConnectionImpl) this;
            connection.waitFor(connection.responseReady);
            int _result = connection.statusCode;
            reply.writeNoException();
            reply.writeInt(_result);
            return true;
        }
        case 5: {
            data.enforceInterface(descriptor);
            RequestStatistics _result = ((ConnectionImpl) this).statisticData;
            reply.writeNoException();
            // The 1 or 0 flag written first tells the reader whether a serialized object follows.
            if ((_result != null)) {
                reply.writeInt(1);
                reply.writeSerializable(_result);
            } else {
                reply.writeInt(0);
            }
            return true;
        }
        case 4: {
            data.enforceInterface(descriptor);
            ConnectionImpl connection = (ConnectionImpl) this;
            connection.waitFor(connection.responseReady);
            Map<String, List<String>> _result = connection.headers;
            reply.writeNoException();
            reply.writeMap(_result);
            return true;
        }
        case 3: {
            data.enforceInterface(descriptor);
            ConnectionImpl connection = (ConnectionImpl) this;
            connection.waitFor(connection.responseReady);
            java.lang.String _result = connection.statusDesc;
            reply.writeNoException();
            reply.writeString(_result);
            return true;
        }
        case 6: {
            data.enforceInterface(descriptor);
            ConnectionHandle handle = ((ConnectionImpl) this).handle;
            if (handle != null) {
                Future<Object> future = ((CancellableConnection) handle).future;
                if (future != null) {
                    // cancel(true) may also interrupt the thread running the request if it has
                    // already started.
                    future.cancel(true);
                }
            }
            reply.writeNoException();
            return true;
        }
        }
        return super.onTransact(code, data, reply, flags);
    }
}
