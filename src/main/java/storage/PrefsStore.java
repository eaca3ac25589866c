package storage;

import android.content.Context;
import android.content.SharedPreferences;

/** The report's own preferences (e.g. when xh_alive was last sent). */
public final class PrefsStore {
    private PrefsStore() {
    }

    public static SharedPreferences prefs() {
        return StatsReporter.context.getSharedPreferences("stats_reporter", Context.MODE_PRIVATE);
    }

    public static void put(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }
}
