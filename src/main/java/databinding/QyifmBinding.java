package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout qyifm, whose root is its only view. Built by DataBinderMapperImpl.
 */
public final class QyifmBinding extends RootOnlyBinding {
    public QyifmBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
