package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout ybhxm, whose root is its only view. Built by DataBinderMapperImpl.
 */
public final class YbhxmBinding extends RootOnlyBinding {
    public YbhxmBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
