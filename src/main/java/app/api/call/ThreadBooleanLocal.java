/*
 * Thread-local whose value starts as Boolean.FALSE on each thread.
 */
package app.api.call;

public final class ThreadBooleanLocal extends ThreadLocal {
    public ThreadBooleanLocal() {
    }

    @Override
    public final Object initialValue() {
        return Boolean.FALSE;
    }
}
