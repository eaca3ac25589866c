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

    public int o;
    public String O_4;
    public String o_3;
    public boolean O_5;
    public String O0_4;
    public Map O_6;
    public Map o_4;
    public BodyHandlerEntry O;
    public int O0;
    public int OO;
    public String OO_4;
    /** The request's sequence tag, logged with its failures. */
    public String Oo;
    public Map O0_5;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(o);
        dest.writeString(O_4);
        dest.writeString(o_3);
        dest.writeInt(O_5 ? 1 : 0);
        dest.writeString(O0_4);
        writeMap(dest, O_6);
        writeMap(dest, o_4);
        dest.writeParcelable(O, 0);
        dest.writeInt(O0);
        dest.writeInt(OO);
        dest.writeString(OO_4);
        dest.writeString(Oo);
        writeMap(dest, O0_5);
    }

    private static void writeMap(Parcel dest, Map map) {
        dest.writeInt(map != null ? 1 : 0);
        if (map != null) {
            dest.writeMap(map);
        }
    }
}
