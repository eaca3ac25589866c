package app.api.call;

/**
 * A listener registered on a client, kept in ClientConnection.listenerRegistrations under its key.
 */
public final class ListenerRegistration {
}
