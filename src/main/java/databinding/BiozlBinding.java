package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout biozl, whose root is its only view. Built by DataBinderMapperImpl.
 */
public final class BiozlBinding extends RootOnlyBinding {
    public BiozlBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
