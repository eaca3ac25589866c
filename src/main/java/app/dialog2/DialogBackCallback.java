/*
 * Back-press handler for a ConnectionDialog that sends a Cancel message only when cancelOnBack is
 * set and a connection exists.
 */
package app.dialog2;

import androidx.activity.OnBackPressedCallback;

public final class DialogBackCallback extends OnBackPressedCallback {

    public final ConnectionDialog owner;

    public DialogBackCallback(ConnectionDialog owner) {
        // Starts enabled, so back presses are consumed even when no Cancel is sent.
        super(true);
        this.owner = owner;
    }

    @Override
    public void handleOnBackPressed() {
        ConnectionDialog dlg = owner;
        if (dlg.cancelOnBack) {
            ConnectionHandle handle = dlg.connection;
            if (handle != null) {
                handle.send(new CancellableConnection.Cancel());
            }
        }
    }

}
