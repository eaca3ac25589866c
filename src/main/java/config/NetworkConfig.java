package config;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The network SDK's switches: the response cache, debug logging, the flags read from preferences at
 * setup, and the hosts (with path prefixes) whose requests skip interceptors and cache.
 */
public final class NetworkConfig {
    public static volatile boolean cacheEnabled = true;
    public static volatile boolean debugEnabled = false;
    public static volatile long cacheFlag;
    public static volatile boolean channelLocalInstanceEnable;
    public static volatile boolean allowSpdyWhenBindServiceFailed = true;
    /** A host mapped to this very list matches every path. */
    public static final List<String> wildcardList = Collections.singletonList("*");
    public static final ConcurrentHashMap<String, List<String>> hostPaths = new ConcurrentHashMap<>();
}
