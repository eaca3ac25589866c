/*
 * Base for an API call that runs against an Api.Client and reports its outcome through a
 * TaskCompletionSource. It also carries the features the call needs and whether missing features
 * may be resolved automatically.
 */
package app.api.call;

import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;

import tasks.TaskCompletionSource;

public abstract class FeatureApiCall<A, ResultT> {
    @Nullable
    public final Feature[] features;
    public final boolean allowSubset;

    public static final class Builder<A, ResultT> {

        public RemoteCall remoteCall;
    }

    public abstract void doExecute(@NonNull Api.Client client,
                                   @NonNull TaskCompletionSource taskCompletionSource)
            throws RemoteException;

    public FeatureApiCall(@Nullable Feature[] features, boolean autoResolveMissingFeatures) {
        this.features = features;
        // allowSubset is true only when a features array is given and auto-resolution was asked
        // for. For example, (null, true) gives false and (features, true) gives true.
        this.allowSubset = features != null && autoResolveMissingFeatures;
    }
}
