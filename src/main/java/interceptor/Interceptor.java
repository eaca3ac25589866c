package interceptor;

/**
 * Takes over a request before the cache and the network see it.
 */
public interface Interceptor {
    void intercept();
}
