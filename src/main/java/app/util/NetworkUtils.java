/*
 * Decides whether the device has a usable connection from the capabilities of the active network,
 * and falls back to the older NetworkInfo API when no capabilities are returned.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;

@SuppressLint("all")
public final class NetworkUtils {
    public static boolean isNetworkConnected(@NonNull Context context) {
        boolean connected = true;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        if (networkCapabilities != null) {
            // Only Wi-Fi or cellular transport counts, so an active network that offers only
            // Ethernet or Bluetooth reports false.
            if (!networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                if (!networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    connected = false;
                }
            }
            return connected;
        }
        // Reached when there is no active network or its capabilities are unavailable; here any
        // connected network type passes.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            connected = false;
        }
        return connected;
    }
}
