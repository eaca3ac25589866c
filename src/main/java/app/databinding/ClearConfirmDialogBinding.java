/*
 * Binds the clear confirmation dialog by passing four views found under the root to its base. It
 * does no binding work of its own: invalidation and execution do nothing, and it never reports
 * pending work, a handled variable or a field change.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import app.R;

/**
 * Binding of layout/clear_confirm_dialog (ConfirmDialog): titleView, messageView, and hintView
 * and labelView as the two buttons.
 */
public class ClearConfirmDialogBinding extends TextDialogBindingBase {
    public ClearConfirmDialogBinding(@NonNull View root) {
        // The four lookups are passed in a fixed order, so reordering them changes which base
        // field holds which view.
        super(null, root,
                root.findViewById(R.id.clear_confirm_label_view),
                root.findViewById(R.id.clear_confirm_value_view),
                root.findViewById(R.id.clear_confirm_unit_view),
                root.findViewById(R.id.clear_confirm_hint_view));
        // Clears the root's plain tag before setRootTag records this binding on it.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
