/*
 * A binder interface for a request body. Stub is the local side: it attaches itself under the
 * descriptor, so queryLocalInterface in the same process returns it. Proxy wraps a remote IBinder
 * and hands it back from asBinder.
 */
package aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The binder interface anetwork.channel.aidl.ParcelableBodyHandler that a request body travels
 * behind.
 */
public interface RemoteBodyHandler extends IInterface {
    abstract class Stub extends Binder implements RemoteBodyHandler {
        /**
         * Both sides must use this same descriptor to pair.
         */
        public static final String DESCRIPTOR = "anetwork.channel.aidl.ParcelableBodyHandler";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static final class Proxy implements RemoteBodyHandler {
            private final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
