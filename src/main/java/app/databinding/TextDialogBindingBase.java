/*
 * Declares four typed text view fields for a layout; a subclass finds the views and passes them to
 * the constructor in field order.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextDialogBindingBase extends ViewDataBinding  {

    @NonNull
    public final AppCompatTextView labelView;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView messageView;

    @NonNull
    public final AppCompatTextView hintView;

    public TextDialogBindingBase(Object _bindingComponent, View _root
        , AppCompatTextView labelView
        , AppCompatTextView titleView
        , AppCompatTextView messageView
        , AppCompatTextView hintView
    ) {
        // Passes 0 local fields, so nothing is observed; each view is stored once in a final
        // field.
        super(_bindingComponent, _root, 0);
        this.labelView = labelView;
        this.titleView = titleView;
        this.messageView = messageView;
        this.hintView = hintView;
    }

}
