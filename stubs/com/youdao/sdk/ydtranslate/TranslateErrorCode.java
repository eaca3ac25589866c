// Stand-in for the Youdao SDK's error codes (vendor SDK, not served).
package com.youdao.sdk.ydtranslate;

public enum TranslateErrorCode {
    /** The picture could not be read as an image. */
    INVALID_IMAGE,
    /** No text was found in the picture. */
    NO_TEXT_FOUND
}
