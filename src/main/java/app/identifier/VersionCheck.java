package app.identifier;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import checks.CachedCheck;

public final class VersionCheck extends CachedCheck {
    public VersionCheck() {
    }

    @Override
    public final Object compute(Object[] objArr) {
        boolean z;
        try {
            PackageInfo packageInfo = ((Context) objArr[0]).getPackageManager().getPackageInfo("com.heytap.openid", 0);
            if (packageInfo != null) {
                long j2 = 0;
                // getLongVersionCode exists from API 28. Older releases only have the int
                // versionCode.
                if (Build.VERSION.SDK_INT >= 28) {
                    j2 = packageInfo.getLongVersionCode();
                } else {
                    j2 = (long) packageInfo.versionCode;
                }
                // Any installed version of 1 or more counts as supported.
                z = j2 >= 1;
            } else {
                z = false;
            }
            return Boolean.valueOf(z);
        } catch (Exception unused) {
            return Boolean.FALSE;
        }
    }
}
