package interceptor;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The registered request interceptors, in order of registration.
 */
public final class InterceptorRegistry {
    public static final CopyOnWriteArrayList<Interceptor> interceptors = new CopyOnWriteArrayList<>();
}
