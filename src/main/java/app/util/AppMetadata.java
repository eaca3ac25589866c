/*
 * Reads the build channel string from the running package's manifest meta-data, returning an empty
 * string when the package lookup fails.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

public final class AppMetadata {
    public static String getAppChannel(@NonNull Context context) {
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        String channel = "";
        try {
            // String.valueOf turns a missing meta-data key into the text "null", not an empty
            // string.
            channel = String.valueOf(packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData.get("app.build.channel"));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channel;
    }
}
