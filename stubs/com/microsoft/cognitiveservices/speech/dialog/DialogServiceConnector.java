// Stand-in for the Microsoft speech SDK's dialog connector (com.microsoft.cognitiveservices.speech.dialog.DialogServiceConnector):
// its native handle (O_4), the connectors kept alive while their events are wired (O_8), and the
// nine event hookups under the SDK's obfuscated names, each of which wires one event on a live
// handle and answers 0, or an invalid-handle error on a closed one.
package com.microsoft.cognitiveservices.speech.dialog;

import com.microsoft.cognitiveservices.speech.util.SafeHandle;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class DialogServiceConnector {
    static final long INVALID_HANDLE = 0x5;
    private static long nextHandle = 1;

    public static final Set<DialogServiceConnector> O_8 = ConcurrentHashMap.newKeySet();

    public final SafeHandle O_4;
    /** The events wired on this connector's handle. */
    public final Set<String> wiredEvents = ConcurrentHashMap.newKeySet();

    public DialogServiceConnector() {
        synchronized (DialogServiceConnector.class) {
            O_4 = new SafeHandle(nextHandle++);
        }
    }

    private static long wire(DialogServiceConnector connector, long handle, String event) {
        if (handle == 0 || handle != connector.O_4.getValue()) {
            return INVALID_HANDLE;
        }
        connector.wiredEvents.add(event);
        return 0;
    }

    public static long O0(DialogServiceConnector connector, long handle) {
        return wire(connector, handle, "sessionStarted");
    }

    public static long O0o(DialogServiceConnector connector, long handle) {
        return wire(connector, handle, "sessionStopped");
    }

    public static long OOo0(DialogServiceConnector connector, long handle) {
        return wire(connector, handle, "recognizing");
    }

    public static long Oo(DialogServiceConnector connector, long handle) {
        return wire(connector, handle, "recognized");
    }

    public static long Oo0o(DialogServiceConnector connector, long handle) {
        return wire(connector, handle, "canceled");
    }

    public static long Ooo(DialogServiceConnector connector, long handle) {
        return wire(connector, handle, "activityReceived");
    }

    public static long o0O(DialogServiceConnector connector, long handle) {
        return wire(connector, handle, "turnStatusReceived");
    }

    public static long oO(DialogServiceConnector connector, long handle) {
        return wire(connector, handle, "speechStartDetected");
    }

    public static long oO0(DialogServiceConnector connector, long handle) {
        return wire(connector, handle, "speechEndDetected");
    }
}
