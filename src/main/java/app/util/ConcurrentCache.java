/*
 * Process-wide, thread-safe map from string keys to long values, with an initial capacity of 64.
 */
package app.util;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentCache {
    public static final ConcurrentHashMap<String, Long> cache = new ConcurrentHashMap<>(64);
}
