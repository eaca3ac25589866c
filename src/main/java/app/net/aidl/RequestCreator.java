package app.net.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import anet.channel.util.ALog;

import anetwork.channel.aidl.ParcelableRequest;

public final class RequestCreator implements Parcelable.Creator<Object> {

    public final Object createFromParcel(Parcel source) {

        ParcelableRequest retRequest = new ParcelableRequest();
        // Fields must be read in the exact order they were written, because one misread shifts
        // every later field. On failure the error is logged and the fields read so far are kept.
        try {
            retRequest.o = source.readInt();
            retRequest.O_4 = source.readString();
            retRequest.o_3 = source.readString();
            retRequest.O_5 = (1 == source.readInt());
            retRequest.O0_4 = source.readString();
            int headersFlag = source.readInt();
            // Any non-zero flag here means a map follows, unlike the header reader, which requires
            // exactly 1.
            if (0 != headersFlag) {
                retRequest.O_6 = source.readHashMap(ParcelableRequest.class.getClassLoader());
            }
            int paramsFlag = source.readInt();
            if (0 != paramsFlag) {
                retRequest.o_4 = source.readHashMap(ParcelableRequest.class.getClassLoader());
            }
            // This can yield null when the parcel holds none.
            retRequest.O = source.readParcelable(ParcelableRequest.class.getClassLoader());
            retRequest.O0 = source.readInt();
            retRequest.OO = source.readInt();
            retRequest.OO_4 = source.readString();
            retRequest.Oo = source.readString();
            
            int eParamsFlag = source.readInt();
            if(eParamsFlag != 0){
            	retRequest.O0_5 = source.readHashMap(ParcelableRequest.class.getClassLoader());
            }
        } catch (Throwable t) {
            ALog.w("anet.ParcelableRequest", "[readFromParcel]", null, t, new Object[0]);
        }

        return retRequest;
    }

    public final Object[] newArray(int size) {
        return new ParcelableRequest[size];
    }
 }
