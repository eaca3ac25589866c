// Stand-in for the Youdao SDK's encoding helper (vendor SDK, not served): plain Base64.
package com.youdao.sdk.app;

import android.util.Base64;

public final class EncryptHelper {
    private EncryptHelper() {
    }

    public static String getBase64(byte[] bytes) {
        return bytes == null ? "" : Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
