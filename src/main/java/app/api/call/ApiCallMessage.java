package app.api.call;

import api.ApiInstance;

/**
 * A call for GoogleApiManager's messages 4, 8 and 13, with the sign-out generation it was made in.
 */
public final class ApiCallMessage {
    public final ApiInstance<?> api;
    public final CallDispatcher call;
    public final int signOutGeneration;

    public ApiCallMessage(ApiInstance<?> api, CallDispatcher call, int signOutGeneration) {
        this.api = api;
        this.call = call;
        this.signOutGeneration = signOutGeneration;
    }
}
