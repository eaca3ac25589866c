// Stand-in for the Microsoft speech SDK's dialog connector (com.microsoft.cognitiveservices.speech.dialog.DialogServiceConnector):
// its native handle (dialogServiceConnectorHandle), the connectors kept alive while their events
// are wired (dialogServiceConnectorObjects), and the nine event hookups (*SetCallback), each of
// which wires one event on a live handle and answers 0, or an invalid-handle error on a closed one.
package com.microsoft.cognitiveservices.speech.dialog;

import com.microsoft.cognitiveservices.speech.util.SafeHandle;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class DialogServiceConnector {
    static final long INVALID_HANDLE = 0x5;
    private static long nextHandle = 1;

    public static final Set<DialogServiceConnector> dialogServiceConnectorObjects = ConcurrentHashMap.newKeySet();

    public final SafeHandle dialogServiceConnectorHandle;
    /** The events wired on this connector's handle. */
    public final Set<String> wiredEvents = ConcurrentHashMap.newKeySet();

    public DialogServiceConnector() {
        synchronized (DialogServiceConnector.class) {
            dialogServiceConnectorHandle = new SafeHandle(nextHandle++);
        }
    }

    private static long wire(DialogServiceConnector connector, long handle, String event) {
        if (handle == 0 || handle != connector.dialogServiceConnectorHandle.getValue()) {
            return INVALID_HANDLE;
        }
        connector.wiredEvents.add(event);
        return 0;
    }

    public static long sessionStartedSetCallback(DialogServiceConnector connector, long handle) {
        return wire(connector, handle, "sessionStarted");
    }

    public static long sessionStoppedSetCallback(DialogServiceConnector connector, long handle) {
        return wire(connector, handle, "sessionStopped");
    }

    public static long recognizingSetCallback(DialogServiceConnector connector, long handle) {
        return wire(connector, handle, "recognizing");
    }

    public static long recognizedSetCallback(DialogServiceConnector connector, long handle) {
        return wire(connector, handle, "recognized");
    }

    public static long canceledSetCallback(DialogServiceConnector connector, long handle) {
        return wire(connector, handle, "canceled");
    }

    public static long activityReceivedSetCallback(DialogServiceConnector connector, long handle) {
        return wire(connector, handle, "activityReceived");
    }

    public static long turnStatusReceivedSetCallback(DialogServiceConnector connector, long handle) {
        return wire(connector, handle, "turnStatusReceived");
    }

    public static long speechStartDetectedSetCallback(DialogServiceConnector connector, long handle) {
        return wire(connector, handle, "speechStartDetected");
    }

    public static long speechEndDetectedSetCallback(DialogServiceConnector connector, long handle) {
        return wire(connector, handle, "speechEndDetected");
    }
}
