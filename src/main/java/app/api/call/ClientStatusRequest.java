package app.api.call;

/**
 * A request for the clients' status (GoogleApiManager message 2).
 */
public final class ClientStatusRequest {
}
