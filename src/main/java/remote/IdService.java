/*
 * A Binder interface that fetches an id for a package name and signature SHA-1. Stub is the
 * serving side: onTransact answers its one transaction code by reading the two strings in order
 * and writing back the id. Proxy is the calling side and writes the same interface token and
 * strings in the same order. Both sides must agree on DESCRIPTOR, TRANSACTION_CODE and argument
 * order, or calls are rejected or the arguments get swapped.
 */
package remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The vendor's id service interface, descriptor com.heytap.openid.IOpenID: the id for a package
 * and the SHA-1 of its signature.
 */
public interface IdService extends IInterface {
    String getId(String packageName, String signatureSha1) throws RemoteException;

    abstract class Stub extends Binder implements IdService {
        public static final String DESCRIPTOR = "com.heytap.openid.IOpenID";
        public static final int TRANSACTION_CODE = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Any other code, including the framework's interface query, is left to Binder's
            // default handling.
            if (code != TRANSACTION_CODE) {
                return super.onTransact(code, data, reply, flags);
            }
            // enforceInterface rejects, with a SecurityException, a parcel whose token names
            // another interface.
            data.enforceInterface(DESCRIPTOR);
            String id = getId(data.readString(), data.readString());
            // The no-exception header must come before the result, because Proxy calls
            // readException before readString.
            reply.writeNoException();
            reply.writeString(id);
            return true;
        }

        public static final class Proxy implements IdService {
            private final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getId(String packageName, String signatureSha1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    data.writeString(signatureSha1);
                    remote.transact(TRANSACTION_CODE, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Both parcels are recycled in finally, so they return to the pool even when
                    // transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
