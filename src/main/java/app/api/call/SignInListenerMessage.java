package app.api.call;

/**
 * A sign-in listener for a client (GoogleApiManager message 14).
 */
public final class SignInListenerMessage {
}
