/*
 * Offers two independent VPN checks. isVpnConnected scans network interface names, and isVpnActive
 * asks ConnectivityManager about the active network's transport.
 */
package storage;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import java.net.NetworkInterface;
import java.util.Collections;

/** Two ways to tell a VPN: a tunnel interface that is up, or the active network's transport. */
public final class VpnDetector {
    private VpnDetector() {
    }

    public static boolean isVpnConnected() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                String name = ni.getName();
                // An interface counts only if it is up and its name starts with tun, ppp or pptp.
                // For example, an up tun0 matches, but a down tun0 does not.
                if (ni.isUp() && (name.startsWith("tun") || name.startsWith("ppp") || name.startsWith("pptp"))) {
                    return true;
                }
            }
        } catch (Exception ignored) {
        }
        // Also the result when listing the interfaces throws.
        return false;
    }

    public static boolean isVpnActive(Context context) {
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        if (cm == null) {
            return false;
        }
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }
}
