package checks;

/**
 * A check that is computed on the first get and answered from memory afterwards, whatever
 * arguments later calls pass.
 */
public abstract class CachedCheck {
    private volatile Object value;

    public abstract Object compute(Object[] args);

    public final Object get(Object[] args) {
        Object result = value;
        if (result == null) {
            synchronized (this) {
                result = value;
                if (result == null) {
                    result = compute(args);
                    value = result;
                }
            }
        }
        return result;
    }
}
