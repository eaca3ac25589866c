/*
 * Handles the confirm button of a ConfirmDialog opened from a ConnectionDialog. It requires a
 * network connection, marks the yes view selected, sends a Confirm message if the owner has a
 * connection, then dismisses the dialog.
 */
package app.dialog2;

import android.view.View;

import app.util.AppContextHolder;
import app.util.JsonUtils;
import app.util.NetworkUtils;

import app.databinding.DialogViews;

import app.dialog3.ConfirmDialog;

public final class ConfirmClickListener implements ConfirmDialog.ConfirmListener {

    public final ConnectionDialog owner;
    public final ConfirmDialog dialog;

    public ConfirmClickListener(ConnectionDialog owner, ConfirmDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        // With no network it shows a message and returns early, so the dialog stays open and
        // nothing is sent.
        if (!NetworkUtils.isNetworkConnected(AppContextHolder.context)) {
            JsonUtils.showLongRes(2131821249);
            return;
        }
        ConnectionDialog dlg = owner;
        DialogViews v = dlg.views;
        View yes = v != null ? v.yesView : null;
        if (yes != null) yes.setSelected(true);
        ConnectionHandle handle = dlg.connection;
        if (handle != null) {
            DialogViews vv = dlg.views;
            // Because yes was selected just above, generic is true whenever yesView exists; value
            // is 1 unless the no view is selected, so a selected no view gives Confirm(0, true).
            boolean value = ! (vv != null && vv.noView != null && vv.noView.isSelected());
            vv = dlg.views;
            boolean generic = vv != null && vv.yesView != null && vv.yesView.isSelected();
            handle.send(new CancellableConnection.Confirm(value ? 1 : 0, generic));
        }
        dialog.dismiss();
    }

}
