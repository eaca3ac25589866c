package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout pgcwd, whose root is its only view. Built by DataBinderMapperImpl.
 */
public final class PgcwdBinding extends RootOnlyBinding {
    public PgcwdBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
