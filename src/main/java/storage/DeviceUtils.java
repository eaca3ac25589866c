package storage;

import android.text.TextUtils;

/** Small comparisons of the report settings. */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** Whether both texts are equal; two nulls are equal. */
    public static boolean isEqual(String a, String b) {
        return TextUtils.equals(a, b);
    }

    public static boolean matches(String a, String b) {
        return isEqual(a, b);
    }
}
