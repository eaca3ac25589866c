/*
 * Holds the phone dialog's four views, found by id under the root once at construction;
 * ViewsBinding has already cleared the root's plain tag by then. An id missing from the layout
 * leaves its field null.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.R;

/** Binding of layout/phone_dialog (app.dialog3.PhoneDialog). */
public class PhoneDialogBinding extends ViewsBinding {
    public final TextView phoneView;
    public final TextView onlineTimeView;
    public final View dialView;
    public final View closeView;

    public PhoneDialogBinding(@NonNull View root) {
        super(root);
        phoneView = root.findViewById(R.id.phoneView);
        onlineTimeView = root.findViewById(R.id.onlineTimeView);
        dialView = root.findViewById(R.id.dialView);
        closeView = root.findViewById(R.id.closeView);
    }
}
