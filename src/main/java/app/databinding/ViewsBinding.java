package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Base of the hand-written bindings of the profile part: the views are found by id once, nothing
 * is observed and there are no variables, as the data-binding compiler generates for a layout
 * without expressions.
 */
public abstract class ViewsBinding extends PlainBinding {
    protected ViewsBinding(@NonNull View root) {
        super(null, root);
        root.setTag(null);
    }
}
