package app.api.call;

import com.google.android.gms.common.api.Api;

import java.util.HashMap;
import java.util.Map;

/**
 * A client of one API and the listeners registered on it, each under its key.
 */
public final class ClientConnection<O extends Api.ApiOptions> {
    public final Api.Client apiClient;
    public final Map<ListenerKey<?>, ListenerRegistration> listenerRegistrations = new HashMap<>();

    public ClientConnection(Api.Client apiClient) {
        this.apiClient = apiClient;
    }
}
