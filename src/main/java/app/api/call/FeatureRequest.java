package app.api.call;

import com.google.android.gms.common.Feature;

/**
 * A feature a client's queued calls wait for (GoogleApiManager messages 15 and 16).
 */
public final class FeatureRequest {
    public final ApiKey<?> apiKey;
    public final Feature feature;

    public FeatureRequest(ApiKey<?> apiKey, Feature feature) {
        this.apiKey = apiKey;
        this.feature = feature;
    }
}
