/*
 * Builds the text_dialog binding that PhotoBinderMapper returns, filling TextDialogBindingBase's
 * four view fields and tagging the root so the binding can be found from it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.evtalix.translator.R;

/** text_dialog (TextDialog): title, message and the two actions. */
public final class TextDialogBinding extends TextDialogBindingBase {
    public TextDialogBinding(View root, Object component) {
        // By parameter order, the cancel view becomes labelView and the confirm view becomes
        // hintView.
        super(component, root, root.findViewById(R.id.text_dialog_cancel), root.findViewById(R.id.text_dialog_title),
            root.findViewById(R.id.text_dialog_message), root.findViewById(R.id.text_dialog_confirm));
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is reported as unused.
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
