package app.net.aidl;

/**
 * What a connection holds to stop its running request.
 */
public interface ConnectionHandle {
}
