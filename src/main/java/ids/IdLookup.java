package ids;

import android.content.Context;

/**
 * One way of reading the device's advertising id (OAID).
 */
public interface IdLookup {
    final class Result {
        /**
         * Null when the device gave no id.
         */
        public String id;
    }

    Result getIds(Context context);

    boolean isSupported(Context context);
}
