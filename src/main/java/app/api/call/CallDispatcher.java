/*
 * Abstract base for dispatched calls that carry an integer type code. Subclasses supply hooks to
 * fail with a status or an exception, to run against a client connection, and to record their
 * registration with a pending-result tracker.
 */
package app.api.call;

import android.os.DeadObjectException;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public abstract class CallDispatcher {
    public final int type;

    public CallDispatcher(int type) {
        this.type = type;
    }
    public abstract void setFailure(@NonNull Status status);

    public abstract void setException(@NonNull RuntimeException exception);

    public abstract void dispatch(ClientConnection<?> client) throws DeadObjectException;

    public abstract void setRegistrationState(@NonNull PendingResultTracker tracker, boolean isRegistered);

    /**
     * Builds a REMOTE_EXCEPTION status whose message joins the exception's simple class name and
     * localized message, giving for example "RemoteException: null" when the exception has no
     * message.
     */
    public static Status statusFromRemoteException(RemoteException remoteException) {
        String simpleName = remoteException.getClass().getSimpleName();
        String localizedMessage = remoteException.getLocalizedMessage();
        return new Status(CommonStatusCodes.REMOTE_EXCEPTION, simpleName + ": " + localizedMessage);
    }
}
