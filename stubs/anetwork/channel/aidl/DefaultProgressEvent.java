// Stand-in for the anet network SDK's data event (anetwork.channel.aidl.DefaultProgressEvent):
// index, size, total and the bytes (out); read back by app.net.aidl.ProgressEventCreator.
package anetwork.channel.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import app.net.aidl.ProgressEventCreator;

public final class DefaultProgressEvent implements Parcelable {
    public static final Parcelable.Creator<Object> CREATOR = new ProgressEventCreator();

    public int index;
    public int size;
    public int total;
    public byte[] out;

    public DefaultProgressEvent() {
    }

    public DefaultProgressEvent(int index, byte[] bytes, int size, int total) {
        this.index = index;
        this.out = bytes;
        this.size = size;
        this.total = total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeInt(size);
        dest.writeInt(total);
        dest.writeInt(out != null ? out.length : 0);
        if (out != null && out.length > 0) {
            dest.writeByteArray(out);
        }
    }
}
