package app.api.call;

import android.content.DialogInterface;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.LifecycleCallback;

/**
 * Subclasses handle both connection failures and dialog cancellation.
 */
public abstract class ErrorDialogLifecycleCallback extends LifecycleCallback implements DialogInterface.OnCancelListener {
    public abstract void onConnectionFailed(ConnectionResult connectionResult, int num);
}
