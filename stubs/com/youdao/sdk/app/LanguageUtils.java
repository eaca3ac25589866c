// Stand-in for the Youdao SDK's code lookup (vendor SDK, not served).
package com.youdao.sdk.app;

public final class LanguageUtils {
    private LanguageUtils() {
    }

    /** The SDK's language of [code], or null when the SDK has none. */
    public static Language getLangByCode(String code) {
        for (Language language : Language.values()) {
            if (language.getCode().equals(code)) return language;
        }
        return null;
    }
}
