package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout ebzfw, whose root is its only view. Built by DataBinderMapperImpl.
 */
public final class EbzfwBinding extends RootOnlyBinding {
    public EbzfwBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
