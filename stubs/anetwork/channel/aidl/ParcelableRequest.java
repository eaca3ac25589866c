// Stand-in for the anet network SDK's request parcel (anetwork.channel.aidl.ParcelableRequest):
// the fields under the names app.net.aidl.RequestCreator reads them back by, in its order.
package anetwork.channel.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import anetwork.channel.entity.BodyHandlerEntry;

import app.net.aidl.RequestCreator;

import java.util.Map;

public final class ParcelableRequest implements Parcelable {
    public static final Parcelable.Creator<Object> CREATOR = new RequestCreator();

    public int retryTime;
    public String url;
    public String charset;
    public boolean allowRedirect;
    public String method;
    public Map headers;
    public Map params;
    public BodyHandlerEntry bodyEntry;
    public int connectTimeout;
    public int readTimeout;
    public String bizId;
    /** The request's sequence tag, logged with its failures. */
    public String seqNo;
    public Map extProperties;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(retryTime);
        dest.writeString(url);
        dest.writeString(charset);
        dest.writeInt(allowRedirect ? 1 : 0);
        dest.writeString(method);
        writeMap(dest, headers);
        writeMap(dest, params);
        dest.writeParcelable(bodyEntry, 0);
        dest.writeInt(connectTimeout);
        dest.writeInt(readTimeout);
        dest.writeString(bizId);
        dest.writeString(seqNo);
        writeMap(dest, extProperties);
    }

    private static void writeMap(Parcel dest, Map map) {
        dest.writeInt(map != null ? 1 : 0);
        if (map != null) {
            dest.writeMap(map);
        }
    }
}
