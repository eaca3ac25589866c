/*
 * Formats epoch milliseconds as year-month-day hours:minutes:seconds text, caching one formatter
 * per thread under its pattern string.
 */
package app.util;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class TimestampFormatter {
    public static final ThreadLocal dateFormats = new ThreadLocal() {
        @Override
        public final Object initialValue() {
            return new HashMap();
        }
    };

    @NonNull
    public static String formatTimestamp(long timestamp) {
        Map map = (Map) dateFormats.get();
        SimpleDateFormat simpleDateFormat = (SimpleDateFormat) map.get("yyyy-MM-dd HH:mm:ss");
        if (simpleDateFormat == null) {
            // The fixed locale keeps the output independent of the device language, but the time
            // zone is still the default; for example, 0 gives 1970-01-01 08:00:00 in a UTC+8 zone.
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            map.put("yyyy-MM-dd HH:mm:ss", simpleDateFormat);
        }
        return simpleDateFormat.format(new Date(timestamp));
    }
}
