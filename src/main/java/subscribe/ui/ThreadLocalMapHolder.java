/*
 * Gives each thread its own lazily created, empty map from pattern to SimpleDateFormat, which
 * DateFormatUtils fills on demand.
 */
package subscribe.ui;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * 按线程缓存 SimpleDateFormat
 */
public final class ThreadLocalMapHolder extends ThreadLocal<Map<String, SimpleDateFormat>> {
    @Override
    public final Map<String, SimpleDateFormat> initialValue() {
        return new HashMap<>();
    }
}
