// Stand-in for the Microsoft speech SDK's checks (com.microsoft.cognitiveservices.speech.util.Contracts):
// a non-zero native result is an error.
package com.microsoft.cognitiveservices.speech.util;

public final class Contracts {
    public static void throwIfFail(long result) {
        if (result != 0) {
            throw new RuntimeException("Exception with an error code: 0x" + Long.toHexString(result));
        }
    }
}
