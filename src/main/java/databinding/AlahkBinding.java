package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout alahk, whose root is its only view. Built by DataBinderMapperImpl.
 */
public final class AlahkBinding extends RootOnlyBinding {
    public AlahkBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
