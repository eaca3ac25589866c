/*
 * Decodes binder calls for the RemoteNetwork interface and hands each request to the subclass's
 * asyncSend.
 */
package app.net.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import anetwork.channel.aidl.ParcelableRequest;

import app.net.channel.ConnectionImpl;

/**
 * Server side of the RemoteNetwork binder interface: asyncSend (code 1) takes a request parcel and
 * answers with the binder of its connection.
 */
public abstract class RemoteNetworkStub extends Binder implements IInterface {
    static final String DESCRIPTOR = "anetwork.channel.aidl.RemoteNetwork";

    public RemoteNetworkStub() {
        attachInterface(this, DESCRIPTOR);
    }

    public abstract ConnectionImpl asyncSend(ParcelableRequest request) throws RemoteException;

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    protected final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // INTERFACE_TRANSACTION lets a client ask which interface this binder serves; it gets the
        // descriptor back.
        if (code == INTERFACE_TRANSACTION) {
            reply.writeString(DESCRIPTOR);
            return true;
        }
        if (code == 1) {
            data.enforceInterface(DESCRIPTOR);
            // A leading int of 0 marks a null request; otherwise the request follows in the
            // parcel.
            ParcelableRequest request = data.readInt() != 0 ? (ParcelableRequest) ParcelableRequest.CREATOR.createFromParcel(data) : null;
            ConnectionImpl connection = asyncSend(request);
            // The no-exception header goes first because the calling side reads it before the
            // result; a null connection goes back as a null binder.
            reply.writeNoException();
            reply.writeStrongBinder(connection != null ? connection.asBinder() : null);
            return true;
        }
        // Any other code falls through to Binder's own handling.
        return super.onTransact(code, data, reply, flags);
    }
}
