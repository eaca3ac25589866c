/*
 * Api.Client that is also a ServiceConnection and answers capability queries with fixed values. It
 * reports no available or required features and no sign-in, account or Google Play services
 * requirement, along with minimum APK version 0, empty connectionless scopes, and a null sign-in
 * intent, service broker binder and disconnect message. The remote-service, sign-out and dump
 * methods do nothing.
 */
package app.api.call;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.common.internal.Preconditions;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Set;

public final class NoOpServiceClient implements Api.Client,
		ServiceConnection {
    @Override
    @NonNull
    public final Feature[] getAvailableFeatures() {
        // Empty rather than null, so code comparing available with required features finds nothing
        // to match.
        return new Feature[0];
    }

    @Override
    public final void getRemoteService(@Nullable IAccountAccessor accountAccessor, @Nullable Set<Scope> scopes) {
    }

    @Override
    @Nullable
    public final String getLastDisconnectMessage() {
        return null;
    }

    /**
     * When this is a ClientConnection's apiClient, false means GoogleApiManager neither adds its
     * key to pendingRemovals nor checks signOutGeneration before queueing its calls.
     */
    @Override
    public final boolean requiresSignIn() {
        return false;
    }

    @Override
    public final void onUserSignOut(@NonNull BaseGmsClient.SignOutCallbacks signOutListener) {
    }

    @Override
    @WorkerThread
    public final void disconnect(@NonNull String reason) {
        Thread.currentThread();
        throw null;
    }

    @Override
    @NonNull
    public final Set<Scope> getScopesForConnectionlessNonSignIn() {
        // Collections.emptySet is immutable, so callers cannot add scopes to the returned set.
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
    public final void connect(@NonNull BaseGmsClient.ConnectionProgressReportCallbacks connectionProgressReportCallbacks) {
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
        Preconditions.checkNotNull(null);
        throw null;
    }

    @Override
    @NonNull
    public final Feature[] getRequiredFeatures() {
        // Like getAvailableFeatures this is empty, so no required feature can be reported as
        // missing.
        return new Feature[0];
    }

    @Override
    public final boolean requiresAccount() {
        return false;
    }

    @Override
    public final boolean providesSignIn() {
        return false;
    }

    @Override
    @Nullable
    public final Intent getSignInIntent() {
        return null;
    }

    @Override
    @Nullable
    public final IBinder getServiceBrokerBinder() {
        return null;
    }

    @Override
    public final void dump(@NonNull String prefix, @Nullable FileDescriptor fd, @NonNull PrintWriter writer,
                           @Nullable String[] args) {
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
