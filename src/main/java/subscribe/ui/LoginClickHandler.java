package subscribe.ui;

/**
 * Shared holder: depending on the caller, the target is a view root, a provider,
 * a scheduler to re-schedule or the auth page that receives click events.
 */
public final class LoginClickHandler {
    /**
     * The type of target depends on which interface method is called. Each method casts it, so a
     * call with the wrong kind of target throws ClassCastException.
     */
    public Object target;

    public LoginClickHandler(Object obj) {
        this.target = obj;
    }
}
