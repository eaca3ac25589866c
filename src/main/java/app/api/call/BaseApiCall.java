package app.api.call;

import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;

/**
 * A queued call that may need features of the connected client before it is dispatched.
 */
public abstract class BaseApiCall extends CallDispatcher {
    public BaseApiCall(int type) {
        super(type);
    }

    public abstract boolean requiresFeatureCheck(ClientConnection<?> client);

    @Nullable
    public abstract Feature[] getRequiredFeatures(ClientConnection<?> client);
}
