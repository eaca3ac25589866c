/*
 * Formats an epoch-millisecond time with a SimpleDateFormat pattern and reuses one formatter per
 * pattern per thread from the shared ThreadLocalMapHolder. Because each thread has its own map, no
 * formatter is shared between threads.
 */
package subscribe.ui;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public abstract class DateFormatUtils {
    public static final ThreadLocalMapHolder threadLocalFormats = new ThreadLocalMapHolder();

    public static String formatDate(long time,  String pattern) {
		Map<String, SimpleDateFormat> map = threadLocalFormats.get();
		SimpleDateFormat dateFormat = map.get(pattern);

		if (dateFormat == null) {
			dateFormat = new SimpleDateFormat(pattern);
			map.put(pattern, dateFormat);
		}
		return  dateFormat.format(new Date(time));
    }
}
