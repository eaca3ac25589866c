/*
 * Lists the enabled accessibility services by reading a secure setting and splitting it on colons.
 */
package storage;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/** The accessibility services that are switched on. */
public final class AccessibilityChecker {
    private AccessibilityChecker() {
    }

    public static List<String> enabledServices(Context context) {
        List<String> list = new ArrayList<>();
        String value = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        // A null or empty setting gives an empty list. Empty pieces are skipped, so "a::b:" gives
        // [a, b].
        if (!TextUtils.isEmpty(value)) {
            for (String name : value.split(":")) {
                if (!name.isEmpty()) {
                    list.add(name);
                }
            }
        }
        return list;
    }
}
