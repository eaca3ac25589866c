/*
 * Formats epoch milliseconds with a pattern given by the caller, keeping one SimpleDateFormat per
 * pattern per thread because that class is not thread-safe.
 */
package app.util;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class DateFormatter {
    // Per-thread cache of formatters keyed by pattern
    public static final ThreadLocal dateFormats = new ThreadLocal() {
        @Override
        public final Object initialValue() {
            return new HashMap();
        }
    };

    public static String formatDate(long millis, @NonNull String format) {
        Map map = (Map) dateFormats.get();
        SimpleDateFormat dateFormat = (SimpleDateFormat) map.get(format);
        if (dateFormat == null) {
            // Built with the default locale; later calls on this thread with the same pattern
            // reuse this instance.
            dateFormat = new SimpleDateFormat(format);
            map.put(format, dateFormat);
        }
        return dateFormat.format(new Date(millis));
    }
}
