package app.net.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import anetwork.channel.aidl.DefaultProgressEvent;

public final class ProgressEventCreator implements Parcelable.Creator<Object> {

    public final Object createFromParcel(Parcel source) {

        DefaultProgressEvent retPe = new DefaultProgressEvent();
        // A read failure is swallowed, and the event comes back filled only up to the failing
        // field.
        try {
            retPe.index = source.readInt();
            retPe.size = source.readInt();
            retPe.total = source.readInt();
            // A length of zero or less leaves the bytes (out) unset. A byte array follows only for a positive
            // length.
            int length = source.readInt();
            if (length > 0) {
                byte[] data = new byte[length];
                source.readByteArray(data);
                retPe.out = data;
            }
        } catch (Exception e) {
        }

        return retPe;
    }

    public final Object[] newArray(int size) {
        return new DefaultProgressEvent[size];
    }
 }
