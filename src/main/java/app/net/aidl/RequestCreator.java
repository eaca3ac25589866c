/*
 * Rebuilds a ParcelableRequest from a parcel, reading in a fixed order the writer must match. That
 * order is retry count, URL, charset, redirect flag and method. Next come optional header and
 * parameter maps, each present when its preceding int flag is nonzero. Then come the body entry,
 * connect and read timeouts, business id, sequence number and optional extra properties.
 */
package app.net.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import anet.channel.util.ALog;

import anetwork.channel.aidl.ParcelableRequest;

public final class RequestCreator implements Parcelable.Creator<Object> {

    public final Object createFromParcel(Parcel source) {

        ParcelableRequest retRequest = new ParcelableRequest();
        try {
            retRequest.retryTime = source.readInt();
            retRequest.url = source.readString();
            retRequest.charset = source.readString();
            // Redirects are allowed just for a value of exactly 1.
            retRequest.allowRedirect = (1 == source.readInt());
            retRequest.method = source.readString();
            int headersFlag = source.readInt();
            if (0 != headersFlag) {
                retRequest.headers = source.readHashMap(ParcelableRequest.class.getClassLoader());
            }
            int paramsFlag = source.readInt();
            if (0 != paramsFlag) {
                retRequest.params = source.readHashMap(ParcelableRequest.class.getClassLoader());
            }
            retRequest.bodyEntry = source.readParcelable(ParcelableRequest.class.getClassLoader());
            retRequest.connectTimeout = source.readInt();
            retRequest.readTimeout = source.readInt();
            retRequest.bizId = source.readString();
            retRequest.seqNo = source.readString();
            
            int eParamsFlag = source.readInt();
            if(eParamsFlag != 0){
            	retRequest.extProperties = source.readHashMap(ParcelableRequest.class.getClassLoader());
            }
        } catch (Throwable t) {
            // On failure a warning is logged and the request is returned with the fields read so
            // far; the rest keep their defaults.
            ALog.w("anet.ParcelableRequest", "[readFromParcel]", null, t, new Object[0]);
        }

        return retRequest;
    }

    public final Object[] newArray(int size) {
        return new ParcelableRequest[size];
    }
 }
