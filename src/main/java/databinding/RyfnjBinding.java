package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout ryfnj, whose root is its only view. Built by DataBinderMapperImpl.
 */
public final class RyfnjBinding extends RootOnlyBinding {
    public RyfnjBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
