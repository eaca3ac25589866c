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
        SimpleDateFormat format1 = (SimpleDateFormat) map.get(format);
        if (format1 == null) {
            // Takes the default locale at creation; later locale changes do not affect cached
            // formatters.
            format1 = new SimpleDateFormat(format);
            map.put(format, format1);
        }
        return format1.format(new Date(millis));
    }
}
