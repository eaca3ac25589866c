// Stand-in for the anet network SDK's request body holder (anetwork.channel.entity.BodyHandlerEntry):
// the body handler binder (bodyHandler); read back by net.torvetro.BodyHandlerEntryCreator.
package anetwork.channel.entity;

import android.os.Parcel;
import android.os.Parcelable;

import aidl.RemoteBodyHandler;

import net.torvetro.BodyHandlerEntryCreator;

public final class BodyHandlerEntry implements Parcelable {
    public static final Parcelable.Creator CREATOR = new BodyHandlerEntryCreator();

    public RemoteBodyHandler bodyHandler;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStrongBinder(bodyHandler != null ? bodyHandler.asBinder() : null);
    }
}
