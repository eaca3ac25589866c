package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cphmm, whose root is its only view. Built by DataBinderMapperImpl.
 */
public final class CphmmBinding extends RootOnlyBinding {
    public CphmmBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
