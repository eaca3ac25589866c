package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout rindl, whose root is its only view. Built by DataBinderMapperImpl.
 */
public final class RindlBinding extends RootOnlyBinding {
    public RindlBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
