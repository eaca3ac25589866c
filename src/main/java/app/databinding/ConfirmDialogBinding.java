/*
 * Finds the confirm and cancel views under a confirmation dialog's root and keeps them as fields.
 * Either is null if its id is absent.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import app.R;

/** Binding of layout/confirm_dialog (app.dialog3.LogoutConfirmDialog). */
public class ConfirmDialogBinding extends ViewsBinding {
    public final View confirmView;
    public final View cancelView;

    public ConfirmDialogBinding(@NonNull View root) {
        super(root);
        confirmView = root.findViewById(R.id.confirmView);
        cancelView = root.findViewById(R.id.cancelView);
    }
}
