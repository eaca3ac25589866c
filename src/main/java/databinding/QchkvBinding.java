package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout qchkv, whose root is its only view. Built by DataBinderMapperImpl.
 */
public final class QchkvBinding extends RootOnlyBinding {
    public QchkvBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
