package app.dialog2;

import android.content.Context;

import androidx.activity.ComponentDialog;

import app.databinding.DialogViews;

/**
 * A yes / no dialog that answers over a connection (ConfirmClickListener); back presses go to
 * DialogBackCallback.
 */
public class ConnectionDialog extends ComponentDialog {
    public static final int REQUEST_CODE = 1;

    public DialogViews views;
    public ConnectionHandle connection;
    public boolean cancelOnBack;

    public ConnectionDialog(Context context) {
        super(context);
        getOnBackPressedDispatcher().addCallback(new DialogBackCallback(this));
    }
}
