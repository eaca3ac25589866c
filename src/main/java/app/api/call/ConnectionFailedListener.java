/*
 * Callback that receives the ConnectionResult of a failed connection attempt.
 */
package app.api.call;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionFailedListener {
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult);
}
