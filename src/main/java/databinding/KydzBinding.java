package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout kydz, whose root is its only view. Built by DataBinderMapperImpl.
 */
public final class KydzBinding extends RootOnlyBinding {
    public KydzBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
