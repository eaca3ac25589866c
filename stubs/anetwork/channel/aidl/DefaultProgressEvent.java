// Stand-in for the anet network SDK's data event (anetwork.channel.aidl.DefaultProgressEvent):
// index o, size O0, total OO and the bytes O_4; read back by app.net.aidl.ProgressEventCreator.
package anetwork.channel.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import app.net.aidl.ProgressEventCreator;

public final class DefaultProgressEvent implements Parcelable {
    public static final Parcelable.Creator<Object> CREATOR = new ProgressEventCreator();

    public int o;
    public int O0;
    public int OO;
    public byte[] O_4;

    public DefaultProgressEvent() {
    }

    public DefaultProgressEvent(int index, byte[] bytes, int size, int total) {
        this.o = index;
        this.O_4 = bytes;
        this.O0 = size;
        this.OO = total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(o);
        dest.writeInt(O0);
        dest.writeInt(OO);
        dest.writeInt(O_4 != null ? O_4.length : 0);
        if (O_4 != null && O_4.length > 0) {
            dest.writeByteArray(O_4);
        }
    }
}
