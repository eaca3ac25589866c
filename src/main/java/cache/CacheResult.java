package cache;

import java.util.List;
import java.util.Map;

/**
 * A kept response: its code, headers and body.
 */
public final class CacheResult {
    public final int code;
    public final Map<String, List<String>> headers;
    public final byte[] data;

    public CacheResult(int code, Map<String, List<String>> headers, byte[] data) {
        this.code = code;
        this.headers = headers;
        this.data = data;
    }
}
