// Stand-in for the Microsoft speech SDK's native handle (com.microsoft.cognitiveservices.speech.util.SafeHandle):
// the handle's value, 0 once closed.
package com.microsoft.cognitiveservices.speech.util;

public final class SafeHandle {
    private volatile long value;

    public SafeHandle(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }

    public void close() {
        value = 0;
    }
}
