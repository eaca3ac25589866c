/*
 * CachedCheck that reports true only when the com.heytap.openid package is installed with a
 * version code of at least 1. args[0] must be a Context.
 */
package app.identifier;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import checks.CachedCheck;

public final class VersionCheck extends CachedCheck {
    public VersionCheck() {
    }

    @Override
    public final Object compute(Object[] args) {
        boolean supported;
        try {
            PackageInfo packageInfo = ((Context) args[0]).getPackageManager().getPackageInfo("com.heytap.openid", 0);
            if (packageInfo != null) {
                long versionCode = 0;
                // getLongVersionCode exists only from API 28; older releases read the int field
                // instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    versionCode = packageInfo.getLongVersionCode();
                } else {
                    versionCode = packageInfo.versionCode;
                }
                supported = versionCode >= 1;
            } else {
                supported = false;
            }
            return Boolean.valueOf(supported);
        } catch (Exception unused) {
            return Boolean.FALSE;
        }
    }
}
