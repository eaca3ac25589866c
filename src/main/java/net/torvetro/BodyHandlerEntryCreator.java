/*
 * Rebuilds a BodyHandlerEntry from a Parcel by reading a strong binder and turning it into a
 * RemoteBodyHandler, reusing the in-process object when the binder's local interface is one and
 * wrapping the binder in a proxy otherwise.
 */
package net.torvetro;

import aidl.RemoteBodyHandler;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import anetwork.channel.entity.BodyHandlerEntry;

public final class BodyHandlerEntryCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        final BodyHandlerEntry entry = new BodyHandlerEntry();
        IBinder binder = parcel.readStrongBinder();
        RemoteBodyHandler handler;
        // A null binder gives an entry whose bodyHandler is null instead of a proxy around
        // nothing.
        if (binder == null) {
            handler = null;
        } else {
            // 同进程直接使用本地实现，跨进程包装为代理
            IInterface local = binder.queryLocalInterface("anetwork.channel.aidl.ParcelableBodyHandler");
            handler = local instanceof RemoteBodyHandler
                    ? (RemoteBodyHandler) local
                    : new RemoteBodyHandler.Stub.Proxy(binder);
        }
        entry.bodyHandler = handler;
        return entry;
    }

    @Override
    public Object[] newArray(int size) {
        return new BodyHandlerEntry[size];
    }

}
