package app.api.call;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.O0_2;

import java.util.Collections;
import java.util.Set;

import api.ApiDefinition;

import internal.Checks;
import internal.ServiceClientBase;

/**
 * Client that reports no features, needs no sign-in and no Play services, and has minimum version
 * 0.
 */
public final class NoOpServiceClient implements ApiDefinition.Client,
		ServiceConnection {
    @Override
    @NonNull
    public final Feature[] getAvailableFeatures() {
        // A fresh empty array each time, so no feature check can match this client.
        return new Feature[0];
    }

    @Override
    public final void getRemoteService(@Nullable O0_2 accountAccessor, @Nullable Set<Scope> scopes) {
    }

    @Override
    @Nullable
    public final String getLastDisconnectMessage() {
        // There is never a disconnect message.
        return null;
    }

    @Override
    public final boolean requiresSignIn() {
        // Always false, so GoogleApiManager never queues this client for sign-out removal.
        return false;
    }

    @Override
    public final void onUserSignOut(@NonNull SignOutListener signOutListener) {
    }

    @Override
    @WorkerThread
    public final void disconnectWithReason(@NonNull String reason) {
        Thread.currentThread();
        throw null;
    }

    @Override
    @NonNull
    public final Set<Scope> getConnectionlessScopes() {
        // The empty scope set is immutable.
        return Collections.emptySet();
    }

    @Override
    @WorkerThread
    public final void disconnect() {
        throw null;
    }

    @Override
    @WorkerThread
    public final boolean isConnected() {
        Thread.currentThread();
        throw null;
    }

    @Override
    @WorkerThread
    public final boolean isConnecting() {
        Thread.currentThread();
        throw null;
    }

    @Override
    @WorkerThread
    public final void connect(@NonNull ServiceClientBase.ProgressCallbacks connectionProgressReportCallbacks) {
        Thread.currentThread();
        throw null;
    }

    @Override
    public final int getMinApkVersion() {
        return 0;
    }

    @Override
    public final boolean requiresGooglePlayServices() {
        return false;
    }

    @Override
    @NonNull
    public final String getEndpointPackageName() {
        Checks.checkNotNull(null);
        throw null;
    }

    @Override
    public final void onServiceConnected(@NonNull ComponentName name,
                                         @NonNull IBinder service) {
        throw null;
    }

    @Override
    public final void onServiceDisconnected(@NonNull ComponentName name) {
        throw null;
    }
}
