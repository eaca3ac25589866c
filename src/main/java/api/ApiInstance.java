package api;

import com.google.android.gms.common.api.Api;

import app.api.call.ApiKey;

/**
 * One API as GoogleApiManager serves it: the key its client record is kept under and the client
 * that carries its calls.
 */
public class ApiInstance<O extends Api.ApiOptions> {
    public final ApiKey<O> apiKey;
    public final Api.Client client;

    public ApiInstance(ApiKey<O> apiKey, Api.Client client) {
        this.apiKey = apiKey;
        this.client = client;
    }
}
