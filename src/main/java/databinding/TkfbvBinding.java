package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout tkfbv, whose root is its only view. Built by DataBinderMapperImpl.
 */
public final class TkfbvBinding extends RootOnlyBinding {
    public TkfbvBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
