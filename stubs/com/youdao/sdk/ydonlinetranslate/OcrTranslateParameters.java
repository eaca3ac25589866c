// Stand-in for the Youdao OCR-translate SDK's request parameters (vendor SDK, not served).
package com.youdao.sdk.ydonlinetranslate;

import com.youdao.sdk.app.Language;

public class OcrTranslateParameters {
    public final int timeout;
    public final Language from;
    public final Language to;
    public final boolean serverRender;

    private OcrTranslateParameters(Builder builder) {
        timeout = builder.timeout;
        from = builder.from;
        to = builder.to;
        serverRender = builder.serverRender;
    }

    public static class Builder {
        private int timeout;
        private Language from = Language.AUTO;
        private Language to = Language.CHINESE;
        private boolean serverRender;

        public Builder timeout(int millis) {
            timeout = millis;
            return this;
        }

        public Builder from(Language language) {
            from = language;
            return this;
        }

        public Builder to(Language language) {
            to = language;
            return this;
        }

        public Builder serverRender(boolean render) {
            serverRender = render;
            return this;
        }

        public OcrTranslateParameters build() {
            return new OcrTranslateParameters(this);
        }
    }
}
