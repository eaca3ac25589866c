/*
 * Abstract lifecycle callback bound to a lifecycle fragment that also listens for dialog
 * cancellation. Subclasses handle a failed connection result together with an integer value.
 */
package app.api.call;

import android.content.DialogInterface;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

public abstract class ErrorDialogLifecycleCallback extends LifecycleCallback implements DialogInterface.OnCancelListener {
    protected ErrorDialogLifecycleCallback(LifecycleFragment fragment) {
        super(fragment);
    }

    public abstract void onConnectionFailed(ConnectionResult connectionResult, int num);
}
