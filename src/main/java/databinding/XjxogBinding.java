package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout xjxog, whose root is its only view. Built by DataBinderMapperImpl.
 */
public final class XjxogBinding extends RootOnlyBinding {
    public XjxogBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
