// Stand-in for the Youdao SDK's language list (vendor SDK, not served): each language with the code
// that the translation requests carry.
package com.youdao.sdk.app;

public enum Language {
    AUTO("auto"), CHINESE("zh-CHS"), TRADITIONAL_CHINESE("zh-CHT"), ENGLISH("en"), JAPANESE("ja"),
    KOREAN("ko"), FRENCH("fr"), GERMAN("de"), SPANISH("es"), ITALIAN("it"), RUSSIAN("ru"), PORTUGUESE("pt");

    private final String code;

    Language(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
