package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout xiopa, whose root is its only view. Built by DataBinderMapperImpl.
 */
public final class XiopaBinding extends RootOnlyBinding {
    public XiopaBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
