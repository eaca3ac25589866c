/*
 * Rebuilds a ParcelableHeader from a parcel: an int flag, then a header map read only when that
 * flag is 1, then the response code.
 */
package app.net.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import anet.channel.util.ALog;

import anetwork.channel.aidl.ParcelableHeader;

public final class HeaderCreator implements Parcelable.Creator<Object> {

    public final Object createFromParcel(Parcel source) {

        ParcelableHeader retHeader = new ParcelableHeader();
        try {
            int mapflag = source.readInt();
            if (1 == mapflag) {
                retHeader.header = source.readHashMap(ParcelableHeader.class.getClassLoader());
            }
            retHeader.responseCode = source.readInt();
        } catch (Throwable t) {
            ALog.e("anet.ParcelableHeader", "[readFromParcel]", null, t, new Object[0]);
        }

        return retHeader;
    }

    public final Object[] newArray(int size) {
        return new ParcelableHeader[size];
    }
 }
