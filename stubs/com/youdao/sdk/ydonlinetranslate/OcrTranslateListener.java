// Stand-in for the Youdao OCR-translate SDK's callback (vendor SDK, not served).
package com.youdao.sdk.ydonlinetranslate;

import com.youdao.sdk.ydtranslate.TranslateErrorCode;

public interface OcrTranslateListener {
    void onError(TranslateErrorCode code, String msg);

    void onResult(OCRTranslateResult result, String json, String originalJson);
}
