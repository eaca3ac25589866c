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

    /**
     * Device facts are reported only once the user has accepted the privacy policy, and in one
     * process only: the one named processName, or the main process when it is null.
     */
    public static boolean isReady(android.content.Context context, Object processName) {
        String expected = processName != null ? processName.toString() : context.getPackageName();
        String current = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P ? android.app.Application.getProcessName()
                : context.getApplicationInfo().processName;
        return data.AppSettings.isPrivacyAccepted() && isEqual(expected, current);
    }

    /** Whether an su binary lies in one of the usual places. */
    public static boolean isRooted() {
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/", "/data/local/xbin/", "/data/local/bin/"}) {
            if (new java.io.File(dir + "su").exists()) {
                return true;
            }
        }
        return false;
    }

    /** The system property, or null when unset. */
    public static String readProp(String key) {
        return props.SystemPropReader.get(key);
    }

    /** The whole stream as UTF-8 text. */
    public static String readStream(java.io.InputStream input) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int n;
        while ((n = input.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
