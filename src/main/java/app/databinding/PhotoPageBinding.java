/*
 * Binds a layout of eight slots: the root ConstraintLayout in slot 0 and seven views found by id.
 * The constructor casts six slots into PhotoPageBindingBase fields, clears the root's tag,
 * registers itself on the root and requests a first rebind. Because the binding has no variables
 * or observed fields, the dirty flag only marks that a rebind was asked for.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.github.chrisbanes.photoview.PhotoView;

public final class PhotoPageBinding extends PhotoPageBindingBase  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 through 7 are keyed by view id; the root in slot 0 is not listed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297299, 1);
        sViewsWithIds.put(2131296437, 2);
        sViewsWithIds.put(2131296446, 3);
        sViewsWithIds.put(2131296453, 4);
        sViewsWithIds.put(2131296443, 5);
        sViewsWithIds.put(2131297300, 6);
        sViewsWithIds.put(2131297301, 7);
    }
    public long mDirtyFlags = -1L;
    public PhotoPageBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private PhotoPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatImageView) bindings[2]
            , (PhotoView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (LottieAnimationView) bindings[4]
            , (AppCompatTextView) bindings[6]
            , (AppCompatImageView) bindings[7]
        );
        // containerLayout is slot 0, the root passed to mapBindings, so this clears the root's tag
        // now that mapping has read it.
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single flag bit and schedules a rebind; executeBindings only clears it again.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
