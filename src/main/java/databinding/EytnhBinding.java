package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout eytnh, whose root is its only view. Built by DataBinderMapperImpl.
 */
public final class EytnhBinding extends RootOnlyBinding {
    public EytnhBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Only the first root carries the layout tag; the others hold no bound views.
        super(bindingComponent, roots[0]);
    }
}
