package app.api.call;

import com.google.android.gms.common.ConnectionResult;

import util.Checks;

/**
 * Pairs a connection result with an error code. Only the result must be non-null.
 */
public final class ConnectionResultInfo {
    public final ConnectionResult connectionResult;
    public final int errorCode;

    public ConnectionResultInfo(ConnectionResult connectionResult, int errorCode) {
        Checks.checkNotNull(connectionResult);
        this.connectionResult = connectionResult;
        this.errorCode = errorCode;
    }
}
