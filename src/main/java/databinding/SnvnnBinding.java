package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout snvnn, whose root is its only view. Built by DataBinderMapperImpl.
 */
public final class SnvnnBinding extends RootOnlyBinding {
    public SnvnnBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
