package storage;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.util.AppMetadata;

/**
 * The network type and the app's distribution channel, as sent with every event.
 */
public final class NetworkChannel {
    /**
     * ConnectivityManager's type of the active network (1 Wi-Fi, 0 mobile), or -1 when offline.
     */
    public static int getNetworkType(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            return info != null && info.isConnected() ? info.getType() : -1;
        } catch (Exception e) {
            return -1;
        }
    }

    public static String getChannel(Context context) {
        return AppMetadata.getAppChannel(context);
    }
}
