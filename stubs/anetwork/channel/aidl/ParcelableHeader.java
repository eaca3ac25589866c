// Stand-in for the anet network SDK's response header (anetwork.channel.aidl.ParcelableHeader):
// the headers (header) and the status code (responseCode); read back by app.net.aidl.HeaderCreator.
package anetwork.channel.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import app.net.aidl.HeaderCreator;

import java.util.List;
import java.util.Map;

public final class ParcelableHeader implements Parcelable {
    public static final Parcelable.Creator<Object> CREATOR = new HeaderCreator();

    public Map<String, List<String>> header;
    public int responseCode;

    public ParcelableHeader() {
    }

    public ParcelableHeader(int code, Map<String, List<String>> headers) {
        this.responseCode = code;
        this.header = headers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(header != null ? 1 : 0);
        if (header != null) {
            dest.writeMap(header);
        }
        dest.writeInt(responseCode);
    }
}
