/*
 * Reports whether the device has a network with internet capability. One process-wide instance is
 * created lazily, under synchronization, on the first getInstance call. The constructor looks up
 * ConnectivityManager through the app context from ServiceLocator, records whether the active
 * network has NET_CAPABILITY_INTERNET, and builds a NetworkStateCallback that holds this monitor.
 * isNetworkAvailable returns the stored flag on API 24 and above, and queries the active network
 * again on older versions.
 */
package subscribe.ui;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;

import androidx.core.content.ContextCompat;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class NetworkStateMonitor {
    
    public final ConnectivityManager connectivityManager;
    /**
     * Starts as the constructor's capability check; nothing in this class writes it afterwards,
     * yet on API 24+ it is the value isNetworkAvailable returns.
     */
    public boolean wifiOrCellularAvailable;
    public final NetworkStateCallback networkCallback;
    
    
    public static final Lazy instanceHolder = LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            new NetworkStateMonitorFactory()
    );
    
    public NetworkStateMonitor() {
        connectivityManager = ContextCompat.getSystemService(
                ServiceLocator.INSTANCE.getAppContext(),
                ConnectivityManager.class
        );
        // A missing manager or null capabilities counts as unavailable, so the flag starts false
        // in either case.
        NetworkCapabilities networkCapabilities = connectivityManager != null ?
                connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork()) : null;
        
        this.wifiOrCellularAvailable = (networkCapabilities != null && networkCapabilities.hasCapability(
                NetworkCapabilities.NET_CAPABILITY_INTERNET
        ));
        networkCallback =  new NetworkStateCallback(this);
    }
    
    public static NetworkStateMonitor getInstance() {
        // Lazy hands back the same instance on every call; the cast assumes
        // NetworkStateMonitorFactory produces a NetworkStateMonitor.
        return (NetworkStateMonitor) instanceHolder.getValue();
    }

    /**
     * 用于标识当前网络是否可用
     */
    public final boolean isNetworkAvailable() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return wifiOrCellularAvailable;
        } else {
            NetworkCapabilities networkCapabilities = connectivityManager != null ?
                    connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork()) : null;
            return (networkCapabilities != null && networkCapabilities.hasCapability(
                    NetworkCapabilities.NET_CAPABILITY_INTERNET
            ));
        }
    }
    
    
}
