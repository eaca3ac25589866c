/*
 * Runnable that hooks up the canceled callback. run adds dialogServiceConnector to the static
 * dialogServiceConnectorObjects, reads its handle value and passes it with connector to
 * canceledSetCallback, throwing through Contracts.throwIfFail on a failing result.
 */
package app.speech.dialog;

import com.microsoft.cognitiveservices.speech.dialog.DialogServiceConnector;
import com.microsoft.cognitiveservices.speech.util.Contracts;

public final class CanceledHookupTask implements Runnable {
    @Override
    public final void run() {
        // Registered in dialogServiceConnectorObjects before the call, so it stays there even when the call below fails.
        DialogServiceConnector.dialogServiceConnectorObjects.add(dialogServiceConnector);
        long connectionId = dialogServiceConnector.dialogServiceConnectorHandle.getValue();
        Contracts.throwIfFail(DialogServiceConnector.canceledSetCallback(connector, connectionId));
    }
    /**
     * The two connectors may be different objects: connector goes to the callback setup, and
     * dialogServiceConnector supplies the handle and is the one registered.
     */
    public final DialogServiceConnector connector;
    public final DialogServiceConnector dialogServiceConnector;

    public CanceledHookupTask(DialogServiceConnector connector, DialogServiceConnector dialogServiceConnector) {
        this.connector = connector;
        this.dialogServiceConnector = dialogServiceConnector;
    }
}
