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
            retPe.o = source.readInt();
            retPe.O0 = source.readInt();
            retPe.OO = source.readInt();
            // A length of zero or less leaves O_4 unset. A byte array follows only for a positive
            // length.
            int length = source.readInt();
            if (length > 0) {
                byte[] data = new byte[length];
                source.readByteArray(data);
                retPe.O_4 = data;
            }
        } catch (Exception e) {
        }

        return retPe;
    }

    public final Object[] newArray(int size) {
        return new DefaultProgressEvent[size];
    }
 }
