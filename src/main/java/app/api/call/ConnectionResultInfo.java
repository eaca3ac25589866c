/*
 * Pairs a non-null connection result with an integer error code.
 */
package app.api.call;

import com.google.android.gms.common.ConnectionResult;

import com.google.android.gms.common.internal.Preconditions;

public final class ConnectionResultInfo {
    public final ConnectionResult connectionResult;
    public final int errorCode;

    public ConnectionResultInfo(ConnectionResult connectionResult, int errorCode) {
        // A null connection result is rejected here before any field is set.
        Preconditions.checkNotNull(connectionResult);
        this.connectionResult = connectionResult;
        this.errorCode = errorCode;
    }
}
