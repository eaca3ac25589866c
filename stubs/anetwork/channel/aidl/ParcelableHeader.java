// Stand-in for the anet network SDK's response header (anetwork.channel.aidl.ParcelableHeader):
// the headers O and the status code o; read back by app.net.aidl.HeaderCreator.
package anetwork.channel.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import app.net.aidl.HeaderCreator;

import java.util.List;
import java.util.Map;

public final class ParcelableHeader implements Parcelable {
    public static final Parcelable.Creator<Object> CREATOR = new HeaderCreator();

    public Map<String, List<String>> O;
    public int o;

    public ParcelableHeader() {
    }

    public ParcelableHeader(int code, Map<String, List<String>> headers) {
        this.o = code;
        this.O = headers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(O != null ? 1 : 0);
        if (O != null) {
            dest.writeMap(O);
        }
        dest.writeInt(o);
    }
}
