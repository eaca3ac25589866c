// Stand-in for the Youdao OCR-translate SDK's result (vendor SDK, not served): the text regions
// found with their translations, and the picture with the translations drawn on it (Base64 JPEG).
package com.youdao.sdk.ydonlinetranslate;

import java.util.List;

public class OCRTranslateResult {
    private final List<Region> regions;
    private final String renderImage;

    public OCRTranslateResult(List<Region> regions, String renderImage) {
        this.regions = regions;
        this.renderImage = renderImage;
    }

    public List<Region> getRegions() {
        return regions;
    }

    public String getRenderImage() {
        return renderImage;
    }

    public static class Region {
        private final String context;
        private final String tranContent;

        public Region(String context, String tranContent) {
            this.context = context;
            this.tranContent = tranContent;
        }

        public String getContext() {
            return context;
        }

        public String getTranContent() {
            return tranContent;
        }
    }
}
